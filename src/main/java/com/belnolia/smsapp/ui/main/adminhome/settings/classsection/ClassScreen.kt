/*
 * Shows the admin's list of classes. ClassCardList collects the view model's class-list state and
 * picks what to draw from its Resource state: a progress bar while loading, an API-failure message
 * on failure, or ClassList when the result is a non-empty success. ClassList places a header card
 * (TopCardClassDetails) above one CommonCard per class, and each card's label/value pairs come
 * from the ClassInfoItem and its sections. TopCardClassDetails stacks three texts vertically with
 * ConstraintLayout, one of them the session string from the view model's user session data.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.classsection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing
import java.util.ArrayList

@Composable
fun ClassCardList(viewModel: ClassSectionViewModel, navController: NavController) {
    val context = LocalContext.current
    // collectAsState recomposes this screen each time classList emits, so moving from Loading to
    // Success or Failure redraws the Scaffold content.
    val classlist = viewModel.classList.collectAsState()
    AppTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
        ) {
            // A null state draws nothing inside the Scaffold, because the let block is skipped.
            classlist.value?.let {
                when (it) {
                    is Resource.Failure -> {
                        // HTTP 204 (no content) means no classes exist yet
                        if (it.errorMsgBody.contains("204")) {
                            // Only this 204 path passes the extra false argument to onAPIFailed;
                            // the general failure path below uses its default.
                            onAPIFailed(callingfrom = "No data for class ", false)
                        } else {
                            // Builds the text from the failure's description and code, so a
                            // description of "Not Found" with code 404 gives "Class Info (Not
                            // Found-404)".
                            onAPIFailed(callingfrom = "Class Info (${it.errorCodeDescription}-${it.errorCode})")
                        }
                    }

                    Resource.Loading -> FullScreenProgressbar()
                    is Resource.Success -> {
                        // An empty success list draws nothing at all, not even the header card,
                        // because TopCardClassDetails is only shown from inside ClassList.
                        if (it.result.isNotEmpty()) {
                            ClassList(it.result, viewModel, navController)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Draws one scrolling column: a header item first, then one card per class in list order. On each
 * card the actual-seat figure adds up consumedseats across the class's sections, so sections with
 * 20 and 15 consumed seats show "35". A class with a null section list shows "0" here and an empty
 * section label, because orEmpty turns null into an empty list.
 */
@Composable
fun ClassList(
    classInfoItemArray: ArrayList<ClassInfoItem>,
    viewModel: ClassSectionViewModel,
    navController: NavController,
) {

    LazyColumn {
        // Putting the header in as a lazy item makes it scroll away with the cards instead of
        // staying fixed.
        item {
            TopCardClassDetails(viewModel)
        }

        // One card per class; the second pair has the education stage as its label and the class's
        // sections as its value.
        items(classInfoItemArray) { table ->
            CommonCard(
                Pair(stringResource(id = R.string.grade), table.classname),
                Pair(table.edustagename, table.section.orEmpty().joinToString { it.sectionname }),
                Pair(stringResource(id = R.string.tableCapacity), table.totalcapacity.toString()),
                Pair(stringResource(id = R.string.actual), table.section.orEmpty().sumOf { it.consumedseats }.toString()),
                table,
                {},
                { menu ->
                    when (menu) {

                        ClassMenu.Activate -> {}
                        ClassMenu.DeActivate -> {
                        }
                        ClassMenu.Manage -> {
                        }
                        else -> {
                        }
                    }
                },
            )
        }
    }
}


@Composable
fun TopCardClassDetails(viewModel: ClassSectionViewModel) {
    val spacing = MaterialTheme.spacing
    // The session is read as a plain property during composition rather than collected from a
    // flow.
    val session = viewModel.userSessionData.session

    Card(modifier = Modifier.fillMaxWidth()) {
        ConstraintLayout(
            modifier = Modifier.background(Color(0xFFFEFEFE)),

            ) {
            // The three references form a vertical chain: title, then session text, then
            // description.
            val (title1, name1, desc1) = createRefs()

            Text(
                "Educational Year".uppercase(),
                modifier = Modifier
                    .constrainAs(title1) {
                        top.linkTo(parent.top, margin = spacing.medium)
                        start.linkTo(parent.start, margin = spacing.small)
                        end.linkTo(parent.end, margin = spacing.small)
                        // fillToConstraints stretches the text between its start and end anchors,
                        // less their margins, so TextAlign.Center centres it across the card.
                        width = Dimension.fillToConstraints
                    },
                fontFamily = FontFamily.Serif,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,

                letterSpacing = 1.sp,
                fontSize = 16.sp,
                style = MaterialTheme.typography.titleLarge
            )

            Text(
                session,
                modifier = Modifier
                    .constrainAs(name1) {
                        top.linkTo(title1.bottom, margin = spacing.small)
                        // This text is anchored to the title's start with one more small margin
                        // and to the parent end with none, so its centring span is shifted from
                        // the title's.
                        start.linkTo(title1.start, margin = spacing.small)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                fontFamily = FontFamily.Cursive,
                style = MaterialTheme.typography.titleLarge
            )

            Text(
                stringResource(id = R.string.desc),
                modifier = Modifier
                    .constrainAs(desc1) {
                        top.linkTo(name1.bottom, margin = spacing.medium)
                        start.linkTo(parent.start, margin = spacing.medium)
                        end.linkTo(parent.end, margin = spacing.medium)
                        // Linking the description to the parent bottom ends the chain, so the
                        // card's height follows the three stacked texts.
                        bottom.linkTo(parent.bottom, margin = spacing.small)
                        width = Dimension.fillToConstraints
                    },
                maxLines = 3,
                fontSize = 14.sp,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
