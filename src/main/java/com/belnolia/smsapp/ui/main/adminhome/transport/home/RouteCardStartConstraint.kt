/*
 * Shared constraint that pins an element's start to its parent's start.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope

internal val RouteCardStartConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
}
