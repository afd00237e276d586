/*
 * Callback that stores the first address of each received list in Compose state; an empty list
 * throws.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import android.location.Address
import androidx.compose.runtime.MutableState

internal class AddressSetter(
    private val address: MutableState<Address?>
) : (List<Address>) -> Unit {
    override fun invoke(addresses: List<Address>) {
        address.value = addresses.first()
    }
}
