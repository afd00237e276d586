/*
 * Builds the audio attachment section of a lazy list: invoking an instance adds one list item
 * holding a row per attachment, each with an audio slider beside a small clickable card. The two
 * mutable states held by the instance go to every card's click handler and content, so all rows
 * share one selected id and one confirmation flag.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.appmessage.AudioSliderCommonItem

class AudioAttachmentsListContent(
    private val audioAttachments: List<Attachment>?,
    private val selAttachmentId: MutableState<String>,
    private val isDeleteAttachmentConfirm: MutableState<Boolean>
) :
    (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // All attachments go into this single item, so the rows are composed together as one
        // entry. A null list yields an empty item.
        listScope.item {
            audioAttachments?.forEach { audioAttach ->
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    // Weights .9 and .1 split the row's width nine to one; in a 300dp row, for
                    // example, the slider gets 270dp and the card 30dp.
                    AudioSliderCommonItem(
                        Modifier.weight(.9f),
                        audioAttach.path
                    )
                    // The content lambda builds AttachmentCardContent and invokes it at once with
                    // the card's own scope, so it lays out inside the card.
                    Card(
                        onClick = AttachmentCardClick(audioAttach, selAttachmentId, isDeleteAttachmentConfirm),
                        modifier = Modifier.weight(.1f),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White
                        ),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 4.dp
                        ),
                        content = {
                            AttachmentCardContent(
                                isDeleteAttachmentConfirm,
                                selAttachmentId,
                                audioAttach
                            )(this)
                        }

                    )
                }
            }
        }

    }
}
