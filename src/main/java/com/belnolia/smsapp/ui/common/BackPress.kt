/*
 * States that BackOnDoubleClick uses to decide whether a back press is intercepted.
 */
package com.belnolia.smsapp.ui.common

sealed class BackPress {
    /**
     * The next back press is intercepted and shows the exit toast.
     */
    object Idle : BackPress()
    /**
     * Lasts two seconds, and during it a back press passes to the system.
     */
    object InitialTouch : BackPress()
}
