/*
 * Lets the user pick a file, asks them to confirm, then hands the file's bytes to onUploadConfirm.
 * The picker opens once when the composable first appears, and its result fills remembered state
 * and sets showDialog. The dialog branch cleans up the name, and on confirm reads the whole stream
 * and builds the upload names. A cancelled pick, an unknown scheme or a read failure calls
 * onDismiss.
 */
package com.belnolia.smsapp.ui.common

import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.main.adminhome.gallery.detail.getCurrentDateTime
import java.io.File

@Composable
fun FilePicker(
    id: Any,
    prefix: String,
    fileType: String= "*/*",
    onDismiss: () -> Unit,
    onUploadConfirm: (String, String, Long, ByteArray) -> Unit
) {
    val context = LocalContext.current
    var showDialog by remember { mutableStateOf(false) }
    var selectedFile by remember { mutableStateOf("") }
    var tempFile by remember { mutableStateOf("") }
    var fileSize by remember { mutableStateOf(0L) }
    var attachedFile: Uri? by remember { mutableStateOf(null) }
    // This is not remembered, so it is recomputed on every recomposition.
    val currentDateTime = getCurrentDateTime()
    val timeSt = "$id$currentDateTime"
    var ext by remember { mutableStateOf("") }

    val getFileLauncher = rememberGetContentContractLauncher { file: Uri? ->
        // Failures while reading the picked file dismiss the picker
        runCatching {
            // A cancelled pick gives a null Uri, which falls to the else branch.
            when(file?.scheme) {
                "content" -> {
                    val returnCursor = context.contentResolver.query(file, null, null, null, null)
                    returnCursor?.use {
                        if (it.moveToFirst()) {
                            attachedFile = file
                            fileSize = it.getLong(it.getColumnIndex(OpenableColumns.SIZE))
                            // Spaces become underscores here, while tempFile keeps the raw display
                            // name for the dialog message.
                            selectedFile = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)).replace(" ", "_")
                            tempFile = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            // For "a.b.pdf" this gives "pdf"; a name with no dot yields the whole
                            // name.
                            ext = selectedFile.substringAfterLast(".")
                            showDialog = true
                        }
                    }
                }

                "file" -> {
                    file?.path?.let {
                        showDialog = true
                        selectedFile = File(it).name
                        ext = selectedFile.substringAfterLast(".")
                        tempFile = File(it).name
                    }
                }

                else -> { onDismiss() }
            }
        }.onFailure { onDismiss() }
    }

    // The constant key makes the launch run only once per entry into composition.
    LaunchedEffect(true) {
        getFileLauncher.launch(fileType)
    }

    if(showDialog){
        // This runs on every recomposition while the dialog shows. It is idempotent: "my
        // report.v2.pdf" becomes "my_report" and stays "my_report" on later passes.
        selectedFile = selectedFile.split(".")[0].take(22).replace("[^a-zA-Z0-9]".toRegex(), "_")
        ConfirmationDialog(
            message = "Are you sure want to upload ? \n" + "File Name : $tempFile\n",
            imageId = R.drawable.ic_cloud_upload_70,
            onDismiss = {
                showDialog = false
                onDismiss()
            },
            onConfirm = {
                attachedFile?.let { uri ->
                    context.contentResolver.openInputStream(uri)?.use { stream -> stream.readBytes() }
                        ?.let{
                            // With prefix "doc" and id 42, this gives "doc$my_report$42" plus the
                            // time; the second argument appends ".pdf".
                            val fileName =prefix + "$" + selectedFile + "$" + timeSt
                            onUploadConfirm(fileName, "$fileName.$ext", fileSize, it)
                        }
                }
            }
        )
    }
}
