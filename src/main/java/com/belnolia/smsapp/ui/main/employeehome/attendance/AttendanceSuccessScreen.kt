/*
 * Shows a confirmation screen after attendance is marked, with a success image, a green heading
 * and a Back button that pops the navigation back stack. On first composition it plays a bundled
 * asset sound once through playAudio. playAudio builds a new MediaPlayer for each call and
 * releases it either when playback completes or when any step fails.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun AttendanceSuccessScreen(vm : AttendanceViewModel , navController: NavController){
    AppTheme(false) {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            val context = LocalContext.current
            // The constant key runs this effect once per entry into the composition, so
            // recompositions do not replay the sound.
            LaunchedEffect(true) {
                playAudio(context, "mp3_thankyou.mp3")
            }
            Image(painterResource(R.drawable.img_attendance_success), "",
                Modifier
                    .fillMaxWidth()
                    .padding(40.dp),
                contentScale = ContentScale.FillWidth)
            Text("Attendance\nMarked", Modifier,
                Color(0xFF00783B), 42.sp, fontWeight = FontWeight.Bold, letterSpacing = 4.sp, textAlign = TextAlign.Center, lineHeight = 46.sp,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(30.dp))
            // Returns to the previous destination instead of navigating forward, so the success
            // screen does not stay on the stack.
            Button(onClick = { navController.popBackStack() }, shape = RoundedCornerShape(5.dp) ) {
                Text(text = "Back")
            }
        }
    }
}

fun playAudio(context: Context, filename: String) {
    var mediaPlayer = MediaPlayer()
    try {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.release()
            mediaPlayer = MediaPlayer()
        }
        // openFd looks up the name in the app's assets folder and throws for a missing or
        // compressed asset, which lands in the catch below.
        val afd: AssetFileDescriptor = context.assets.openFd(filename)
        try {
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        } finally {
            afd.close()
        }

        // prepare blocks the calling coroutine until the player is ready to start.
        mediaPlayer.prepare()
        mediaPlayer.setVolume(1f, 1f)
        mediaPlayer.isLooping = false
        // Releasing here frees the player after its single non-looping play, since no reference to
        // it survives this function.
        mediaPlayer.setOnCompletionListener { it.release() }
        mediaPlayer.start()
    } catch (e: Exception) {
        e.printStackTrace()
        // On any failure the player is released here, because nothing else holds it to release
        // later.
        mediaPlayer.release()
    }
}
