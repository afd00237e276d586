/*
 * Passes the student, class and section names to feeInfoTopNameHolder as one lazy-list item. Each
 * Ref is dereferenced at composition, so whichever State it holds then is the one read.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import kotlin.jvm.internal.Ref

internal class StructureTopNameHolderItem(
    private val studentName: Ref.ObjectRef<State<String>>,
    private val className: Ref.ObjectRef<State<String>>,
    private val sectionName: Ref.ObjectRef<State<String>>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        feeInfoTopNameHolder(
            studentName.element.value,
            className.element.value,
            sectionName.element.value
        )
    }
}
