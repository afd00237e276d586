/*
 * Shows an admin the fee structures for one student, with a filter by fee kind and a form for the
 * previous-session balance. StudentSpecificFeeScreen copies the student's identifiers into the
 * shared FeeViewModel and starts two loads once. It then keeps a filter number and two list states
 * that it hands to the summary card and the list content. FeeStrucTureGroup and FeeStructureCard
 * show each structure with opted and not-opted month counts; a tap stores the chosen structure in
 * the view model and navigates to the screen that reads it. studentSessionBalance shows either the
 * balance already recorded or an entry form, then reacts to the add-balance result and resets it.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feeapplystructure.FeeSelectedStructure
import com.belnolia.smsapp.data.models.feeapplystructure.StructureMonth
import com.belnolia.smsapp.data.models.feeprevsessionbal.FeePrevBalResponse
import com.belnolia.smsapp.data.models.feestructure.FeeStructureItem
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.lightMainColor
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.isDecimal
import com.belnolia.smsapp.ui.utils.isNumeric
import com.belnolia.smsapp.ui.utils.toast

/**
 * Entry composable, fed with identifiers and display names from navigation. All network results
 * come back through FeeViewModel, which this screen shares with the destination screens it opens.
 */
@Composable
fun StudentSpecificFeeScreen(
    admissionid: String,
    classid: String,
    classname: String,
    sectionid: String,
    sectionname: String,
    name: String,
    schoolAdmno: String,
    viewModel: FeeViewModel,
    navController: NavController
) {
    // collectAsState turns both view model streams into Compose state, so this screen recomposes
    // whenever the balance or structure result changes.
    val getPrevSessionBalance = viewModel.getPrevSessionBalance.collectAsState()
    val feeStructureList = viewModel.feeStructureList.collectAsState()
    // The effect key is a fixed string, so the block runs once when the screen enters composition
    // and not on later recompositions. If the arguments changed while the screen stayed composed,
    // the view model would keep the old student until the screen is recreated.
    val action = "studentspecificstructure"
    LaunchedEffect(action) {
        viewModel.studentName.value = name
        viewModel.className.value = classname
        viewModel.sectionName.value = sectionname
        viewModel.schoolAdmno.value = schoolAdmno
        viewModel.schoolAdmnid.value = admissionid
        // These three lines set fields on the object already held in feePayInfo instead of
        // assigning a new object. Anything that reads feePayInfo later sees the new ids, but the
        // assignment itself does not replace the state value.
        viewModel.feePayInfo.value.admissionid = admissionid
        viewModel.feePayInfo.value.classid = classid
        viewModel.feePayInfo.value.sectionid = sectionid
        // The balance request and the structure request both start here, and neither waits for the
        // other. Their results arrive through the two collected states above, in whatever order
        // they complete.
        viewModel.getFeePrevSessionBalance(admissionid)
        // The first argument is passed as null. The student is identified only by the named class,
        // section and admission ids.
        viewModel.getFeeStructurewithOptedTrue(
            null, classid = classid, sectionid = sectionid, admissionid = admissionid
        )
    }
    AppTheme {
        // Holds the filter number. The state object itself, not its value, goes to
        // StudentSpecificFeeSummary so that component can change the filter. Its initial 0 means
        // no filtering.
        val countState = remember {
            mutableStateOf(0)
        }
        val count = countState.value
        // structureListState starts empty and is handed to the list content, which fills it. The
        // filtered list below is derived from it again on every recomposition.
        val structureListState = remember { mutableStateOf(emptyList<FeeStructureItem>()) }
        val filteredListState = remember { mutableStateOf(emptyList<FeeStructureItem>()) }
        // Picks the filter from count: 1 keeps discount items, 2 keeps transport items, 3 keeps
        // items that are neither, and 0 or any other value keeps everything. For items A
        // (discount), B (transport), C (neither) and D (discount and transport), 1 gives A and D,
        // 2 gives B and D, and 3 gives C alone.
        val filteredList = when (count) {
            1 -> {
                structureListState.value.filter {
                    it.isdiscount
                }
            }

            2 -> {
                structureListState.value.filter {
                    it.istransport
                }
            }

            3 -> {
                structureListState.value.filter { !it.isdiscount && !it.istransport }
            }

            else -> {
                structureListState.value
            }

        }
        // Written during composition on every pass, so filteredListState always mirrors the
        // current filter and source list before the list content reads it.
        filteredListState.value = filteredList
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Elevated white card at the top that holds the summary. Any change the summary makes
            // to countState reaches the filter above on the next recomposition.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.medium)
                    .padding(top = MaterialTheme.spacing.medium)
                    .padding(bottom = 5.dp),
                colors = CardDefaults.cardColors(Color.White),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 30.dp
                )
            ) {
                StudentSpecificFeeSummary(
                    spacing = MaterialTheme.spacing,
                    countState = countState
                )
            }
            // fillMaxSize inside the Column lets the list take the height left under the summary
            // card and scroll independently of it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Receives the raw balance and structure states plus both list state holders.
                // Filling the list and reading the filtered result both happen inside this content
                // function.
                studentSpecificFeeListContent(
                    getPrevSessionBalance,
                    viewModel,
                    navController,
                    name,
                    classname,
                    sectionname,
                    feeStructureList,
                    structureListState,
                    filteredListState
                )
            }
        }
    }
}

/**
 * Lays out one FeeStructureCard per structure whose feecrieteriaid equals 1. Each card's click
 * writes the chosen structure and its webappid into the view model before navigating, so the
 * destination reads its data from the shared FeeViewModel rather than from route arguments.
 */
@Composable
fun FeeStrucTureGroup(
    feeStructreList: List<FeeStructureItem>, viewModel: FeeViewModel,
    navController: NavController, modifier: Modifier = Modifier

) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        // Only criteria id 1 survives this filter; items with any other id produce no card. For
        // example, ids [1, 2, 1] yield two cards.
        val studentwiseFeeList = feeStructreList.filter {
            it.feecrieteriaid == 1
        }
        // The lambda parameter it is the structure item, so each click handler closes over its own
        // item.
        studentwiseFeeList.forEach {
            // Read once per item so that every month entry built below carries that structure's
            // percent-discount flag.
            val isdiscountInPercentage = it.isdiscountinpercent
            FeeStructureCard(
                feeStructureItem = it,
                onClick = {
                    val monthly = mutableListOf<StructureMonth>()
                    val feeCategory = it.feecategory[0]
                    if (feeCategory.month != null) {
                        // Only the first fee category is read, and indexing it throws if
                        // feecategory is empty. When that category has its own month list, each
                        // month becomes a StructureMonth with its id, name, mapping id, amount and
                        // opted flag.
                        feeCategory.month?.forEach { month ->
                            monthly.add(
                                StructureMonth(
                                    monthid = month.lkpmonthid,
                                    monthname = month.monthname,
                                    categorymappingid = month.categorymaptbluid,
                                    amount = month.feeamount,
                                    isalreadyAdded = month.isthisopted,
                                    isDiscountinPercentage = isdiscountInPercentage
                                )
                            )
                        }
                    } else {
                        // Otherwise the months come from the first class's first section of the
                        // category. A null anywhere in that chain yields no months, so the
                        // selection is stored with an empty item list. An empty class or section
                        // list makes get(0) throw.
                        feeCategory.classX?.get(0)?.section?.get(0)?.month?.forEach { month ->
                            monthly.add(
                                StructureMonth(
                                    monthid = month.lkpmonthid,
                                    monthname = month.monthname,
                                    categorymappingid = month.categorymaptbluid,
                                    amount = month.feeamount,
                                    isalreadyAdded = month.isthisopted,
                                    isDiscountinPercentage = isdiscountInPercentage
                                )
                            )
                        }
                    }
                    viewModel.selectedFeeStructure.value = FeeSelectedStructure(
                        structureid = it.webappid,
                        structurename = it.feestructurename,
                        items = monthly
                    )
                    viewModel.selectedFeeStructureID.value = it.webappid
                    navController.navigate(AdminAppScreen.StudentFeeProfile.SelectedFeeStructureInfo.route)
                }
            )
        }
        // Gap of 10 dp after the last card so it does not touch whatever follows the group.
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * The opt-in is needed for the clickable Material 3 Card overload used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeeStructureCard(feeStructureItem: FeeStructureItem, onClick: () -> Unit) {
    val spacing = MaterialTheme.spacing
    // Green marks a structure with at least one opted month and red one with none. Both are reused
    // for the status dot, the count icons and the large icon circle.
    val customDarkGreen = Color(0xFF599D5E)
    val customRed = Color(0xFFC84F4F)
    // Same first-category rule as FeeStrucTureGroup: indexing throws when feecategory is empty.
    val feecategory = feeStructureItem.feecategory[0]
    var opted = 0
    var notopted = 0
    // Counts months from the same source FeeStrucTureGroup uses, so the card totals match the
    // items the selection screen receives. For opted flags [true, false, false], opted is 1 and
    // notopted is 2. A null chain leaves both at 0.
    if (feecategory.month != null) {
        opted = feecategory.month?.count { it.isthisopted } ?: 0
        notopted = feecategory.month?.count { !it.isthisopted } ?: 0
    } else {

        opted = feecategory.classX?.get(0)?.section?.get(0)?.month?.count { it.isthisopted } ?: 0
        notopted = feecategory.classX?.get(0)?.section?.get(0)?.month?.count { !it.isthisopted }
            ?: 0
    }
    // Green when opted is 1 or more, red when it is 0. A structure with no months at all is
    // therefore shown red.
    val color = if (opted > 0)
        customDarkGreen
    else
        customRed

    // The whole card is the tap target and simply forwards to the caller's onClick.
    Card(
        onClick = {
            onClick()
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = spacing.medium, top = spacing.medium, end = spacing.medium
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(start = 10.dp, end = 10.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .padding(start = 3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 11 dp circular dot in the status colour, set before the structure name.
                Box(
                    modifier = Modifier
                        .size(11.dp)
                        .clip(CircleShape)
                        .background(color, shape = CircleShape)
                )
                Spacer(modifier = Modifier.width(5.dp))
                // Bold 13 sp structure name printed next to the status dot.
                Text(
                    text = feeStructureItem.feestructurename.toString(),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold
                )
            }
            // Counts on the left and a fee-kind icon on the right.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the count column all width not taken by the 60 dp icon box,
                // which keeps the icon against the right edge.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Spacer(modifier = Modifier.height(5.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .border(
                                    width = 0.5.dp,
                                    color = customDarkGreen,
                                    shape = RoundedCornerShape(5.dp)
                                ),
                            tint = customDarkGreen
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        // The count is bold black at 16 sp, and the " (Opted)" label stays in the
                        // gray 14 sp base style.
                        Text(
                            buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color.Black, fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append(opted.toString())
                                }
                                append(" (Opted)")
                            },
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier,
                            color = Color.Gray,
                            fontSize = 14.sp,
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .border(
                                    width = 0.5.dp, color = customRed,
                                    shape = RoundedCornerShape(5.dp)
                                ),
                            tint = customRed
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        // Same styling as the opted line, showing the count of months not opted.
                        Text(
                            buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color.Black, fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append(notopted.toString())
                                }
                                append(" (Not Opted)")
                            },
                            modifier = Modifier,
                            style = MaterialTheme.typography.bodyMedium,
                            color = Color.Gray,
                            fontSize = 14.sp
                        )
                    }
                }
                // 60 dp circle in the status colour behind a white 40 dp icon.
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .size(60.dp)
                        .background(
                            color, shape = CircleShape
                        )

                ) {
                    // Icon precedence is discount, then transport, then rupee. An item flagged as
                    // both discount and transport shows the discount icon, yet it passes both
                    // filter 1 and filter 2.
                    val feeCheck = painterResource(if (feeStructureItem.isdiscount) R.drawable.discount_ic else if (feeStructureItem.istransport) R.drawable.ic_bus_24_blue else R.drawable.ic_rupee_blue)
                    Icon(
                        painter = feeCheck,
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center),
                        tint = Color.White
                    )
                }
            }

            // Fixed hint telling the admin that the card is tappable.
            Text(
                text = "* Tap on card to manage fee *",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Start
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Builds a sentence by joining the item's fee type name, criteria and applied-on
                // fields with plain string concatenation.
                Text(
                    text = "** This is " + feeStructureItem.feetypename + " " + feeStructureItem.feecrieteria + " applicable on " + feeStructureItem.feeappliedon,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp, top = 12.dp, end = 0.dp,
                            bottom = 5.dp
                        ),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
        // 3 dp bar in mainColor drawn across the bottom of each card.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .background(
                    mainColor
                )
        )
    }
}

/**
 * When response.staus is "1", shows the recorded balance as a read-only row. For any other status,
 * shows a remark field, an amount field and a button guarded by a confirmation dialog, plus the
 * handling of the add result.
 */
@Composable
fun studentSessionBalance(
    viewModel: FeeViewModel, navController: NavController, name: String,
    className: String, sectionNAme: String, response: FeePrevBalResponse
) {
    // Result of the add-balance request. It is observed here so this composable can show progress
    // and toasts for it.
    val addPrevSessionBalance = viewModel.addPrevSessionBalance.collectAsState()
    // Controls whether the confirmation dialog is shown. It starts closed.
    val openConfirmationDialog = remember {
        mutableStateOf(false)
    }
    val remarkState = remember {
        // The remark is prefilled, so the admin can submit without typing one.
        mutableStateOf("Previous Session Balance")
    }

    val amountState = remember {
        // Parsed amount. It stays 0.0 until valid text is entered, and while it is 0.0 the add
        // button stays disabled.
        mutableStateOf(0.0)
    }
    val spacing = MaterialTheme.spacing
    val context = LocalContext.current
    // Status "1" is the only value that gives the read-only view. "0" and every other status show
    // the entry form.
    if (response.staus == "1") {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.medium, top = spacing.medium,
                    end = spacing.medium, bottom = 0.dp
                ),
            colors = CardDefaults.cardColors(Color.White),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 30.dp
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.medium)
                    .padding(vertical = spacing.small),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                androidx.compose.material.Text(
                    text = response.statustext,
                    style = MaterialTheme.typography.titleSmall
                )
                androidx.compose.material.Text(
                    text = "₹ " + response.amount.toString(),
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    } else {
        Column(
            modifier = Modifier
        ) {
            val confirmationDialog = remember {
                mutableStateOf(false)
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
                    .background(Color.White)
                    .border(width = 0.5.dp, color = Color.Gray, shape = RoundedCornerShape(15.dp))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp)
                            .background(lightMainColor),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        androidx.compose.material.Text(
                            text = "Previous Session /Combine Balance",
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 10.dp, end = 10.dp)

                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val remark = remarkState.value
                                // Every keystroke goes through updateRemarkField together with
                                // remarkState, rather than being written here.
                                TextField(
                                    value = remark,
                                    onValueChange = {
                                        updateRemarkField(remarkState, it)
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    label = remarkFieldLabel,
                                    colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
                                )
                            }

                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The raw field text is kept apart from the numeric amountState
                                // and starts from its text form "0.0". Both are passed to
                                // updateAmountField on each change.
                                val amountString = remember { mutableStateOf(amountState.value.toString()) }
                                // Number keyboard with a Done action. It limits the keys shown but
                                // does not itself reject characters.
                                val Keyboardoptions: KeyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done,
                                )
                                // Text equal to "0.0" is shown as empty, so the field starts blank
                                // instead of showing a zero. Typing exactly "0.0" therefore also
                                // appears blank.
                                TextField(
                                    value = if (amountString.value == "0.0") "" else amountString.value,
                                    onValueChange = {
                                        updateAmountField(
                                            amountToBePaid = amountString,
                                            amountState = amountState,
                                            newText = it
                                        )
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    label = amountFieldLabel,
                                    keyboardOptions = Keyboardoptions,
                                    colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
                                )
                            }
                        }
                    }

                    Spacer(Modifier.height(10.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Enabled only while the parsed amount is above zero. A click hands the
                        // dialog flag to openAddBalanceDialog instead of sending anything
                        // directly.
                        Button(
                            onClick = {
                                openAddBalanceDialog(openConfirmationDialog)
                            },
                            modifier = Modifier.weight(1f),
                            enabled = amountState.value > 0 && response.staus != "1",
                            content = addBalanceButtonLabel
                        )

                    }
                    // The dialog message includes the parsed amount as a Double, so an amount of
                    // 1500 reads "Amount of : ₹ 1500.0".
                    if (openConfirmationDialog.value) {
                        val text1 =
                            "Are you sure want to add  ?" + "\n" +
                                    "Amount of : ₹ " + amountState.value

                        // Confirm hands the view model, the amount and remark states and the
                        // dialog flag to confirmAddBalance. Dismiss passes only the flag to
                        // closeAddBalanceDialog.
                        ManageStudentStatusConfirmationDialog(
                            message = text1,
                            isDelete = true,
                            onDismiss = { closeAddBalanceDialog(openConfirmationDialog) },
                            onConfirm = {
                                confirmAddBalance(
                                    viewModel = viewModel,
                                    amountState = amountState,
                                    remarkState = remarkState,
                                    openConfirmationDialog
                                )
                            }
                        )
                    }
                }

            }
        }
        // Result handling sits inside the form branch, so add results are handled only while the
        // form is shown, that is, when the status is not "1".
        Column(
            modifier = Modifier
        ) {
            // The result is handled during composition, not in an effect. After a Failure or
            // Success is handled, resetAddPrevSessionBalance is called, and any other state falls
            // through without action.
            when (addPrevSessionBalance.value) {
                is Resource.Failure -> {
                    // Label passed to onAPIFailed so it knows which request failed.
                    val message = "Balance"
                    onAPIFailed(
                        callingfrom = message
                    )
                    viewModel.resetAddPrevSessionBalance()
                }
                // Full-screen progress bar shown while the add request is loading.
                Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    // Status "1" toasts the server's text as sent. Status "0" prefixes that text
                    // with "Already exist - Rs ". Any other status shows no toast but still
                    // reaches the reset below.
                    when ((addPrevSessionBalance.value as Resource.Success).result.staus) {
                        "1" -> {
                            toast(
                                context,
                                (addPrevSessionBalance.value as Resource.Success).result.statustext
                            )
                        }

                        "0" -> {
                            toast(
                                context,
                                "Already exist - Rs " + (addPrevSessionBalance.value as Resource.Success).result.statustext
                            )
                        }
                    }
                    viewModel.resetAddPrevSessionBalance()
                }

                else -> {}
            }
        }
    }

}

/**
 * Passes a Double to onAmountSet only when the text is empty or passes isNumeric or isDecimal.
 * Text that fails all three checks never calls the callback, so the caller keeps its previous
 * amount.
 */
fun getDoubleFromTextField(
    newText: String, onAmountSet: (Double) -> Unit
) {
    if (newText.isEmpty() || isNumeric(newText) || isDecimal(newText)) {
        if (newText.isNotEmpty()) {
            onAmountSet(newText.toDoubleOrNull() ?: 0.0)
        } else {
            onAmountSet(0.0)
        }
    }
}
