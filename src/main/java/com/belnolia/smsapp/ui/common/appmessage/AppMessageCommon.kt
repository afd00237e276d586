/*
 * Holds building blocks reused across the message, assignment and student-inbox screens: section
 * dividers and titles, selection chips, a field edit dialog, an audio player row and the inbox
 * card. The edit dialog copies the message's subject, body and url into three remembered states.
 * It hands them, with the view model and the dismiss callback, to TitleEditDialogContent. The
 * audio row keeps its MediaPlayer, play flag and position in remembered state. That state is
 * shared by the tap handler, the seek bar and the playbackPositionLoop effect. Chips only report
 * taps; the caller owns which one is selected.
 */
package com.belnolia.smsapp.ui.common.appmessage

import android.media.MediaPlayer
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.ui.common.notification.playbackPositionLoop
import com.belnolia.smsapp.ui.theme.lightMainColor
import com.belnolia.smsapp.ui.theme.mainColor

// Pieces shared by the message, assignment and student-inbox screens.

/**
 * The divider between the sections of a detail screen.
 */
@Composable
fun CusHorDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 10.dp),
        color = Color(0xFFE0E0E0)
    )
}

/**
 * Grey section title. With isExpanded the edit icon beside it runs action; read-only screens pass
 * false.
 */
@Composable
fun HeaderCommon(isExpanded: Boolean = true, title: String, action: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = Color.Gray,
            style = MaterialTheme.typography.titleSmall
        )
        // Only the icon is a tap target; the title text is not clickable.
        if (isExpanded) {
            Spacer(modifier = Modifier.width(5.dp))
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .clickable(onClick = action),
                tint = Color.Gray
            )
        }
    }
}

/**
 * Title over a row of selection chips.
 */
@Composable
fun CreateHeaderRow(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        color = Color.Gray,
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * Selectable chip of a class, section, subject or type; a tap hands back its id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChipAssignment(isSelected: Boolean, id: Int, name: String, onChipSelected: (Int) -> Unit) {
    // Tapping a chip that is already selected still calls onChipSelected with the same id, so any
    // deselect behaviour is up to the caller.
    FilterChip(
        selected = isSelected,
        onClick = { onChipSelected(id) },
        label = { Text(text = name, style = MaterialTheme.typography.bodySmall) },
        modifier = Modifier.padding(horizontal = 3.dp),
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = mainColor,
            selectedLabelColor = Color.White
        )
    )
}

/**
 * Selectable chip of the student picker's class and section rows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClassAndSectionItem(title: String, isSelected: Boolean, onClick: () -> Unit) {
    // Looks the same as ChipAssignment, but the callback carries no id, so each caller's lambda
    // must already know which class or section it belongs to.
    FilterChip(
        selected = isSelected,
        onClick = onClick,
        label = { Text(text = title, style = MaterialTheme.typography.bodySmall) },
        modifier = Modifier.padding(horizontal = 3.dp),
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = mainColor,
            selectedLabelColor = Color.White
        )
    )
}

/**
 * Edits one field of the message ("Title", "Body" or "Url"), starting from its stored value.
 */
@Composable
fun TitleEditDialog(from: String, data: AppMessageItem, viewModel: AppMessageViewModel, onDismiss: () -> Unit) {
    // Seeded once from data, so later changes to data while the dialog is open do not reach these
    // fields. A null field starts as empty text.
    val titleState = remember { mutableStateOf(data.subject ?: "") }
    val bodyState = remember { mutableStateOf(data.body ?: "") }
    val urlState = remember { mutableStateOf(data.url ?: "") }
    // The platform default width is turned off so the card can span the screen width, less its 10
    // dp padding.
    Dialog(
        onDismissRequest = TitleEditDismiss(onDismiss),
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            TitleEditDialogContent(from, titleState, bodyState, urlState, onDismiss, data, viewModel)
        }
    }
}

/**
 * Play/pause button and seek bar for one audio attachment, streamed from path.
 */
@Composable
fun AudioSliderCommonItem(modifier: Modifier = Modifier, path: String) {
    val context = LocalContext.current
    val isPlaying = remember { mutableStateOf(false) }
    val mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }
    val currentPosition = remember { mutableStateOf(0) }

    // Keyed on the play flag, so the loop is cancelled and started again each time playback
    // starts, pauses or completes.
    LaunchedEffect(isPlaying.value) {
        playbackPositionLoop(isPlaying, mediaPlayer, currentPosition)
    }
    // The player is released when the row leaves the screen.
    DisposableEffect(path) {
        // This also runs when path changes. The next tap then builds a player for the new path
        // instead of reusing the released one.
        onDispose {
            mediaPlayer.value?.release()
            mediaPlayer.value = null
        }
    }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(if (isPlaying.value) R.drawable.ic_pause else R.drawable.ic_play),
            contentDescription = "",
            tint = mainColor,
            modifier = Modifier
                .size(30.dp)
                .clickable {
                    try {
                        // The tap has three cases: no player yet (build and prepare), playing
                        // (pause) or paused (resume).
                        if (mediaPlayer.value == null) {
                            // Built on the first tap; playback starts once it is prepared.
                            mediaPlayer.value = MediaPlayer().apply {
                                // If the source cannot be set, the new player is released and the
                                // exception is rethrown. apply then never returns, so mediaPlayer
                                // stays null and the next tap tries again, while the outer catch
                                // shows the toast.
                                try {
                                    setDataSource(path)
                                } catch (e: Exception) {
                                    release()
                                    throw e
                                }
                                setOnPreparedListener {
                                    start()
                                    isPlaying.value = true
                                }
                                // The player is kept after completion; only the flag and the
                                // position are reset. The icon returns to play and the bar returns
                                // to its start.
                                setOnCompletionListener {
                                    isPlaying.value = false
                                    currentPosition.value = 0
                                }
                                // Preparation runs asynchronously, and isPlaying stays false until
                                // the prepared listener starts playback.
                                prepareAsync()
                            }
                        } else if (isPlaying.value) {
                            mediaPlayer.value?.pause()
                            isPlaying.value = false
                        } else {
                            mediaPlayer.value?.start()
                            isPlaying.value = true
                        }
                    } catch (e: Exception) {
                        // Any exception from building, pausing or resuming ends up here. Whatever
                        // player state was already stored is left unchanged.
                        Toast.makeText(context, "Audio File Corrupted", Toast.LENGTH_SHORT).show()
                    }
                }
        )
        // Value and range are in milliseconds, the unit MediaPlayer uses for duration and seekTo.
        // Before a player exists, or while its duration is negative, the range is 0..0. Dragging
        // seeks the player and moves the thumb immediately.
        Slider(
            value = currentPosition.value.toFloat(),
            onValueChange = {
                mediaPlayer.value?.seekTo(it.toInt())
                currentPosition.value = it.toInt()
            },
            valueRange = 0f..(mediaPlayer.value?.duration?.toFloat()?.takeIf { it >= 0f } ?: 0f),
            modifier = Modifier.weight(1f),
            colors = SliderDefaults.colors(thumbColor = mainColor, activeTrackColor = mainColor)
        )
    }
}

/**
 * A message in the student's inbox: subject, the start of the body, sender and when it was
 * published.
 */
@Composable
fun StudentAppMessageCommonCard(item: AppMessageItem, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = BorderStroke(0.5.dp, lightMainColor)
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The subject takes whatever width the time text leaves, so a long subject wraps
                // instead of pushing the time out of the row.
                Text(
                    text = item.subject ?: "",
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = item.publishedago ?: "",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(modifier = Modifier.height(3.dp))
            // Only the first two lines of the body show, cut off with an ellipsis.
            Text(
                text = item.body ?: "",
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(3.dp))
            // The sender line uses messageby unless it is empty. It then falls back to
            // composedbyname, and to empty text if that is null too.
            Text(
                text = item.messageby.ifEmpty { item.composedbyname ?: "" },
                color = mainColor,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
