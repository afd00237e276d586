/*
 * Shows one app message's detail for a student: it asks the view model to load the message by id,
 * then renders whatever state the view model's appMessageItem flow currently holds. Loading shows
 * a blocking progress dialog, Success lays out subject, body, external link and attachment lists,
 * and Failure goes to onAPIFailed. Back presses go through onBackPressed with the same view model
 * and NavController, so the data flow and navigation share that view model.
 */
package com.belnolia.smsapp.ui.main.studenthome.appmessage

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.appmessage.CusHorDivider
import com.belnolia.smsapp.ui.common.appmessage.HeaderCommon
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Recomposes each time appMessageItem emits; id is used only by the one-time load below.
 */
@Composable
fun StudentAppMessageDetailScreen(
    id: Int,
    viewModel: StudentAppMessageViewModel,
    navController: NavController
) {
    AppTheme {
        // Takes over the system back gesture while this screen is composed, so leaving always runs
        // onBackPressed instead of the default pop.
        BackHandler{onBackPressed(viewModel, navController)}

        // A constant key makes the load run once when the screen enters composition, not again on
        // each recomposition caused by new flow values.
        LaunchedEffect(true){
            loadAppMessage(viewModel, id)
        }

        // Any Resource state other than Loading, Success or Failure falls to the empty else branch
        // and draws nothing.
        val result = viewModel.appMessageItem.collectAsState().value

        when(result){
            is Resource.Loading->{
                ProgressDialogNonCancelable()
            }
            is Resource.Success->{
                // first() throws on an empty list, so Success must carry at least one message.
                val data = result.result
                val msg = data.first()

                // Attachments
                val audioAttachments = msg.attachments?.filter {
                    // Sorts by substring match on the type string, so "audio/mpeg" lands here; a
                    // type matching neither filter, such as a Word document, is shown in neither
                    // list.
                    it.type.contains("mp3") || it.type.contains("wav") || it.type.contains("ogg") ||
                            it.type.contains("mpeg") || it.type.contains("wma") || it.type.contains("m4a")
                }
                // Both lists stay null when msg.attachments is null, which the isNullOrEmpty
                // checks below treat the same as empty.
                val attachments = msg.attachments?.filter {
                    it.type.contains("pdf") || it.type.contains("png") ||
                            it.type.contains("jpg") || it.type.contains("jpeg")
                }

                Box {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(10.dp)
                    ) {
                        HeaderCommon(isExpanded = false, title = "Title", action = {})
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            text = msg.subject ?: "",
                            style = MaterialTheme.typography.titleSmall
                        )

                        CusHorDivider()
                        HeaderCommon(isExpanded = false, title = "Body", action = {})
                        Text(
                            text = msg.body ?: "",
                            style = MaterialTheme.typography.bodySmall
                        )

                        CusHorDivider()
                        HeaderCommon(isExpanded = false, title = "External Url", action = {})

                        // isNullOrEmpty carries a Kotlin contract, so msg.url is smart-cast to a
                        // non-null String inside this branch.
                        if (!msg.url.isNullOrEmpty()){
                            // The handler is read here during composition because the clickable
                            // lambda below is not composable and cannot read a CompositionLocal
                            // itself.
                            val uriHandler = LocalUriHandler.current
                            Text(
                                text = msg.url,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Passes the whole message rather than the url, so
                                        // openAppMessageUrl decides which field to open.
                                        openAppMessageUrl(uriHandler , msg)
                                    },
                                color = Color.Blue,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }else{
                            // A null url and an empty url both show this placeholder.
                            Text(
                                text = "No Url Found",
                                modifier = Modifier.fillMaxWidth(),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }

                        CusHorDivider()

                        // audio column
                        if (!audioAttachments.isNullOrEmpty()) {
                            Text(
                                text = "Audio Attachments",
                                color = Color.Gray,
                                style = MaterialTheme.typography.titleSmall
                            )
                            // The lazy list sits inside a verticalScroll column, so it needs the
                            // bounded max height; with unbounded height Compose rejects a
                            // scrollable child measured in a vertically scrollable parent.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(max = 500.dp)) {
                                // Adds one lazy item per audio attachment through the
                                // audioAttachmentItems extension on the list scope.
                                audioAttachmentItems(audioAttachments)
                            }
                        }

                        // attachment grid
                        if (!attachments.isNullOrEmpty()) {
                            Text(
                                text = "Attachments",
                                color = Color.Gray,
                                style = MaterialTheme.typography.titleSmall
                            )
                            // Two fixed columns; for example, five image or PDF attachments fill
                            // three rows, the last with one cell.
                            LazyVerticalGrid(
                                GridCells.Fixed(2),
                                modifier = Modifier.heightIn(max = 500.dp)
                            ) {
                                // Receives the view model as well, unlike the audio items, so grid
                                // cells can act through it.
                                attachmentItems(attachments, viewModel)
                            }
                        }
                        Spacer(Modifier.height(10.dp))
                    }
                }
            }
            is Resource.Failure->{
                // Passes the error body from the failed response to the shared failure handler.
                onAPIFailed(result.errorMsgBody)
            }
            else->{

            }
        }
    }
}
