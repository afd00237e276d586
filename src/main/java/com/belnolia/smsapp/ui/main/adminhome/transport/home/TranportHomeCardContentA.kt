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
 * Card body that draws the routes summary on a mainColor background. Its children are placed by
 * TranportHomeConstraintContent.
 */
internal class TranportHomeCardContentA(private val mainColor: Color) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // The whole body is skipped when the change flags report no new argument and the composer
        // allows skipping. mainColor is fixed per instance, so showing a different color needs a
        // new instance.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is opt-in. The start event only fires while a trace is running.
            if (isTraceInProgress()) {
                traceEventStart(
                    1737632068,
                    changed,
                    -1,
                    "com.belnolia.smsapp.ui.main.adminhome.transport.home.MainLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TranportHome.kt:500)"
                )
            }
            // The background comes before the padding, so the color also fills the 20dp border.
            // fillMaxWidth sits inside the padding: on a 360dp-wide column the content gets 320dp
            // and the color spans all 360dp.
            val modifier: Modifier =
                Modifier.background(mainColor).padding(20.dp).fillMaxWidth()
            composer.startReplaceableGroup(-270267587)
            sourceInformation(composer, "C(ConstraintLayout)P(1,2)")
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            // The three remembered slots below are read back by position. Their order must stay
            // fixed, or a Measurer would come back where the scope is expected.
            var rememberedMeasurer = composer.rememberedValue()
            if (rememberedMeasurer == Composer.Empty) {
                val newMeasurer = Measurer()
                composer.updateRememberedValue(newMeasurer)
                rememberedMeasurer = newMeasurer
            }
            composer.endReplaceableGroup()
            // This one Measurer feeds both the measure policy and the design-info semantics, so
            // both work from the same measurement.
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
            // The scope is remembered so references and constraints persist between recompositions
            // instead of being rebuilt from nothing.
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
            // The first element measures the children. The second is handed to the content so it
            // can request a new measurement.
            val measurePolicyPair =
                rememberConstraintLayoutMeasurePolicy(
                    257,
                    scope,
                    rememberedState as MutableState<Boolean>,
                    measurer,
                    composer,
                    4544
                )
            // The design-info semantics is attached to the same modifier that carries the
            // background and padding.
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
            // Closes the group opened before the remembered values. Every start must have a
            // matching end.
            composer.endReplaceableGroup()
            // Guarded like the start so trace events stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
