/*
 * Builds the flipped side of the student info card from two composable lambdas. flipInfoCard hands
 * flipInfoImage directly to a full-width material3 Card as its content, so the image is laid out
 * in the Card's ColumnScope. The image has a white background and 10 dp of padding.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R

/**
 * Shared composable lambdas used by the student info card.
 */
object ComposableSingletonsStudentInfoCardKt {
  /**
   * ContentScale.FillBounds stretches the drawable to fill the padded width and height, so its
   * aspect ratio is not kept.
   */
  internal val flipInfoImage: @Composable ColumnScope.() -> Unit = {
    Image(
      painter = painterResource(R.drawable.student_card_info_on_flip),
      contentDescription = "",
      modifier = Modifier.fillMaxWidth().background(Color.White).padding(10.dp),
      contentScale = ContentScale.FillBounds
    )
  }

  // Card showing the info image for the flipped side of the student card
  internal val flipInfoCard: @Composable () -> Unit = {
    Card(modifier = Modifier.fillMaxWidth(), content = flipInfoImage)
  }
}
