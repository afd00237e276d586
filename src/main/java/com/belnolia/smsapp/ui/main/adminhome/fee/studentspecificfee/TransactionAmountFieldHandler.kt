/*
 * Handles each edit of the amount field. The displayed text is updated when the input is numeric,
 * decimal or empty. The text is then passed to getDoubleFromTextField, whose callback stores the
 * amount as a Double.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.utils.isDecimal
import com.belnolia.smsapp.ui.utils.isNumeric

private class TransactionAmountFieldHandler(
    private val textShowState: MutableState<String>,
    private val transactionAmounts: MutableState<Double>
) : Function1<String, Unit> {

    override fun invoke(text: String) {

        when {
            // Any other text is ignored, so the field keeps its previous content.
            text.isNumeric() || text.isDecimal() || text.isEmpty() -> {
                textShowState.value = text
            }
        }

        getDoubleFromTextField(text) {
            transactionAmounts.value = it
        }

    }

}

fun updateAmountField(
    amountToBePaid: MutableState<String>,
    amountState: MutableState<Double>,
    newText: String
) {
    TransactionAmountFieldHandler(amountToBePaid, amountState)(newText)
}
