/*
 * Opens a WhatsApp chat with a prefilled message by building one send link, trying WhatsApp
 * Business first, then regular WhatsApp, and showing a short toast if neither app takes the
 * intent.
 */
package com.belnolia.smsapp.ui.common.whatsapp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

// this function is used to notify others to whatsapp message
fun SendWhatsAppMSG(
    phoneNumber: String,
    whatsAppTxt: String,
    context: Context
) {
    val packageName = "com.whatsapp"
    val packageName4WhatsAppBusiness = "com.whatsapp.w4b"
    // The number always gets a +91 prefix, so one that already has a country code ends up with
    // two, and Uri.encode escapes spaces and & so the text stays a single query value.
    val tempUrl = "https://api.whatsapp.com/send?phone=+91${phoneNumber}&text=${
        Uri.encode(
            whatsAppTxt
        )
    }"
    val sendIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(tempUrl)
        // setPackage keeps the view intent to that one app, so a missing app makes startActivity
        // throw ActivityNotFoundException rather than open a browser.
        setPackage(packageName4WhatsAppBusiness)
    }
    try {
        context.startActivity(sendIntent)
    } catch (e: ActivityNotFoundException) {
        // Fall back to regular WhatsApp when WhatsApp Business is missing
        val whatsIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(tempUrl)
            setPackage(packageName)
        }
        try {
            context.startActivity(whatsIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                "WhatsApp or WhatsApp Business is not installed.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
