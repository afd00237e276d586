/*
 * Draws a clickable gallery tile from a GalleryItem: a white card with a cropped image on top and
 * a one-line title and date below. The image link lives in a state seeded with the first
 * attachment's path. A coroutine started for the item is handed the item, 500 and that state, and
 * any change to the link recomposes the tile so the new picture loads. For a video gallery the
 * link passes through getYoutubeThumbnail before it reaches the image loader.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.getYoutubeThumbnail

/**
 * One gallery tile: a picture, the title and the event date; a tap calls [onClicked]. A video
 * gallery cycles through the thumbnails of its videos, a photo gallery shows its first photo.
 */
@Composable
fun GalleryDashCommonItem(data: GalleryItem, onClicked: () -> Unit) {
    // Keyed on data, so a new item resets the link to its own first attachment, and an item with
    // no attachments starts from an empty link.
    val link = remember(data) { mutableStateOf(data.attachments.firstOrNull()?.path ?: "") }
    // Restarts whenever data changes and is cancelled when the tile leaves the composition, so the
    // loop runs only while this tile shows this item.
    LaunchedEffect(data) {
        galleryDashCommonItemLoop(data, 500, link)
    }
    // clickable comes after padding, so taps on the outer margins do not fire onClicked; only the
    // inner area does.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = MaterialTheme.spacing.medium,
                start = MaterialTheme.spacing.medium,
                end = MaterialTheme.spacing.medium,
                bottom = 6.dp
            )
            .clickable(onClick = onClicked)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(125.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 25.dp),
            shape = RoundedCornerShape(corner = CornerSize(5.dp)),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // isvideo == true treats null as false, so an item with no flag shows its link as
                // a plain image. The splash image covers both the loading time and a failed load.
                AsyncImage(
                    model = if (data.isvideo == true) getYoutubeThumbnail(link.value) else link.value,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp),
                    placeholder = painterResource(id = R.drawable.splash_img),
                    error = painterResource(id = R.drawable.splash_img),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.height(5.dp))
                // The card is 125dp high: the 90dp image plus the 5dp spacer leaves 30dp for the
                // two one-line texts. A null title or date shows blank, and the date has no
                // ellipsis, so a long date is cut off.
                Text(
                    text = data.title ?: "",
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
                    maxLines = 1,
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    color = Color.Black
                )
                Text(
                    text = data.eventdate ?: "",
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
                    maxLines = 1,
                    fontSize = 7.sp,
                    color = Color.Gray
                )
            }
        }
    }
}
