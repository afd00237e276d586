/*
 * Constraint lambda that places an element directly under the passed reference by linking its top
 * to that reference's bottom.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal val RouteCardBusicConstraint: ConstrainScope.(ConstrainedLayoutReference) -> Unit = { route_card_busic ->
    top.linkTo(route_card_busic.bottom)
}
