/*
 * While item.isvideo is true, endlessly sets link to a random attachment's path, or to an empty
 * string when there are none, waiting rTime + 1500 ms between picks; a null or false isvideo
 * returns at once.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import kotlinx.coroutines.delay
import kotlin.random.Random

suspend fun galleryDashCommonItemLoop(item: GalleryItem, rTime: Int, link: MutableState<String>) {
    if (item.isvideo == true) {
        while (true) {
            val rAt = if (item.attachments?.isNotEmpty() == true) {
                item.attachments.random(Random.Default).path
            } else ""
            val nextRTime = rTime + 1500
            link.value = rAt
            delay(nextRTime.toLong())
        }
    } else return
}
