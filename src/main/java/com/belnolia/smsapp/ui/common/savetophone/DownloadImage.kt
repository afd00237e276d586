package com.belnolia.smsapp.ui.common.savetophone

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Returns the launched Job straight away, and the load finishes later inside GlobalScope.
 */
fun getBitmapFromUrl(bitmapURL: String, context: Context) = GlobalScope.launch {

    try {
        val loader = ImageLoader(context)
        val request = ImageRequest.Builder(context).data(bitmapURL)
            .build()
        val result = loader.execute(request).drawable
        // A failed or non-bitmap result makes this cast throw, and the catch logs it rather than
        // ending the coroutine with an exception.
        val bmpProfileImage = (result as BitmapDrawable).bitmap
        Log.d("downloadSuccess", "Success")
    }catch (e : Exception)
    {
        Log.d("downloadError", e.message.toString())
    }
}
@Throws(FileNotFoundException::class)
fun saveMediaToStorage(filename: String, bitmap: Bitmap, context: Context) {

        // Removes an earlier file of this name in Pictures/belnoLia before the new image is
        // written.
        val destinationFile = File("/storage/emulated/0/Pictures/belnoLia/" + filename)
if(destinationFile.exists()){
destinationFile.delete()
}
        //For Android Version greater than or equal to 29(Q) Above
        //You need to use MediaStore for saving images that can be visible by the user.
        val fos: OutputStream? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            // Pictures/belnoLia matches the pre-Q directory below, so both branches save to the
            // same folder.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES+"/belnoLia")
            // insert returns null if the row cannot be created, and then fos is null and nothing
            // is written, with no error raised.
            val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            imageUri?.let { contentResolver.openOutputStream(it) }
        } else {
            //This else part is used to save images on the phone along with visible to gallery.
            val directory = Environment.getExternalStoragePublicDirectory("${Environment.DIRECTORY_PICTURES}/belnoLia")
            directory.mkdirs()
            val file = File(directory, filename)
            // Overwrites a file of the same name, and throws FileNotFoundException if the file
            // can't be opened, hence the @Throws.
            FileOutputStream(file)
        }

        // use closes the stream even if compress throws, and JPEG at quality 100 keeps compression
        // loss lowest.
        fos?.use {
            //Finally writing the bitmap to the output stream that we opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
}
/**
 * Same as saveMediaToStorage, but the name is always profile.jpg and no earlier file is removed
 * first.
 */
@Throws(FileNotFoundException::class)
fun saveMediaToStorageOLd( bitmap: Bitmap,context:Context) {

//For Android Version greater than or equal to 29(Q) Above
    //You need to use MediaStore for saving images that can be visible by the user.
    val fos: OutputStream? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        val contentResolver = context.contentResolver
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "profile.jpg")
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES+"/belnoLia")
        val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        imageUri?.let { contentResolver.openOutputStream(it) }
    } else {
        //This else part is used to save images on the phone along with visible to gallery.
        val filename = "profile.jpg"
        val directory = Environment.getExternalStoragePublicDirectory("${Environment.DIRECTORY_PICTURES}/belnoLia")
        directory.mkdirs()
        val file = File(directory, filename)
        FileOutputStream(file)
    }

    fos?.use {
        //Finally writing the bitmap to the output stream that we opened.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
    }
}
