/*
 * Contract for queuing a file download and for fetching an image as a bitmap wrapped in Resource.
 */
package com.belnolia.smsapp.data.repo.filedownloader

import android.content.Context
import android.graphics.Bitmap
import com.belnolia.smsapp.data.Resource

interface Downloader {
    fun downloadFile(url: String, fileName: String): Long
    suspend fun getBitmapFromUrl(bitmapURL: String, context: Context): Resource<Bitmap?>
}
