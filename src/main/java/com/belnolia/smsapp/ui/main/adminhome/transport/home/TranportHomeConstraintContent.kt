package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Places an icon, the count "6" and the label "Routes" in the shared scope. onHelpersChanged asks
 * the layout for a new measurement.
 */
class TranportHomeConstraintContent(private val scope: ConstraintLayoutScope, private val changedFlags: Int, private val onHelpersChanged: Function0<Unit>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Captured before reset, so that any helpers added during this pass can be detected at
            // the end.
            val helpersHashCode = scope.helpersHashCode
            // Clears the previous pass's constraints, so references and links don't pile up across
            // recompositions.
            scope.reset()
            // References are handed out in a fixed order: icon, then count, then label.
            val createRefs = scope.createRefs()
            val icon = createRefs.component1()
            val no = createRefs.component2()
            val label = createRefs.component3()
            Icon(
                painterResource(R.drawable.routes_icon, composer, 6),
                "routes",
                scope.constrainAs(
                    Modifier,
                    icon,
                    TranportHomeConstrainVerticalCentered
                ),
                Color.White,
                composer,
                3128,
                0
            )
            val modifier: Modifier = Modifier
            composer.startReplaceableGroup(1334927772)
            // The constraint lambda is rebuilt only when the icon reference changes. Otherwise the
            // remembered instance is reused.
            val iconChanged = composer.changed(icon)
            var rememberedValue = composer.rememberedValue()
            if (iconChanged || rememberedValue == Composer.Empty) {
                rememberedValue = TranportHomeConstrainIconLabel(icon)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            // The count sits at the top, starts after the icon and ends at the parent's end.
            Text(
                "6",
                scope.constrainAs(modifier, no, rememberedValue as Function1<ConstrainScope, Unit>),
                Color.White,
                22.sp,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3462,
                0,
                131056
            )
            val modifier2: Modifier = Modifier
            composer.startReplaceableGroup(1334928305)
            // A non-short-circuit or makes changed() run for both refs, so both comparisons are
            // recorded on every pass.
            val refsChanged = composer.changed(no) or composer.changed(icon)
            var rememberedValue2 = composer.rememberedValue()
            if (refsChanged || rememberedValue2 == Composer.Empty) {
                rememberedValue2 = TranportHomeConstrainLabelBelowNo(no, icon)
                composer.updateRememberedValue(rememberedValue2)
            }
            composer.endReplaceableGroup()
            // The label goes under the count and starts after the icon.
            Text(
                "Routes",
                scope.constrainAs(modifier2, label, rememberedValue2 as Function1<ConstrainScope, Unit>),
                Color.White,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                390,
                0,
                131064
            )
            // Helpers added or removed during composition require a new measurement
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
    }

}
