/*
 * Renders a list of monthly fee entries as one full-width card inside a lazy list item. The card
 * is padded on the start, top and end with theme spacing. Its content is handed to
 * FeeMonthCardBody along with the same spacing values.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belnolia.smsapp.data.models.feepreview.Month
import com.belnolia.smsapp.ui.theme.spacing

@Composable
internal fun LazyItemScope.FeeMonthItem(
    feeMonthWiseList: List<Month>
) {
    val spacing = MaterialTheme.spacing

    // There is no bottom padding, so the space between adjacent items comes only from each card's
    // top padding.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = spacing.medium,
                top = spacing.medium,
                end = spacing.medium
            )
    ) {
       FeeMonthCardBody(spacing = spacing,feeMonthWiseList)

    }
}
