/*
 * Builds the Compose UI for a student's assignment view: a row of filter chips, a bordered "All"
 * box and a lazy list, plus reusable card and label-value row composables. MainScreenAssignment
 * keeps the chosen filter in remembered state and passes each chip its selected flag.
 * SampleFilterChip reports a tap back through a callback that writes that state, and the
 * recomposition that follows recolours the chips. SampleAssignmentCard turns its string arguments
 * into label-value pairs and draws each one with SampleItemTextValue. AssignMentScreen only wraps
 * an empty content block in AppTheme.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun AssignMentScreen(
    navController: NavController
) {
    AppTheme {

    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun MainScreenAssignment() {
    // Spacing is read once from the theme and scaled for every padding below. For example, the
    // "All" label gets three medium units of horizontal padding and a third of one unit of
    // vertical padding.
    val spacing = MaterialTheme.spacing
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // These refs pin the chip row to the top-start corner and the "All" box to the top-end
        // corner, and place the list below the chip row.
        val (pendingChip, attendanceHolidaysBox, assignmentListBox) = createRefs()

        // remember keeps the selection across recompositions. Starting at "Pending" means the
        // first chip is highlighted on first display, and writing value recomposes whatever reads
        // it.
        val filterChoice = remember { mutableStateOf("Pending") }
        // The order of this list is the left-to-right order of the chips. It is a plain list
        // rather than state, so changing it alone would not trigger a recomposition.
        val filterChoiceList = remember { mutableListOf("Pending", "Completed") }

        Row(
            modifier = Modifier
                .constrainAs(pendingChip) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(
                    start = spacing.medium,
                    top = spacing.medium
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each label is compared with the current choice, so one chip is selected while the
            // choice matches an entry. With the choice "Completed", Pending gets false and
            // Completed gets true.
            filterChoiceList.forEach { filterChoiceText ->
                val selected = filterChoiceText == filterChoice.value
                // The lambda writes the tapped label into the state. SampleFilterChip calls it
                // only for an unselected chip, so tapping the chip that is already selected
                // changes nothing.
                SampleFilterChip(filterChoiceText, selected) { filterChoice.value = it }
            }
        }

        // Modifier order matters here. White fills the full box, the padding then insets what
        // follows, and the border is drawn around the padded inner area.
        Box(
            modifier = Modifier
                .constrainAs(attendanceHolidaysBox) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(top = spacing.medium, end = spacing.medium)
                .border(1.dp, Color.Gray, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "All",
                modifier = Modifier.padding(horizontal = spacing.medium * 3, vertical = spacing.medium / 3)
            )
        }

        // Only the top is constrained. With full width, the list spans the layout beneath the chip
        // row, and four medium units of bottom padding leave space after the last row. The content
        // block declares no items.
        LazyColumn(
            modifier = Modifier
                .constrainAs(assignmentListBox) {
                    top.linkTo(pendingChip.bottom)
                }
                .fillMaxWidth()
                .padding(top = spacing.medium / 2, bottom = spacing.medium * 4),
            reverseLayout = false,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SampleFilterChip(
    label: String,
    selected: Boolean,
    onChipChange: (filterName: String) -> Unit,
) {
    // SuggestionChip has no selected parameter, so selection shows only through the label and
    // container colours chosen below.
    SuggestionChip(
        onClick = {
            // Only report a change when a different chip is picked
            if (!selected) {
                onChipChange.invoke(label)
            }
        },
        label = {
            Text(
                text = label,
                color = if (selected) {
                    Color.White
                } else {
                    Color.Black
                },
                fontWeight = FontWeight.Normal
            )
        },
        shape = RoundedCornerShape(8.dp),
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = if (selected) {
                mainColor
            } else {
                Color.White
            }
        )
    )
}

@Composable
fun SampleAssignmentCard(
    subName: String,
    teacherName: String,
    title: String,
    assignedOn: String,
    dueOn: String,
    attachedFile: String,
    description: String,
    status: String,
    topBoxColor: Color,
) {
    val spacing = MaterialTheme.spacing
    // The list is not remembered, so it is rebuilt on every recomposition. Its order is the order
    // the rows appear in the card.
    val itemTextValue = mutableListOf(
        SampleItemTextValueData("Title", title),
        SampleItemTextValueData("Assigned On", assignedOn),
        SampleItemTextValueData("Due On", dueOn),
        SampleItemTextValueData("Attached File", attachedFile),
        SampleItemTextValueData("Description", description)
    )

    // The card takes 95% of its parent's width. The border is applied after the top padding, so it
    // outlines the card below that gap.
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(top = spacing.medium)
            .border(1.dp, Color.Gray, RoundedCornerShape(8.dp)),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 30.dp
        )
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // The coloured header is at the top, the detail rows sit one medium margin below it,
            // and the status text sits at the bottom-end.
            val (topBox, itemColumn, statusText) = createRefs()

            Box(
                modifier = Modifier
                    .constrainAs(topBox) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .fillMaxWidth()
                    .background(topBoxColor)
                    .padding(spacing.medium)
            ) {
                Column {
                    Text(text = subName, color = Color.White, fontWeight = FontWeight.Bold)
                    Text(text = teacherName, color = Color.White, fontSize = 12.sp)
                }
            }

            Column(
                modifier = Modifier.constrainAs(itemColumn) {
                    top.linkTo(topBox.bottom, margin = spacing.medium)
                    start.linkTo(parent.start)
                }
            ) {
                // Each entry is destructured into its type label and value, and the two are passed
                // on as separate strings.
                itemTextValue.forEach { (type, value) ->
                    SampleItemTextValue(type, value)
                }
            }

            Text(
                text = status,
                modifier = Modifier.constrainAs(statusText) {
                    // Status hangs below the detail column and is also tied to the parent's bottom
                    // and end. This sets how far the card extends beneath the rows.
                    top.linkTo(itemColumn.bottom, margin = spacing.medium)
                    end.linkTo(parent.end, margin = spacing.medium)
                    bottom.linkTo(parent.bottom, margin = spacing.medium)
                }
            )
        }
    }
}

@Composable
fun SampleItemTextValue(
    type: String,
    value: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(start = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label column takes 40% of a row that is itself 95% of its parent's width, and the
        // value text follows it.
        Text(text = "$type : ", modifier = Modifier.fillMaxWidth(0.4f), fontSize = 12.sp)
        // Only the exact type "Attached File" gets blue text and a clickable modifier. Every other
        // type gets Modifier.padding() with its zero defaults, which leaves the layout unchanged.
        Text(
            text = "$value ",
            modifier = if (type == "Attached File") Modifier.clickable { } else Modifier.padding(),
            color = if (type == "Attached File") Color.Blue else Color.Black,
            fontSize = 13.sp,
            softWrap = true
        )
    }
}
