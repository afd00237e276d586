/*
 * Builds the content of an assignment card as a `Function2` over `Composer` and the changed flags,
 * placing views with the constraint references of an outer `ConstraintLayoutScope`. The card
 * stacks three parts: a coloured header, a column of type/value rows from `list`, and a status row
 * holding a label, a red-bordered status box and a button. The header has its own remembered
 * scope, measurer and measure policy, so its subject and teacher names are laid out in a nested
 * constraint layout. Each scope is reset before its references are created. Its helpers hash is
 * then compared before and after composing, and a change calls `onHelpersChanged` for the outer
 * layout or `reRunAgain` for the header.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.belnolia.smsapp.ui.theme.Spacing

/**
 * The caller supplies `scope`. `onHelpersChanged` is invoked only when composing this content
 * changes that scope's helpers hash.
 */
class SampleAssignmentCardConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val topBoxColor: Color,
    private val spacing: Spacing,
    private val subName: String,
    private val teacherName: String,
    private val list: List<SampleItemTextValueData>,
    private val status: String
): Function2<Composer, Int, Unit>  {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the changed bits pass this test and the composer is skipping; in
        // that case the group is skipped unchanged.
        if ((changed and 0xb xor 2) != 0 || !composer.skipping) {
            // The hash is read before `reset`, so the check at the end sees whether this pass
            // built different helpers than the previous one.
            val constraint_hash = scope.helpersHashCode
            scope.reset()
            // Five references: header, rows column, status label, status box and button.
            val (title,submittedTxt,text1,text2,statusTxt) = scope.createRefs()
            val modfiier = with(scope) {
                Modifier.constrainAs(title) { top.linkTo(parent.top) }
            }
                .fillMaxWidth()
                .background(topBoxColor)

            // These remembered objects persist across recompositions, so the header keeps one
            // measurer and one inner scope.
            val measurer = remember { Measurer() }
            val constaraintSet = remember { ConstraintLayoutScope() }

            val runAgain = remember { mutableStateOf(false) }

            // 257 is the optimization level passed to the constraint solver
            val (policy, reRunAgain) = rememberConstraintLayoutMeasurePolicy(257, constaraintSet, runAgain, measurer)
            // The header fills the width with `topBoxColor` and sits at the top of the parent. Its
            // semantics expose the inner `measurer`.
            MultiMeasureLayout(
                modifier = modfiier.semantics(
                    mergeDescendants = false,
                    properties = SampleAssignmentCardMeasurerSemantics(measurer)
                ),
                content = {
                    val innerHash = constaraintSet.helpersHashCode
                    constaraintSet.reset()
                    val (subNameTxt, teacherNameTxt) = constaraintSet.createRefs()
                    with(constaraintSet) {
                        Text(
                            text = subName,
                            modifier = Modifier
                                .constrainAs(subNameTxt) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                }
                                .padding(start = spacing.medium, top = spacing.medium)
                        )
                        Text(
                            text = teacherName,
                            modifier = Modifier
                                .constrainAs(teacherNameTxt) {
                                    // Linking to the subject text's bottom stacks the teacher name
                                    // directly under it, with both aligned to the start.
                                    top.linkTo(subNameTxt.bottom)
                                    start.linkTo(parent.start)
                                }
                                .padding(start = spacing.medium, bottom = spacing.medium)
                        )
                    }
                    if (constaraintSet.helpersHashCode != innerHash) reRunAgain()
                },
                measurePolicy = policy
            )

            val itemModifier = with(scope) {
                Modifier.constrainAs(submittedTxt) { top.linkTo(title.bottom) }
            }
                .padding(top = spacing.medium)
            // Placed below the header. Each entry of `list` adds one row in order, and an empty
            // list leaves the column empty.
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = itemModifier,
                verticalArrangement = Arrangement.Top
            ) {
                list.forEach {
                    SampleItemTextValue(it.type, it.value)
                }
            }

            //----- Status -----//
            val statusModifier = with(scope) {
                // The label's top follows the status box's top, so both start on the same line. It
                // takes 40% of the offered width, e.g. 120dp of 300dp.
                Modifier.constrainAs(text1) { top.linkTo(text2.top) }
            }
                .fillMaxWidth(0.4f)
            val status1 = spacing.medium
            Text(
                text = "Status :",
                modifier = statusModifier
                    .padding(start = spacing.medium, top = status1),
                fontSize = 12.sp
            )


            // The box starts at the label's end and sits below the rows column. It has a red 1dp
            // rounded border.
            Box(
                modifier = with(scope) {
                    Modifier.constrainAs(text2) {
                        top.linkTo(submittedTxt.bottom)
                        start.linkTo(text1.end)
                    }
                }
                    .padding(
                        top = spacing.medium,
                        bottom = spacing.medium/2
                    )
                    .border(
                        1.dp,
                        Color.Red,
                        RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The inner padding is a fifth of `spacing.medium`, e.g. 20dp gives 4dp.
                Text(
                    text = status,
                    modifier = Modifier
                        .padding(
                            spacing.medium / 5
                        ),
                    color = Color.Red
                )
            }

            // The button aligns its top with the status box and pins to the parent's end edge.
            Button(
                onClick = {

                },
                modifier = with(scope) {
                    Modifier.constrainAs(statusTxt) {
                        top.linkTo(text2.top)
                        end.linkTo(parent.end)
                    }
                }
                    .padding(
                        start = spacing.medium,
                        top = spacing.medium,
                        bottom = spacing.medium / 2
                    ),
                content = `ComposableSingletons$AssignMentScreenKt`.`lambda-5`,
                shape = RoundedCornerShape(8.dp)
            )
            // This runs after every reference has been constrained, so the hash reflects the whole
            // pass.
            if(scope.helpersHashCode != constraint_hash) onHelpersChanged()
        }else composer.skipToGroupEnd()
    }
}
