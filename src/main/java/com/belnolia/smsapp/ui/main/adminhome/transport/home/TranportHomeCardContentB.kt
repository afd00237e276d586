package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Same layout as TranportHomeCardContentA, drawn on a mainColor background. It differs only in its
 * trace key.
 */
internal class TranportHomeCardContentB(private val mainColor: Color) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped when the flags report unchanged arguments and the composer permits
        // skipping. To change the color, create a new instance.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start event fires only while tracing is active.
            if (isTraceInProgress()) {
                traceEventStart(
                    406390893,
                    changed,
                    -1,
                    "com.belnolia.smsapp.ui.main.adminhome.transport.home.MainLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TranportHome.kt:546)"
                )
            }
            // Because the background precedes the padding, the color covers the 20dp border as
            // well. The content width shrinks by 40dp, so a 400dp column gives 360dp.
            val modifier: Modifier =
                Modifier.background(mainColor).padding(20.dp).fillMaxWidth()
            composer.startReplaceableGroup(-270267587)
            sourceInformation(composer, "C(ConstraintLayout)P(1,2)")
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            // The remembered slots are matched by position. Keep the Measurer, scope and state in
            // this order.
            var rememberedMeasurer = composer.rememberedValue()
            if (rememberedMeasurer == Composer.Empty) {
                val newMeasurer = Measurer()
                composer.updateRememberedValue(newMeasurer)
                rememberedMeasurer = newMeasurer
            }
            composer.endReplaceableGroup()
            // Both semantics and the measure policy share this Measurer.
            val measurer = rememberedMeasurer as Measurer
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope == Composer.Empty) {
                val newScope = ConstraintLayoutScope()
                composer.updateRememberedValue(newScope)
                rememberedScope = newScope
            }
            composer.endReplaceableGroup()
            // Keeping the scope across recompositions lets the content reset and reuse it.
            val scope = rememberedScope as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            var rememberedState = composer.rememberedValue()
            if (rememberedState == Composer.Empty) {
                val newState = mutableStateOf(false)
                composer.updateRememberedValue(newState)
                rememberedState = newState
            }
            composer.endReplaceableGroup()
            // The first element measures the children. The second lets the content trigger
            // remeasurement.
            val measurePolicyPair =
                rememberConstraintLayoutMeasurePolicy(
                    257,
                    scope,
                    rememberedState as MutableState<Boolean>,
                    measurer,
                    composer,
                    4544
                )
            MultiMeasureLayout(
                modifier.semantics(
                    false,
                    TranportHomeSemanticsDesignInfo(measurer)
                ),
                composableLambda(
                    composer,
                    -819894182,
                    true,
                    TranportHomeConstraintContent(scope, 6, measurePolicyPair.second)
                ) as Function2<Composer, Int, Unit>,
                measurePolicyPair.first,
                composer,
                48,
                0
            )
            // Closes the group opened before the remembered slots.
            composer.endReplaceableGroup()
            // Paired with the guarded start so tracing stays balanced.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
