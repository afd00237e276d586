/*
 * Shows a rounded, raised search box that accepts only a whole number and passes it up to the
 * caller. The box keeps its own remembered copy of the number, starting from str. Each accepted
 * edit updates that copy first and then calls onDataChange. Clearing the box is reported as null,
 * and any other accepted edit is reported as an Int.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.receiptsearch

import android.text.TextUtils
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun ReceiptSearchBoxCard(
    str: Int?,
    onDataChange: (Int?) -> Unit)
{
    // Remembered without keys, so a later change of str from the caller does not reset this state;
    // null stands for an empty box.
    val searchText = remember { mutableStateOf(str) }


    // The two padding calls add up, giving 10 dp above and below and 20 dp on each side.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .padding(horizontal = 10.dp),
        shape = RoundedCornerShape(25.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // The text shown is rebuilt from the stored Int, so typing 0042 displays 42; input with
        // any non-digit, such as a minus sign, is dropped and the box keeps its earlier value.
        TextField(
            value = if (searchText?.value !=null)
                searchText.value.toString() else "",
            onValueChange = {input: String ->

                if (TextUtils.isDigitsOnly(input))
                {
                    // isDigitsOnly returns true for an empty string, so deleting the last digit
                    // reaches this branch.
                    if (input.isEmpty()) {
                        searchText.value = null
                        // Tells the caller the search was cleared by passing null.
                        onDataChange.invoke(searchText.value)
                    }
                    else {
                        // Numbers too large for an Int are ignored
                        input.toIntOrNull()?.let { number ->
                            searchText.value = number
                            // The state is set before the callback, so the caller gets the same
                            // number the box will show.
                            onDataChange.invoke(number)
                        }
                    }
                }
                     },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            placeholder = {
                Text(text = stringResource(R.string.search), fontSize = 15.sp)},
            leadingIcon = {
                Icon(imageVector = Icons.Default.Search, contentDescription ="", tint = mainColor )},
            trailingIcon = {
                IconButton(onClick = {}) {
                    Icon(imageVector = Icons.Default.Close, contentDescription ="",tint = mainColor )
                }},
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.White,
                cursorColor = mainColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )
    }

}
