/*
 * Stores the Boolean as studentdetails.transportopted; nothing changes when studentAllInfo.value
 * or studentdetails is null.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class TransportOptedListener(private val viewModel: InfoScreenViewModel) :
    Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        viewModel.studentAllInfo.value?.studentdetails?.transportopted = checked
    }
}
