package com.belnolia.smsapp.ui.common

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * A launcher for the system content picker, launched with the MIME type to pick (for example
 * "image/png"); [onResult] gets the picked content's Uri, or null when the pick is cancelled.
 */
@Composable
fun rememberGetContentContractLauncher(onResult: (Uri?) -> Unit): ManagedActivityResultLauncher<String, Uri?> =
    rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onResult)
