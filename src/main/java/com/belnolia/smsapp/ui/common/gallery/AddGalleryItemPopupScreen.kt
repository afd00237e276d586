/*
 * Shows a popup form anchored near the bottom of the screen that collects a title, body, event
 * date and optional URL, then builds a GalleryItem from them and passes it to the view model. The
 * form values live in remembered state inside the innermost column. Field callbacks write to that
 * state, and the Add button reads it twice: once to decide whether it is enabled and once to build
 * the item. The popup closes through onDismiss when the user taps outside the card, when the
 * dialog itself requests dismissal, or right after an item is added.
 */
package com.belnolia.smsapp.ui.common.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.DatePickerCommon
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun AddGalleryItemPopupScreen(isVideo: Boolean = false, viewModel: GalleryViewModel, onDismiss: () -> Unit) {
    // Turning off the platform default width lets the dialog content span the whole window. This
    // is what allows the outer column to fill the screen and act as a tappable backdrop.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The full-screen transparent column serves as the backdrop: any click that reaches it
        // calls onDismiss. Bottom arrangement places the card at the foot of the screen, 20dp
        // above the edge, with the dismissing area above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .background(Color.Transparent)
                .clickable(onClick = onDismiss),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Card(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    // Consumes clicks so they don't reach the dismissing background
                    .clickable(onClick = {})
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // The 25dp row centres a short rounded bar drawn in mainColor, giving the card
                    // a handle at its top.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp)
                            .background(Color.White),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Divider(
                            modifier = Modifier
                                .height(6.dp)
                                .width(50.dp)
                                .clip(RoundedCornerShape(3.dp)),
                            color = mainColor
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    Text( "Add Gallery Item",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp),
                        color = mainColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    Column(
                        modifier = Modifier
                            .fillMaxWidth(0.95f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // remember keeps these values across recompositions, and they start empty
                        // whenever this block enters composition. All of them are written only by
                        // the field callbacks below.
                        val title = remember { mutableStateOf("") }
                        val body = remember { mutableStateOf("") }
                        val eventDate = remember { mutableStateOf("") }
                        // The URL starts as null rather than an empty string and stays null until
                        // the URL field's callback fires. An item added without touching that
                        // field therefore carries a null URL.
                        val url = remember { mutableStateOf<String?>(null) }

                        // The Next actions on the Title and Body fields and the Done action on the
                        // URL field set the keyboard action for each field in form order.
                        TextFieldDialog(label = "Title", onTextChanged = {title.value = it}, imeAction = ImeAction.Next)

                        Spacer(modifier = Modifier.height(5.dp))

                        TextFieldDialog(label = "Body", onTextChanged = {body.value = it}, imeAction = ImeAction.Next)

                        Spacer(modifier = Modifier.height(5.dp))

                        // The stored date is year, month and day joined by hyphens in that order.
                        // No padding or validation is added here, so the exact format depends on
                        // the strings the picker supplies.
                        DatePickerCommon(label = "Event Date", onDateSelect = { day: String, month: String, year: String ->
                            eventDate.value = "$year-$month-$day"
                        })

                        Spacer(modifier = Modifier.height(5.dp))

                        UrlTextFieldDialog(label = "URL", onTextChanged = {url.value = it}, imeAction = ImeAction.Done)

                        Spacer(modifier = Modifier.height(5.dp))

                        // The item is built with positional arguments. Fields this form does not
                        // collect get empty lists, empty strings, zeros or false, while body,
                        // title, url, eventDate and isVideo fill the remaining slots. The button
                        // is enabled only when title, body and event date are all non-empty, and
                        // the URL is not checked. Because those checks read state values, the
                        // button updates as each field changes. After addGalleryItem is called,
                        // onDismiss closes the popup at once without waiting on any result.
                        Button(onClick = {
                            val item = GalleryItem(
                                emptyList<Attachment>(),
                                body.value,
                                "",
                                0,
                                false,
                                "",
                                "",
                                0,
                                title.value,
                                url.value,
                                "",
                                eventDate.value,
                                isVideo
                            )
                            viewModel.addGalleryItem(item)
                            onDismiss()
                        }, modifier = Modifier.fillMaxWidth(0.9f), enabled = title.value.isNotEmpty() && body.value.isNotEmpty() && eventDate.value.isNotEmpty()) {
                            Text("Add Item")
                        }

                        Spacer(modifier = Modifier.height(10.dp))

                    }
                }
            }
        }
    }
}
