/*
 * Shared Compose form controls for the employee-enrollment screens: a card that picks one
 * DropDownItemData from a list, a card that opens the platform date picker, and two single-line
 * text fields. Each control keeps the value it displays in its own remembered state, seeded once
 * from its initial parameter, and hands changes to the caller only through its callback, so the
 * caller holds the form data. Both cards share one layout: a row showing "label : value" once
 * something is chosen, or "Select label" with a red asterisk, plus an arrow icon that toggles a
 * remembered open flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import android.app.DatePickerDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

/**
 * Card-style single-choice picker; isReq only decides whether the red asterisk appears while
 * nothing is chosen.
 */
@Composable
fun LookupDropDown(
    isReq: Boolean = true,
    label: String,
    selected: DropDownItemData = DropDownItemData("", ""),
    list: List<DropDownItemData>,
    onSelected: (DropDownItemData) -> Unit
) {
    // The remember has no key, so a different selected passed on a later recomposition does not
    // replace what is shown here.
    val mSelected = remember { mutableStateOf(selected) }
    val isDropDownOpen = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(top = 8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        ),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(3.dp)
                .padding(start = 10.dp)
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An item equal to DropDownItemData("", ""), the default for selected, counts as no
            // choice and shows the "Select" prompt instead.
            if (mSelected.value != DropDownItemData("", "")) {
                Text(
                    text = "$label : ${mSelected.value.text}",
                    style = MaterialTheme.typography.titleSmall
                )
            }
            else {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Select $label",
                        style = MaterialTheme.typography.titleSmall
                    )
                    if(isReq) {
                        Text(
                            text = "*",
                            style = MaterialTheme.typography.titleSmall, color = Color.Red
                        )
                    }
                }
            }

            // Only the icon responds to taps, not the whole row, and each tap flips the open flag,
            // so it both opens and closes the menu.
            Icon(
                imageVector = if (isDropDownOpen.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = "DropDown",
                modifier = Modifier
                    .clickable { isDropDownOpen.value = !isDropDownOpen.value }
                    .padding(end = 5.dp)
            )

        }
        // Tapping outside or pressing back only closes the menu and leaves the current choice
        // unchanged.
        DropdownMenu(
            expanded = isDropDownOpen.value,
            onDismissRequest = { isDropDownOpen.value = false }
        ) {

            // An empty list gives an empty menu. Every item, the last included, is followed by a
            // divider.
            list.forEach { selectOption ->
                DropdownMenuItem(
                    onClick = {
                        mSelected.value = selectOption
                        isDropDownOpen.value = false
                        onSelected(selectOption)
                    }
                ) {

                    Text(
                        text = selectOption.text,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                Divider(
                    color = Color.Gray, thickness = 0.5.dp,
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                )

            }
        }
    }
}

/**
 * Date field that reports a chosen date to the caller as separate day, month and year strings.
 */
@Composable
fun DatePickerDropDown(
    label: String,
    selected: String = "",
    onSelected: (String,String,String) -> Unit
){
    // An empty string means no date has been chosen. After a pick it holds day/month/year with no
    // zero padding.
    val mSelected = remember { mutableStateOf(selected) }
    val isDropDownOpen = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(top = 8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        ),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(3.dp)
                .padding(start = 10.dp)
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (mSelected.value != "") {
                Text(
                    text = "$label : ${mSelected.value}",
                    style = MaterialTheme.typography.titleSmall
                )
            }
            else {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Select $label",
                        style = MaterialTheme.typography.titleSmall
                    )
                    // Unlike LookupDropDown, this asterisk has no isReq switch and shows whenever
                    // no date is chosen.
                    Text(
                        text = "*",
                        style = MaterialTheme.typography.titleSmall, color = Color.Red
                    )
                }
            }

            Icon(
                imageVector = if (isDropDownOpen.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = "DropDown",
                modifier = Modifier
                    .clickable { isDropDownOpen.value = !isDropDownOpen.value }
                    .padding(end = 5.dp)
            )

        }
        // The dialog is built and shown once while the flag is true, and closing it in any way
        // clears the flag.
        if(isDropDownOpen.value){
            // LocalContext is a composable read, so it must be taken here, outside the
            // DisposableEffect body, which is not composable.
            val context = LocalContext.current
            // With Unit as the key, recompositions while the flag stays true reuse the same dialog
            // instead of building a new one.
            DisposableEffect(Unit) {
                // A dialog built only from a context opens on the current date.
                val mDatePickerDialog = DatePickerDialog(context)
                mDatePickerDialog.setOnDateSetListener{
                        _, year, monthOfYear, dayOfMonth ->
                    mSelected.value = "$dayOfMonth/${monthOfYear + 1}/$year"
                    isDropDownOpen.value = false
                    onSelected(dayOfMonth.toString(), (monthOfYear + 1).toString(), year.toString())
                }
                // Setting the flag to false again after the date listener has already cleared it
                // has no further effect.
                mDatePickerDialog.setOnDismissListener { isDropDownOpen.value = false }

                mDatePickerDialog.show()
                // Leaving composition while the dialog is open dismisses it, so the dialog never
                // outlives the card that opened it.
                onDispose { mDatePickerDialog.dismiss() }
            }

        }
    }
}

/**
 * Outlined text field that starts empty and takes no initial value.
 */
@Composable
fun EnrollEmpTextField(
    label: String,
    type: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    cap: KeyboardCapitalization = KeyboardCapitalization.None,
    onValueChange: (String) -> Unit
) {
    val state = remember { mutableStateOf("") }
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it; onValueChange(it.trim()) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        readOnly = false,
        label = { Text(text = label, style = MaterialTheme.typography.titleSmall) },
        isError = false,
        keyboardOptions = KeyboardOptions(
            capitalization = cap,
            keyboardType = type,
            imeAction = imeAction
        ),
        singleLine = true
    )
}


/**
 * Underlined text field with an initial value, a maximum length and an optional required marker.
 */
@Composable
fun EnrollEmpTextFieldName(
    isReq: Boolean = false,
    label: String,
    value: String = "",
    type: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    cap: KeyboardCapitalization = KeyboardCapitalization.None,
    maxLength: Int = Int.MAX_VALUE,
    onValueChange: (String) -> Unit
) {
    // Seeded from value on first composition only, so later changes to value do not reach the
    // field.
    val state = remember { mutableStateOf(value) }
    // Holds the latest proposed text, whether or not it was accepted.
    val baseString = remember { mutableStateOf("") }
    // An edit longer than maxLength is dropped whole, not cut down: with maxLength 10, pasting 11
    // characters leaves the old text. The default Int.MAX_VALUE means no limit, and a negative
    // maxLength rejects every edit.
    TextField(
        value = state.value,
        onValueChange = {
            baseString.value = it
            if (baseString.value.length in 0..maxLength) {
                state.value = it
                // The callback runs only for accepted edits and gets the trimmed text, while the
                // field keeps the untrimmed text.
                onValueChange(it.trim())
            }
                        },
        colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        readOnly = false,
        label = {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = label,
                    style = MaterialTheme.typography.titleSmall
                )
                // isReq defaults to false here, while in LookupDropDown it defaults to true.
                if(isReq) {
                    Text(
                        text = "*",
                        style = MaterialTheme.typography.titleSmall, color = Color.Red
                    )
                }
            }
        },
        isError = false,
        keyboardOptions = KeyboardOptions(
            capitalization = cap,
            keyboardType = type,
            imeAction = imeAction
        ),
        singleLine = true
    )
}
