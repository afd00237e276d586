/*
 * Shows a student's assignments as a paged Compose list under a header card and a filter row.
 * AssignMentScreen reads the view model's assignmentsState and draws one card per loaded item.
 * When the last card is composed, it asks the view model for the next page, unless loading is
 * under way or the end has been reached. Tapping a card navigates to the details route with the
 * item's id appended. The Pending/Completed selection lives only inside MainScreenAssignment,
 * where SampleFilterChip updates it. Each card builds label/value rows through SampleItemTextValue
 * and takes a random header colour from getSubjectColor.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.StudentTopCard
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun AssignMentScreen(
    viewModel: StudentsAssignmentsViewModel,
    navController: NavController
) {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StudentTopCard(
                headline = "Your assignments is here!",
                color = Color(0xFFFFFFFFF),
                imageId = R.drawable.img_syllabus_student_header
            )

            // The items, endReached and isLoading flags used below all come from this one read
            // during composition.
            val assignmentsState = viewModel.assignmentsState
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // The filter header is the list's first item, so it scrolls away with the cards;
                // it does not shift the indices that items() hands out below.
                item { MainScreenAssignment() }

                // The index counts assignments only, starting at 0. With 10 items loaded,
                // composing index 9 meets the condition below.
                items(assignmentsState.items.size) { index ->
                    val myItem = assignmentsState.items[index]
                    // Request the next page once the last loaded card is shown
                    if (index >= assignmentsState.items.size - 1 && !assignmentsState.endReached && !assignmentsState.isLoading) {
                        // This runs during composition, so a recomposition of the last card can
                        // reach it again; only the isLoading and endReached checks keep such
                        // repeats from issuing more calls.
                        viewModel.getNextPageItems()
                    }
                    // The route is the base route, a slash, then the id; an item with id 42 goes
                    // to the base route followed by "/42".
                    SampleAssignmentCard(
                        item = myItem,
                        onClick = {
                            navController.navigate(StudentAppScreen.Assignment.AssignmentsDetails.route + "/" + myItem.id)
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun MainScreenAssignment() {

    val spacing = MaterialTheme.spacing
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Kept across recompositions, starting at "Pending"; plain remember does not restore it
        // after the composable leaves composition.
        val selectedItem = remember {
            mutableStateOf("Pending")
        }
        // This is a plain list, not observed state, and it holds the fixed chip labels in display
        // order.
        val filterMetaData = remember {
            mutableListOf("Pending", "Completed")
        }
        val ( filterRow, allFilter, pub ) = createRefs()
        Row(
            modifier = Modifier
                .constrainAs(filterRow) { start.linkTo(parent.start) }
                .padding(start = spacing.medium, top = spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (label in filterMetaData) {
                // The check compares each label with a single stored value, so at most one chip is
                // drawn as selected.
                val isSelected = label == selectedItem.value
                SampleFilterChip(
                    label = label,
                    selected = isSelected,
                    onChipChange = {
                        selectedItem.value = it
                    }
                )
            }
        }

        // The order of the modifiers matters. The white background fills the whole box, then
        // padding insets it on top and end, and the border is drawn around the inset area. The
        // border therefore sits inside the white fill, away from those two edges.
        Box(
            modifier = Modifier
                .constrainAs(allFilter) { end.linkTo(parent.end) }
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(
                    top = spacing.medium,
                    end = spacing.medium,
                )
                .border(1.dp, Color.Gray, RoundedCornerShape(8.dp))
        ) {
            Text(
                text = "All", modifier = Modifier
                    .padding(horizontal = 3 * spacing.medium, vertical = spacing.medium / 3)
            )
        }
    }

}

@Composable
fun SampleFilterChip(
    label: String,
    selected: Boolean,
    onChipChange: (String) -> Unit,
) {
    SuggestionChip(
        onClick = {
            if (!selected) {
                onChipChange(label)
            }
        },
        label = {
            Text(
                text = label,
                color = if (selected) Color.White else Color.Black,
                fontWeight = FontWeight.Normal
            )
        },
        shape = RoundedCornerShape(8.dp),
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = if (selected) mainColor else Color.White
        )
    )
}

@Composable
fun SampleAssignmentCard(item: AssignmentsItem, onClick: () -> Unit) {
    val spacing = MaterialTheme.spacing
    // Rebuilt on every recomposition of the card. A null field shows as an empty value rather than
    // being left out, so all four rows always appear.
    val metadataList = mutableListOf(
        SampleItemTextValueData("Title", item.title ?: ""),
        SampleItemTextValueData("Assigned On", item.publisheddatestring ?: ""),
        SampleItemTextValueData("Due On", item.assignmentdueontxt ?: ""),
        SampleItemTextValueData("Assigned By", item.subjectteachername ?: "")
    )
    // The random colour is remembered for as long as this card stays composed. A lazy item that
    // scrolls out and back in is composed anew and may get a different colour.
    val subjectHeaderColor = remember {
        mutableStateOf(getSubjectColor())
    }

    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing.medium),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 30.dp
        )
    ) {
        // The header row, metadata rows, attachment line and hint are stacked in this column; the
        // Spacer after it adds a bottom strip inside the Card.
        Column() {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(subjectHeaderColor.value)
                    .padding(vertical = 7.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Bottom alignment puts the smaller "published ago" text on the same baseline area
                // as the larger subject name.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = item.subjectname?.uppercase() ?: "",
                        modifier = Modifier.padding(start = spacing.medium / 2),
                        color = Color.White,
                        fontSize = 15.sp,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = " ( " + item.publishedago + " )",
                        modifier = Modifier,
                        color = Color.White,
                        fontSize = 10.sp,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Text(
                    text = item.typename ?: "",
                    modifier = Modifier.padding(top = 2.dp, end = spacing.medium / 2),
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            metadataList.forEach {
                SampleItemTextValue(it.type, it.value)
                Spacer(modifier = Modifier.height(3.dp))
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(start = MaterialTheme.spacing.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    "Attachments : ",
                    modifier = Modifier.fillMaxWidth(0.4f),
                    style = MaterialTheme.typography.titleSmall
                )
                // isNullOrEmpty also smart-casts attachments to non-null, which allows .size. A
                // count is shown only when there is at least one attachment.
                if (!item.attachments.isNullOrEmpty()) {
                    Text(item.attachments.size.toString())
                } else {
                    Text(
                        "No Attachments",
                        style = MaterialTheme.typography.titleSmall
                    )
                }

            }
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                "**Tap on card to view details",
                modifier = Modifier.padding(start = 10.dp),
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
        // This 2.dp strip repeats the header colour at the card's bottom edge, so each card is
        // framed top and bottom in the same colour.
        Spacer(
            modifier = Modifier
                .height(2.dp)
                .fillMaxWidth()
                .background(subjectHeaderColor.value)
        )
    }
}

/**
 * A new list is built on each call, and one of its five colours is picked with equal chance. Two
 * calls may return different colours, which is why the card remembers the result.
 */
fun getSubjectColor(): Color {
    return listOf(
        Color(0xFF878787),
        mainColor,
        Color(0xFF444444),
        Color(0xFF0277BD),
        Color(0xFF33691E)
    ).random()
}

@Composable
fun SampleItemTextValue(
    type: String,
    value: String
) {
    val spacing = MaterialTheme.spacing
    Row(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(start = spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label takes 40% of the row, and the row itself is 95% of the parent's width; the
        // value text gets the rest and wraps within it.
        Text(
            "$type : ",
            modifier = Modifier.fillMaxWidth(0.4f),
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = "$value ",
            modifier = if (type == "Attached File") {
                Modifier.clickable { }
            } else {
                Modifier.padding()
            },
            softWrap = true,
            color = if (type == "Attached File") Color.Blue else Color.Black,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
