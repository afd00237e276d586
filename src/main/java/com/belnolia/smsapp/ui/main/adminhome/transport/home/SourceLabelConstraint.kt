/*
 * Constraint block that pins an item's start edge to the parent's start, leaving its top, bottom
 * and end unconstrained.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object SourceLabelConstraint : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
    }
}
