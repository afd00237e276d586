/*
 * Shows seat capacity for a class and section that the user picks from drop-down menus. Two
 * view-model state flows feed the screen: the class list fills the class menu, and the seat result
 * drives a ring chart plus total, filled and remaining figures. Picking a class or a section
 * launches getSchoolSeatinfo, and the new seat result then recomposes the screen. The three
 * capacity figures are plain locals that are recomputed on every composition. They are written
 * while the ring is composed and read by the text rows placed after it, so the ring block has to
 * stay ahead of those rows in the code.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun CapacityInfoScreen(
    viewModel: CapacityViewModel,
    navController: NavController
) {

    val context = LocalContext.current
    // collectAsState turns each flow into Compose state, so every new emission from the view model
    // recomposes this screen and recomputes everything below.
    val classDetails = viewModel.classList.collectAsState()
    val schoolSeatInfo = viewModel.schoolSeatInfo.collectAsState()
    // Seat requests run in this scope, so any request still in flight is cancelled when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The shown class and section are remembered, so a pick stays shown across recomposition.
    val selectedClass = remember { mutableStateOf<ClassInfoItem?>(null) }
    val selectedSection = remember { mutableStateOf<Section?>(null) }
    // Both lists are built fresh on every composition, so refilling them never piles up duplicates
    // from earlier passes.
    val classListDTO: ArrayList<ClassInfoItem> = ArrayList()
    val sectionListDTO: ArrayList<Section> = ArrayList()
    // These ids stay empty until the user picks from a menu. The first class is shown by default,
    // but no seat request goes out and no section menu appears until a real pick.
    var selecteClassId by remember { mutableStateOf("") }
    var selecteSectionId by remember { mutableStateOf("") }
    // Each figure starts at 0 on every composition and only changes once a successful, non-empty
    // seat result arrives, so loading or failed states show zeros.
    var totalCapacity = 0
    // The safe cast gives null for any Resource state other than Success, so loading and error
    // states are treated the same as missing data.
    val classData = (classDetails.value as? Resource.Success)?.result
    val seatData = (schoolSeatInfo.value as? Resource.Success)?.result
    var consumedCapacity = 0
    var remainingCapacity = 0
    AppTheme {
        // The scroll modifier comes before fillMaxSize, so the layout can grow taller than the
        // screen and scroll.
        val modifier =
            Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
              ConstraintLayout(
                modifier = modifier
            ) {
                    // The references chain the content top to bottom: header, ring, blue line,
                    // total row, filled row, grey line, remaining row. Each item is linked to the
                    // bottom of the one before it.
                    var deviceSummaryRef = createRef()
                    var seperator = createRef()
                    var consumedCapacityRef = createRef()
                    var seperator1 = createRef()
                    var totalCapacityRef = createRef()

                    var seperatorTotal = createRef()
                    var availableCapacityRef = createRef()
                    // The header is held to the parent's top and both side edges and is a fixed
                    // 100 dp tall; the ring row hangs off its bottom.
                    Column(
                        modifier = Modifier
                            .background(
                                color = Color.White,
                            )
                            .constrainAs(deviceSummaryRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                width = Dimension.fillToConstraints
                            }
                            .height(100.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text ="Class",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center,
                            color = Color.Blue,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .testTag(stringResource(id = R.string.device_summary)),
                        )
                        // Until a class is picked, the first class is the displayed choice. On
                        // each composition the list handed to the menu is refilled from the
                        // current data; with no data, the menu gets an empty list.
                        if (!classData.isNullOrEmpty()) {
                            // The null-or-empty check just above makes the !! and index 0 safe
                            // here. The default is written only while nothing is chosen, so a
                            // user's pick is never overwritten.
                            if (selectedClass.value == null) selectedClass.value = classData!![0]
                            classData!!.forEach {
                                classListDTO.add(it)
                            }
                        }
                        // Choosing a class resets the section to the class's first section, then
                        // sends the seat request. With no sections, the section id is empty.
                        ClassDropDownMenu(modifier = Modifier,
                            selectedClass = selectedClass,
                            classListDTO = classListDTO,
                            onItemSelected = {
                                    selectedClass.value = it
                                    selecteClassId = selectedClass.value!!.webappid
                                    val list: List<Section> = selectedClass.value!!.section.orEmpty()
                                    selectedSection.value = list.firstOrNull()
                                    selecteSectionId = selectedSection.value?.webappid ?: ""
                                    if(selecteClassId.isNotEmpty()) {
                                        // The launch stays inside the lambda, so a request is sent
                                        // only on a user pick, never during composition.
                                        coroutineScope.launch { viewModel.getSchoolSeatinfo(selecteClassId,selecteSectionId) }
                                    }

                            })
                        // The section menu appears only after a class pick, listing the sections
                        // of the picked class.
                        if (selecteClassId.isNotEmpty()) {
                            // selectedClass is non-null here, because selecteClassId only gets a
                            // value in the class callback, right after selectedClass is assigned.
                            selectedClass.value!!.section.orEmpty().forEach {
                                sectionListDTO.add(it)
                            }
                        }
                        // A class with no sections gives an empty list, so the section menu is
                        // left out entirely rather than shown empty.
                        if (sectionListDTO.isNotEmpty()) {
                            SetSectionDropDownMenu(
                                modifier = Modifier,
                                selectedSection = selectedSection,
                                sectionListDTO = sectionListDTO,
                                onItemSelected = {
                                    selectedSection.value = it
                                    selecteSectionId = selectedSection.value!!.webappid
                                    if(selecteClassId.isNotEmpty()) {
                                        coroutineScope.launch { viewModel.getSchoolSeatinfo(selecteClassId,selecteSectionId) }
                                    }
                                }

                            )
                        }
                    }
                    // The ring row is centred under the header's start and end, 5 dp below it,
                    // with 10 dp of padding around the circle.
                    Row(
                        modifier = Modifier
                            .background(color = Color.Transparent)
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(10.dp) // Padding for spacing
                            .constrainAs(seperator) {
                                start.linkTo(deviceSummaryRef.start)
                                end.linkTo(deviceSummaryRef.end)
                                top.linkTo(deviceSummaryRef.bottom, 5.dp)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The circular surface with a shadow holds a Box, so the ring and the
                        // label column below are stacked on top of each other and centred.
                        Surface(
                            shape = CircleShape,
                            color = Color.White,
                            shadowElevation = 4.dp,
                            modifier = Modifier
                                .wrapContentSize()
                                .wrapContentHeight()
                        ) {


                            Box(
                                modifier = Modifier.padding(5.dp),
                                contentAlignment = Alignment.Center
                            ) {

                                // Both a null result and an empty list skip the ring entirely. The
                                // figures then stay 0, while the labels in the centre are still
                                // drawn.
                                if (seatData != null)
                                    if (!seatData.isNullOrEmpty()) {
                                        // Only the first entry of the seat result is used. The
                                        // total is its reported totalcapacity, while filled and
                                        // remaining are summed over its sections. For example,
                                        // sections with 10 and 20 filled seats give 30 filled. The
                                        // total is taken as given and is not computed as filled
                                        // plus remaining.
                                        totalCapacity = seatData?.get(0)?.totalcapacity!!
                                        consumedCapacity = seatData?.get(0)?.section?.sumOf { it.consumedseats }!!
                                        remainingCapacity = seatData?.get(0)?.section?.sumOf { it.remainingseats }!!

                                        // The red part is the filled share of filled plus vacant
                                        // seats. For example, 30 filled and 20 vacant gives 0.6f.
                                        // Only 0 plus 0 leaves the green track showing alone.
                                        CircularProgressIndicator(
                                            progress = if (consumedCapacity + remainingCapacity > 0) consumedCapacity.toFloat() / (consumedCapacity + remainingCapacity) else 0f,
                                            modifier = Modifier
                                                .size(100.dp) // Size of the progress circle
                                                .padding(15.dp),
                                            strokeWidth = 24.dp,
                                            color = Color(0xFFFF7F7F),//Red
                                            trackColor = Color(0xFF98FB98), //Green
                                        )
                                    }



                                // This column is drawn over the ring in the same Box, so the
                                // labels and the total sit in the middle of the circle.
                                Column(
                                    modifier = Modifier.background(color = Color.Transparent)
                                        .wrapContentWidth()
                                        .wrapContentHeight(),
                                    verticalArrangement = Arrangement.SpaceEvenly,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = "Seat",
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        color = Color.Gray,
                                        modifier = Modifier.padding(top = 10.dp, start = 10.dp)
                                    )

                                    Text(
                                        text = "Information",
                                        fontWeight = FontWeight.Medium,
                                        fontSize = 14.sp,
                                        color = Color.Gray
                                    )

                                    // The total read here is the value just set while composing
                                    // the ring above, or 0 when there is no seat data.
                                    Text(
                                        text = totalCapacity.toString(),
                                        fontSize = 24.sp,
                                        fontWeight = FontWeight.ExtraBold,
                                        color = Color.Blue
                                    )


                                }
                            }
                        }
                    }

                    // A thin blue line is drawn along the canvas's top edge, spanning its full
                    // width, and is tied to the bottom of the ring row.
                    Canvas(
                        modifier = Modifier
                            .wrapContentSize()
                            .height(10.dp)
                            .constrainAs(seperatorTotal) {
                                start.linkTo(seperator.start)
                                end.linkTo(seperator.end)
                                top.linkTo(seperator.bottom)

                            }
                    ) {
                        // Offsets are in the canvas's own pixels, and the stroke width is turned
                        // from dp into pixels so the line looks the same on every screen density.
                        drawLine(
                            brush = SolidColor(Color.Blue),
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f),
                            strokeWidth = 1.dp.toPx()
                        )
                    }
                    // The total row starts 10 dp below the blue line and fills the width, with its
                    // label and number centred together.
                    Row(
                        modifier = Modifier
                            .padding(5.dp)

                            .constrainAs(totalCapacityRef) {
                                start.linkTo(seperatorTotal.start)
                                top.linkTo(seperatorTotal.bottom,10.dp)
                                width = Dimension.fillToConstraints

                            }
                            .background(
                                color = Color.Transparent
                            )
                            .fillMaxWidth()
                            .testTag(stringResource(id = R.string.device_summary)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Total Capacity",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.DarkGray
                        )
                        Text(
                            text = totalCapacity.toString(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.DarkGray,
                            modifier = Modifier.padding(start = 20.dp)
                        )
                    }
                    // The filled row sits directly under the total row, with no extra margin, on a
                    // light grey rounded background that sets it apart.
                    Row(
                        modifier = Modifier
                            .padding(5.dp)
                            .constrainAs(consumedCapacityRef) {
                                start.linkTo(totalCapacityRef.start)
                                top.linkTo(totalCapacityRef.bottom)
                                width = Dimension.fillToConstraints

                            }
                            .background(
                                color = Color.LightGray,
                                shape = RoundedCornerShape(10.dp)
                            ) // Set background color and corner radius
                            .fillMaxWidth()
                            .testTag(stringResource(id = R.string.device_summary)), // Test tag for UI testing
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Filled",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.DarkGray
                        ) // Title Text
                        // The filled count is the sum of consumed seats over the first entry's
                        // sections, and it matches the red share of the ring.
                        Text(
                            text = consumedCapacity.toString(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.Red,
                            modifier = Modifier.padding(start = 20.dp)
                        )
                    }

                    // A grey line is tied to the filled row's bottom and side edges, dividing
                    // filled from remaining.
                    Canvas(
                        modifier = Modifier
                            .wrapContentSize()
                            .height(10.dp)
                            .constrainAs(seperator1) {
                                start.linkTo(consumedCapacityRef.start)
                                end.linkTo(consumedCapacityRef.end)
                                top.linkTo(consumedCapacityRef.bottom)

                            }
                    ) {
                        drawLine(
                            brush = SolidColor(Color.DarkGray),
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f),
                            strokeWidth = 1.dp.toPx()
                        )
                    }

                    // The remaining row starts 10 dp below the grey line and lines up with the
                    // filled row's start.
                    Row(
                        modifier = Modifier
                            .constrainAs(availableCapacityRef) {
                                start.linkTo(consumedCapacityRef.start)
                                top.linkTo(seperator1.bottom, 10.dp)
                                width = Dimension.fillToConstraints
                            }
                            .background(
                                color = Color.Transparent,
                            )
                            .fillMaxWidth()

                            .testTag(stringResource(id = R.string.device_summary)),  // Test tag for UI testing
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text ="Remaining Capacity",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.DarkGray
                        ) // Title Text
                        // The remaining count is the sum of remaining seats over the same
                        // sections, and it matches the green share of the ring.
                        Text(
                            text = remainingCapacity.toString(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.Green,
                            modifier = Modifier.padding(start = 20.dp)
                        )
                    }
                    // The legend is pinned to the parent's end, 120 dp above its bottom. It gets
                    // an inline reference because nothing else links to it.
                    Row(
                        modifier = Modifier
                            .wrapContentHeight()
                            .constrainAs(createRef()) {
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom, margin = 120.dp)
                            }
                            .wrapContentWidth()
                            .background(Color.White),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // createLegends must return at least three entries, since indexes 0 to 2
                        // are read. They pair in order with dark grey, green and red, and the last
                        // two match the ring's track and progress colours.
                        RectangularInfo(Color.DarkGray, text = viewModel.createLegends()[0])
                        RectangularInfo(Color.Green, text = viewModel.createLegends()[1])
                        RectangularInfo(Color.Red, viewModel.createLegends()[2])
                    }

                }

        }
    }

/**
 * Draws one legend entry: a 16 dp square swatch in the given colour, followed by its label with a
 * 5 dp gap.
 */
@Composable
fun RectangularInfo(color: Color, text:String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Clipping to a rectangle keeps the swatch square-cornered, unlike the rounded filled row
        // above.
        Box(
            modifier = Modifier
                .size(16.dp)
                .clip(RectangleShape)
                .background(color)
        )
        // The label sits beside the swatch, aligned to the top of the row. At 14 sp, the text
        // roughly matches the 16 dp swatch height.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 5.dp),
            color = Color.DarkGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center

        )
    }
}
