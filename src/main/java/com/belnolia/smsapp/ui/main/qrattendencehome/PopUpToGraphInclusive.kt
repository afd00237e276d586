package com.belnolia.smsapp.ui.main.qrattendencehome

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

// Pops the whole navigation graph, so the target screen becomes the only entry on the back stack.
class PopUpToGraphInclusive(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // The graph id is read at navigation time, so the controller's graph must already be set.
        options.popUpTo(navController.graph.id, PopUpToInclusive)
    }
}
