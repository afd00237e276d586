package com.belnolia.smsapp.ui.common

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * [text] as a black-on-white QR code of [width] x [height] pixels, made once per text and size.
 * Text that can't be encoded (such as an empty one) gives a blank white bitmap.
 */
@Composable
fun GenerateQRCode(text: String, width: Int, height: Int): Bitmap = remember(text, width, height) {
    val pixels = IntArray(width * height) { android.graphics.Color.WHITE }
    try {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (matrix[x, y]) pixels[y * width + x] = android.graphics.Color.BLACK
            }
        }
    } catch (e: WriterException) {
    } catch (e: IllegalArgumentException) {
    }
    Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
