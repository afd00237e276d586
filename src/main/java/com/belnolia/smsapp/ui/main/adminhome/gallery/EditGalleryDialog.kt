/*
 * Opens a dialog with a white card for editing one gallery item. It holds the title, body and date
 * as local state and hands them, together with the item and the view model, to
 * EditGalleryDialogContent.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.belnolia.smsapp.data.models.gallery.GalleryItem

/**
 * Edits the field of [item] named by [valueHead] ("Title", "Body" or "Event Date"). The fields
 * start from the item once, when the dialog opens.
 */
@Composable
fun EditGalleryDialog(
    valueHead: String,
    item: GalleryItem,
    model: GalleryViewModel,
    onDismiss: () -> Unit
) {
    // These remember calls have no keys. If the same dialog instance later receives a different
    // item, it keeps the earlier values. A null title or event date starts as an empty field, and
    // the body is taken as it is.
    val title = remember { mutableStateOf(item.title ?: "") }
    val body = remember { mutableStateOf(item.body) }
    val date = remember { mutableStateOf(item.eventdate ?: "") }

    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The card fills the width less 20 dp on each side, which is possible because the platform
        // default dialog width is turned off.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // The three states are passed as MutableState, so the content can write the edited
            // values back into them.
            EditGalleryDialogContent(valueHead, title, body, date, onDismiss, item, model)
        }
    }
}
