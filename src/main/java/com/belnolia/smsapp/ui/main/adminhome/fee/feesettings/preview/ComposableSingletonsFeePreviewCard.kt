/*
 * Holds one shared composable lambda that emits a Spacer padded by 55.dp on every side, so it
 * takes about 110.dp each way. It runs in LazyItemScope, so it can be passed as a lazy list item.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsFeePreviewCard {
    // Backing field for bottomSpacerItem
    private var bottomSpacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(55.dp))
    }

    @JvmStatic
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit
        get() = bottomSpacerContent
}
