/*
 * Lays out a ledger header inside a caller's ConstraintLayout: a title, a fixed-size picture and a
 * bordered white circle showing the user's session. It takes one reference per child from
 * createRefs. The title's reference is passed to the circle's constraint helper, so the circle's
 * position follows the title. Two helpers take the ConstrainScope as a parameter and one uses it
 * as receiver.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Content of the ledger heads header's ConstraintLayout: the title, the picture and the session
 * circle under the title.
 */
@Composable
fun ConstraintLayoutScope.TopHeaderLedgerHeadContent(
   spacing: Spacing,
   bgColor: Color,
   viewModel: LedgerViewModel
) {
      // Exactly three references are taken, one per child, and topEnd is the title's reference, so
      // the circle depends on it.
      val (topEnd, con1, conCircle) = createRefs()
      Text(
         text = "Ledger Accounts",
         modifier = Modifier
            .padding(
               start = spacing.medium,
               top = spacing.medium / 2
            )
            .constrainAs(topEnd) {
               // The lambda's receiver is the ConstrainScope, so passing this hands the helper the
               // title's scope.
               headerTitleConstraints(this)
            }
            .fillMaxWidth(0.5f)
            .background(bgColor),
         color = mainColor, fontSize = 19.sp,
         style = MaterialTheme.typography.titleMedium
      )

      // Both dimensions are fixed and FillBounds stretches the drawable to 150 by 120 dp whatever
      // its aspect ratio.
      Image(
         painterResource(R.drawable.expense_top_image),
         modifier = Modifier
            .constrainAs(con1) { headerImageConstraints(this) }
            .height(120.dp)
            .width(150.dp),
         contentDescription = "", contentScale = ContentScale.FillBounds
      )

      // Padding comes before the border, so the circle sits spacing.medium in from the title's
      // start. The border wraps the background, so the gray outline is drawn over the white fill.
      Box(
         contentAlignment = Alignment.TopStart, modifier = Modifier
            .padding(start = spacing.medium)
            .border(1.dp, Color.Gray, CircleShape)
            .constrainAs(conCircle) { headerCircleConstraints(topEnd) }
            .background(Color.White, CircleShape)
      ) {

         // The session is read on each composition. Unspecified colour and size fall back to the
         // ambient text style.
         Text(
            text = viewModel.getUserSessionData().session,
            modifier = Modifier.padding(horizontal = spacing.medium / 2),
            color = Color.Unspecified,
            fontSize = TextUnit.Unspecified
         )
      }
}

/** The title sits at the top start of the header. */
fun headerTitleConstraints(scope: ConstrainScope) = with(scope) {
   top.linkTo(parent.top)
   start.linkTo(parent.start)
}

/** The picture fills the header's end, top to bottom. */
fun headerImageConstraints(scope: ConstrainScope) = with(scope) {
   top.linkTo(parent.top)
   end.linkTo(parent.end)
   // With a fixed 120 dp height, linking both top and bottom centres the picture vertically in a
   // taller parent.
   bottom.linkTo(parent.bottom)
}

/** The session circle goes under the title, aligned with its start. */
fun ConstrainScope.headerCircleConstraints(title: ConstrainedLayoutReference) {
   // The title's bounds include its padding, so this 10 dp gap starts below its padded bottom
   // edge.
   top.linkTo(title.bottom, margin = 10.dp)
   start.linkTo(title.start)
}
