package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.belnolia.smsapp.R

/**
 * Routes card body, drawn inside a ColumnScope: icon, route count and "Routes" label placed by a
 * ConstraintLayout measure policy on a plain MultiMeasureLayout.
 */
private class RoutesCardContent(
     val mainColor: Color,
     val routeCount: Int
): @Composable  ColumnScope.() -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        val routesModifier = Modifier.background(mainColor).padding(20.dp).fillMaxWidth()
        // Measurer, scope and remeasure flag are remembered so every recomposition hands the
        // measure policy the same instances.
        val measurer2 = remember {
            Measurer()
        }
        val constraintLayoutScope = remember {
            ConstraintLayoutScope()
        }
        val remeasureRequester2 = remember {
            mutableStateOf(false)
        }
        val (constraintLayoutMeasurePolicy, reset) = rememberConstraintLayoutMeasurePolicy(
            optimizationLevel = 257,
            constraintLayoutScope,
            remeasureRequester2,
            measurer2
        )
        val measurePolicy = constraintLayoutMeasurePolicy
        // The content reads helpersHashCode before reset() and compares it after all refs are
        // constrained, so helper changes made during this pass are caught.
        MultiMeasureLayout(
            modifier = routesModifier.semantics {
                // Publishes the measurer as design info in semantics, the same thing
                // DesignInfoSemantics does.
                designInfoProvider = measurer2
            },
            content = {
                val helpersHashCode = constraintLayoutScope.helpersHashCode
                constraintLayoutScope.reset()
                val (routesIcon, routeCountTV, routesLabelTV) = constraintLayoutScope.createRefs()
                Icon(
                    painter = painterResource(id = R.drawable.routes_icon),
                    contentDescription = "routes",
                    modifier = with(constraintLayoutScope) { Modifier.constrainAs(routesIcon, RoutesIconConstraint) },
                    tint = Color.White
                )
                Text(
                    text = routeCount.toString(),
                    modifier = with(constraintLayoutScope) {
                        // Remembered on routesIcon so the constraint block stays the same instance
                        // until that ref changes.
                        Modifier.constrainAs(routeCountTV, remember(routesIcon) { RouteCountConstraint(routesIcon) })
                    },
                    color = Color.White,
                    fontSize = 22.sp
                )
                Text(
                    text = "Routes",
                    modifier = with(constraintLayoutScope) {
                        // Keyed on both refs, so the label's constraint is rebuilt when either the
                        // count text or the icon ref changes.
                        Modifier.constrainAs(
                            routesLabelTV,
                            remember(routeCountTV, routesIcon) { RoutesLabelConstraint(routeCountTV, routesIcon) }
                        )
                    },
                    color = Color.White
                )
                if (constraintLayoutScope.helpersHashCode != helpersHashCode) {
                    // Helpers differ from the previous pass, so the reset returned with the
                    // measure policy is called.
                    reset()
                }
            },
            measurePolicy = measurePolicy
        )

    }
}
