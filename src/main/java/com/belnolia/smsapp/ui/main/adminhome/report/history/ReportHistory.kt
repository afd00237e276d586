package com.belnolia.smsapp.ui.main.adminhome.report.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Ignores its LazyItemScope argument and only adds 100 dp of blank vertical space.
 */
val lambda1 = @Composable { it: LazyItemScope ->
        Spacer(modifier = Modifier.height(100.dp))

}
