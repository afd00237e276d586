/*
 * Fills a ConstraintLayout scope with a checkpoint card row: an icon, a vehicle count and a
 * "CheckPoint" caption. The icon is vertically centered in the parent; the count sits to the
 * icon's right at the top; the caption sits below the count, also right of the icon. Constraint
 * blocks come from the small constraint classes in this package, which keeps each rule reusable.
 * The caller must supply the scope of an enclosing ConstraintLayout, and Content must run inside
 * that layout's content lambda.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.R
import kotlin.jvm.internal.Ref

/**
 * `vehiclesCount` is read as a plain Ref.IntRef, not Compose state, so the number shown is
 * whatever `element` holds when Content composes.
 */
class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val vehiclesCount: Ref.IntRef
) {
    /**
     * `createRefs` returns fresh references, which the three children below bind through
     * `constrainAs`.
     */
    @Composable
    fun Content() {
        // The ConstraintLayout that owns scope resets it and tracks its helpers, so this only
        // declares the content.

        with(scope) {
            // Reference the id to an id used in the composable below
            val (noOfCheckPoint, countRef, checkpointRef) = createRefs()

            Icon(
                painter = painterResource(id = R.drawable.checkpoint_icon),
                contentDescription = "checkpoint",
                modifier = Modifier.constrainAs(noOfCheckPoint,
                    ConstrainToParentTopBottom
                ),
                tint = Color.White
            )

            // The constraint object is remembered per icon reference, so recompositions reuse the
            // same instance until that reference changes.
            Text(text = vehiclesCount.element.toString(),
                modifier = Modifier.constrainAs(
                    countRef,
                    remember(noOfCheckPoint) { ConstrainTextToIcon(noOfCheckPoint) }
                ),
                color = Color.White,
                fontSize = 22.sp)

            // Both keys are listed because the block depends on both references; a change in
            // either rebuilds it.
            Text(text = "CheckPoint",
                modifier = Modifier.constrainAs(
                    checkpointRef,
                    remember(countRef, noOfCheckPoint) { ConstrainCheckPointText(countRef, noOfCheckPoint) }
                ),
                color = Color.White
            )
        }



    }
}
