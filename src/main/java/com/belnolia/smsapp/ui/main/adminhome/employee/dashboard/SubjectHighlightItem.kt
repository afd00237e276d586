/*
 * Renders one employee subject entry as a fixed-height card in a lazy list, sized from the width
 * the caller passes in. It takes a colour pair from getPairColor and passes it, with the item, to
 * SubjectHighlightContent.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.dashboard

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.admindashboard.EmpSubjectcount
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.student.getPairColor

class SubjectHighlightItem(private val cardWidth: Int,
                           private val item: EmpSubjectcount) {
    @Composable
    fun LazyItemScope.Content() {
        // remember keeps the pair from the first composition, so recompositions reuse it instead
        // of calling getPairColor again.
        val pairColor = remember { getPairColor() }
        val cardBGColor = Color(0xFF016974)

        Card(
            modifier = Modifier
                .width((cardWidth).dp-20.dp)
                .height(120.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ),
            colors = CardDefaults.cardColors(containerColor = cardBGColor)
        ) {
            SubjectHighlightContent(
                pairColor.first,pairColor.second,item
            )
        }
    }
}
