/*
 * Counts every subtype across the message's main types into shared state, starting from zero. A
 * null classInfo leaves zero, and main types with 3 and 1 subtypes give 4.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import kotlinx.coroutines.CoroutineScope

internal class CountSubtypesAction(
    private val msg: AppMessageItem,
    private val count: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        count.value = 0
        msg.classInfo?.forEach { mainType ->
            mainType.subtypes.forEach { _ -> count.value++ }
        }
    }
}
