/*
 * Forwards to the view model's getSesionData so session loading can start from a coroutine.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

suspend fun loadSessionData(
    viewModel: QRAttendanceHomeViewModel
) {
    viewModel.getSesionData()
}
