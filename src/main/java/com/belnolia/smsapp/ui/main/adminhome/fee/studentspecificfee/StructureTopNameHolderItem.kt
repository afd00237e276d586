package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.internal.Ref

/**
 * List item for the top header, built from the student, class and section names.
 */
internal class StructureTopNameHolderItem(
    private val studentName: Ref.ObjectRef<State<String>>,
    private val className: Ref.ObjectRef<State<String>>,
    private val sectionName: Ref.ObjectRef<State<String>>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, itemIndex: Int) {
        // Runs unless the composer reports the item can be skipped
        if (itemIndex and 0x51 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    209135330,
                    itemIndex,
                    -1,
                    "com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee.SelectedStructureDetailsInfo.<anonymous>.<anonymous> (StructureDetailsInfo.kt:56)"
                )
            }
            // Each ObjectRef's element is read now, not at construction, so the latest State
            // assigned to it is used. Reading its value here makes this item recompose when that
            // name changes.
            feeInfoTopNameHolder(
                studentName.element.value,
                className.element.value,
                sectionName.element.value,
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
