/*
 * Writes a PDF byte array into the public Downloads folder and opens it in an outside app through
 * a chooser. GeneratePDFFromByte first asks checkStoragePermission. Only when every storage
 * permission is granted does it, inside an effect keyed on data, create the file if needed, write
 * the bytes with writeTextData and then pass the absolute path to ViewPDFInPDFViewerApp. The write
 * must finish before the viewer starts. Input/output and launch exceptions are only printed.
 */
package com.belnolia.smsapp.ui.common

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Composable
fun GeneratePDFFromByte(data:ByteArray,fileName:String){
    // The path is built on every recomposition, so a second PDF with the same fileName lands in
    // the same file.
    val downloadsDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
    if(checkStoragePermission(LocalContext.current)){
        val context = LocalContext.current
        // Runs once per data as the composition is applied; callers reset their data in the same
        // pass, which would cancel a coroutine effect before it wrote the file.
        DisposableEffect(data) {
            if (!downloadsDir.exists()) {
                try {
                    downloadsDir.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // FileOutputStream opened without append truncates the file, so old content is
            // replaced, not extended.
            writeTextData(downloadsDir,data )
            ViewPDFInPDFViewerApp(downloadsDir.absolutePath,context)
            onDispose { }
        }
    }else{
        // The check above has already requested the missing storage permissions
    }
}




/**
 * A failed write is only printed, so the caller still goes on to open whatever the file holds.
 */
private fun writeTextData(file: File, data: ByteArray) {

    var fileOutputStream: FileOutputStream? = null
    try {
        fileOutputStream = FileOutputStream(file)
        fileOutputStream.write(data)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            fileOutputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}


fun ViewPDFInPDFViewerApp(filePath: String,ctx:Context){

        val file = File(filePath)
        val authority = "com.belnolia.smsapp.fileprovider" // Ensure this matches your AndroidManifest.xml
        // This call sits outside the try below, so anything it throws reaches the composable's
        // effect.
        val pdfUri = FileProvider.getUriForFile(ctx, authority, file)

        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Assigning flags replaces any earlier ones, and the addFlags after it then adds the
            // read grant the viewer needs to open the content URI.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            setDataAndType(pdfUri, "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val chooser = Intent.createChooser(intent, "Open PDF with")
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK // Add FLAG_ACTIVITY_NEW_TASK

        try {
            // If no app can show PDFs, the exception is caught and printed, and nothing is shown
            // to the user.
            ctx.startActivity(chooser)
        } catch (e: Exception) {
            e.printStackTrace()
        }

}
