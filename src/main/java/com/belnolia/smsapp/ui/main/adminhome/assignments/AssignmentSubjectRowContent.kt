/*
 * Adds one pill-shaped card per subject to a lazy list, so the row works as a single-choice
 * subject filter. The selection lives in the view model's subjectId, and every colour and weight
 * below is read from it on each composition. Selected cards are filled with bold text, and the
 * others are outlined. Tapping a card toggles the selection and refreshes the page.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.subject.SubjectInfoItem
import com.belnolia.smsapp.ui.theme.mainColor

internal class AssignmentSubjectRowContent(
    private val resource: Resource<ArrayList<SubjectInfoItem>>,
    private val viewModel: AssignmentEmpViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The resource is cast to Success without a check, so this may only be invoked once
        // subjects have loaded; any other state throws ClassCastException.
        lazyListScope.items((resource as Resource.Success).result) {
            Card(
                modifier = Modifier
                    .clickable {
                        // Tapping the selected subject clears the filter
                        if (viewModel.subjectId.value == it.id) {
                            // subjectId is set before refreshPage, so the reload and the
                            // recomposed cards see the new value; 0 stands for no selection.
                            viewModel.subjectId.value = 0
                            viewModel.refreshPage()
                        } else {
                            // Example: with subject 3 selected, tapping subject 5 sets subjectId
                            // to 5 and refreshes with 5; tapping 5 again resets it to 0.
                            viewModel.subjectId.value = it.id
                            viewModel.refreshPage(it.id)
                        }
                    }
                    .padding(5.dp),
                shape = CircleShape,
                colors = CardDefaults.cardColors(containerColor = if (viewModel.subjectId.value == it.id) mainColor else Color.White),
                border = BorderStroke(
                    width = 1.dp,
                    color = if (viewModel.subjectId.value == it.id) Color.White else mainColor
                )
            ) {
                // Color.Unspecified lets a selected label take the card's content colour, while
                // unselected labels use mainColor to match their border.
                Text(
                    text = it.subjectname,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    color = if (viewModel.subjectId.value == it.id) Color.Unspecified else mainColor,
                    fontWeight = if (viewModel.subjectId.value == it.id) FontWeight.Bold else FontWeight.Normal,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        }
    }
}
