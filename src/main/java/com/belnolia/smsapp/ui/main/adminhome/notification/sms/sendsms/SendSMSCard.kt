/*
 * Builds the screen for composing and sending one SMS: an audience card, a template picker with a
 * switch to typed text, class and section chip filters, a content card and a Submit button, all
 * stacked top to bottom in a scrolling ConstraintLayout. SendSMSMainEntry collects the view
 * model's flows for templates, classes, audiences, the chosen template and the send response. It
 * passes its remembered selection states down to the child composables. The checkbox and the text
 * field write straight into the view model's pending transaction object (smsTransactionDTO) and
 * then call validateTransactionPayload. Sending happens only after the user confirms a dialog, and
 * a true send result pops the navigation back stack.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.smstemplate.SMSTemplateItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.filter.ClassChipGroup
import com.belnolia.smsapp.ui.common.filter.SectionChipGroup
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.toast

/**
 * Hosts the whole screen and owns the selection state that the child composables share: the class
 * and section objects with their id strings, the audience name and id, and the dialog flag. These
 * are created with remember, so they survive recomposition but start over when the screen leaves
 * composition. Each Resource collected here is drawn by its case: Loading shows a full-screen
 * spinner, Failure goes to onAPIFailed, Success draws the content, and a null value draws nothing.
 */
@Composable
fun SendSMSMainEntry(
    viewModel: SendSMSViewModel,
    navController: NavController
) {
    // Captured once here so the send-result effects below can show toasts.
    val context = LocalContext.current
    // Handed to the audience card; nothing in this function launches on it directly.
    val coroutineScope = rememberCoroutineScope()
    val areInputsValid = viewModel.areInputsValid.collectAsState()
    val smsTransactionResponse = viewModel.smsTransactionResponse.collectAsState()
    // The audience menu keeps the chosen name and id here and records the audience in the view
    // model. "N/A" is shown until an audience is chosen.
    val selectedAudienceName = remember { mutableStateOf("N/A") }
    val selectedAudienceId = remember { mutableStateOf("") }
    val isAudienceListExpanded = remember { mutableStateOf(false) }
    val filteredtemplateInfo = viewModel.filteredtemplateInfo.collectAsState()
    val smsAudiencelist = viewModel.smsAudienceLookup.collectAsState()
    val selectedtemplateInfo = viewModel.selectedtemplateInfo.collectAsState()
    val smsTransactionDTOInfo = viewModel.smsTransactionDTO.collectAsState()
    val classDetails = viewModel.classList.collectAsState()
    // The class and section objects decide which chips show as selected, while the id strings gate
    // the section filter; an empty class id hides it.
    val selectedClass = remember { mutableStateOf<ClassInfoItem?>(null) }
    val selectedSection = remember { mutableStateOf<Section?>(null) }
    val selecteClassId = remember { mutableStateOf("") }
    val selecteSectionId = remember { mutableStateOf("") }
    val _isNewSMSText = viewModel.isNewSMSText.collectAsState()
    // Set only by Submit and cleared by either dialog button or a dismiss; the confirmation dialog
    // is shown while it is true.
    val openPreSMSSendDialog = remember { mutableStateOf(false) }
    // Each child Box links its top to the bottom of the one before it. The chain audience,
    // template, class, section, content, submit therefore lays them out as a single column, and
    // the whole layout scrolls vertically.
    ConstraintLayout(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        val (audienceRef, templateRef, spacerRef, classRef, sectionRef, contentRef, submitRef) = createRefs()
        val spacing = MaterialTheme.spacing

        // Audience selection
        Box(
            modifier = Modifier
                .constrainAs(audienceRef) {
                    top.linkTo(parent.top)
                }
                .wrapContentSize()
        ) {
            // The audience card receives the coroutine scope and every class and section state
            // from this function, so any change it makes to them shows up in the chip filters
            // below.
            Card(modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium),
                content = {
                    SendSMSAudienceColumnContent(
                        spacing,
                        isAudienceListExpanded,
                        selectedAudienceName,
                        smsAudiencelist,
                        viewModel,
                        coroutineScope,
                        selectedClass,
                        selectedSection,
                        selectedAudienceId,
                        selecteClassId,
                        selecteSectionId
                    )
                })
        }

        //SMS Template
        Box(
            modifier = Modifier
                .constrainAs(templateRef) {
                    top.linkTo(audienceRef.bottom)
                }
                .wrapContentSize()
        ) {
            // When the flow holds null, no template card is drawn at all.
            filteredtemplateInfo.value?.let { templateInfo ->
                when (templateInfo) {
                    is Resource.Failure -> {
                        // A failure whose body text contains "204" is reported as having no data,
                        // with false passed as onAPIFailed's second argument. Any other failure
                        // shows the description and code; for example, description "Timeout" with
                        // code 500 gives "SMS Template info (Timeout-500)".
                        if (templateInfo.errorMsgBody.contains("204")) {
                            onAPIFailed("No data for SMS Template", false)
                        } else {
                            onAPIFailed("SMS Template info (${templateInfo.errorCodeDescription}-${templateInfo.errorCode})")
                        }
                    }
                    Resource.Loading -> {
                        FullScreenProgressbar()
                    }
                    is Resource.Success -> {
                        // The empty lambda makes the card's own click do nothing.
                        TemplateDropDown(viewModel, templateInfo.result) {
                        }
                    }
                    else -> {}
                }
            }
        }

        // Class filter
        Box(
            modifier = Modifier
                .padding(top = 5.dp)
                .constrainAs(classRef) {
                    top.linkTo(templateRef.bottom)
                }
                .wrapContentSize()
        ) {
            // Uses the same three-way handling as the template list. On success the chips get the
            // full class list and the selected class. ClassSelectHandler is given the class and
            // section objects, both id states and the list.
            classDetails.value?.let { classInfo ->
                when (classInfo) {
                    is Resource.Failure -> {
                        if (classInfo.errorMsgBody.contains("204")) {
                            onAPIFailed("No data for class", false)
                        } else {
                            onAPIFailed("Class info (${classInfo.errorCodeDescription}-${classInfo.errorCode})")
                        }
                    }
                    Resource.Loading -> {
                        FullScreenProgressbar()
                    }
                    is Resource.Success -> {
                        // The chip reports the class webappid, and the handler records the class
                        // in the pending transaction.
                        ClassChipGroup(
                            classInfo.result,
                            selectedClass.value,
                            ClassSelectHandler(
                                selectedSection,
                                selectedClass,
                                viewModel,
                                classInfo.result,
                                selecteSectionId,
                                selecteClassId
                            )
                        )
                    }
                    else -> {}
                }
            }
        }

        // Section filter, shown once a class is selected
        Box(
            modifier = Modifier
                .padding(top = 5.dp)
                .constrainAs(sectionRef) {
                    top.linkTo(classRef.bottom)
                }
                .wrapContentSize()
        ) {
            // Section chips appear only after a class id is set. Choosing an audience resets that
            // id to "".
            if (selecteClassId.value != "") {
                // The section list is force-unwrapped, so a selected class must carry a non-null
                // section list or this throws a NullPointerException. The same list goes to both
                // the chip group and its handler.
                selectedClass.value?.let { classItem ->
                    SectionChipGroup(
                        classItem.section!!,
                        selectedSection.value,
                        SectionSelectHandler(selectedSection, viewModel, classItem.section!!, selecteSectionId)
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .constrainAs(contentRef) {
                    top.linkTo(sectionRef.bottom)
                }
                .wrapContentSize()
        ) {
            // With typed text off, this box shows the chosen template; with it on, a free-text
            // field takes its place. The flag is read from the view model, where the checkbox in
            // TemplateDropDown sets it.
            if (!_isNewSMSText.value) {
                selectedtemplateInfo.value?.let { selectedTemplateInfo ->
                    when (selectedTemplateInfo) {
                        is Resource.Failure -> {
                            if (selectedTemplateInfo.errorMsgBody.contains("204")) {
                                onAPIFailed("No data for Template Info", false)
                            } else {
                                onAPIFailed("Template Info (${selectedTemplateInfo.errorCodeDescription}-${selectedTemplateInfo.errorCode})")
                            }
                        }
                        Resource.Loading -> {
                            FullScreenProgressbar()
                        }
                        is Resource.Success -> {
                            // templateContent reads only the first item of the result, so a
                            // successful load must hold at least one template.
                            templateContent(selectedTemplateInfo.result)
                        }
                        else -> {}
                    }
                }
            } else {
                // entertemplateContent keeps its typed text in remember inside this branch.
                // Turning typed text off removes it from composition and drops that text, while
                // the last value written into the transaction object stays there.
                entertemplateContent(viewModel)
            }
        }

        Box(
            modifier = Modifier
                .constrainAs(submitRef) {
                    top.linkTo(contentRef.bottom)
                }
                .wrapContentSize()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // Submit does not send anything; it only opens the confirmation dialog. It stays
                // disabled while areInputsValid is false.
                Button(onClick = {
                    openPreSMSSendDialog.value = true
                },
                    modifier = Modifier.padding(top = 10.dp),
                    enabled = areInputsValid.value,
                    content = {
                        Text(text = "Submit")
                    })
            }
        }

        // The confirm button sends the pending transaction, whether it carries a template or typed
        // text. The dialog closes after either button.
        if (openPreSMSSendDialog.value) {

            // Tapping outside the dialog or pressing back runs onDismissRequest, which closes it
            // without calling addSMSTransaction.
            AlertDialog(
                onDismissRequest = {
                    openPreSMSSendDialog.value = false
                },
                confirmButton = {
                    Button(
                        onClick = {
                            viewModel.addSMSTransaction()
                            openPreSMSSendDialog.value = false
                        }
                    ) {
                        Text("Yes")
                    }
                },
                dismissButton = {
                    Button(
                        onClick = {
                            openPreSMSSendDialog.value = false
                        }
                    ) {
                        Text("No")
                    }
                },
                title = {
                    Text(
                        text = "Conformation Box",
                        color = Color.Red,
                        fontWeight = FontWeight.Bold
                    )
                },
                text = {
                    Column {
                        Divider(
                            color = Color.Black,
                            thickness = (1.dp)
                        )
                        Text("Are you sure to sent SMS?")
                    }
                }
            )

        }

        // Shows the result of a send. A failure toasts its error body, Loading covers the screen
        // with a spinner, a Success with true leaves the screen, and a Success with false toasts a
        // fixed message.
        smsTransactionResponse.value?.let { smsTransaction ->
            when (smsTransaction) {
                is Resource.Failure -> {
                    // Keyed on the failure value, so the toast shows once for each new, unequal
                    // result rather than on every recomposition.
                    LaunchedEffect(smsTransaction) {
                        toast(context, smsTransaction.errorMsgBody)
                    }
                }
                Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    if (smsTransaction.result) {
                        // The constant key means the effect starts once while this branch stays
                        // composed, so the back stack is popped a single time even if the screen
                        // recomposes again.
                        LaunchedEffect(key1 = "smssent") {
                            navController.popBackStack()
                        }
                    } else {
                        // Keyed on the response, so the message repeats only when a different
                        // response value arrives.
                        LaunchedEffect(smsTransaction) {
                            toast(context, "OOPS issue occur while sending SMS in Queue")
                        }
                    }
                }
                else -> {}
            }
        }

    }
}

@Composable
fun Testing1() {
}

/**
 * Template card made of a menu for picking a saved template, an "OR" divider, and a checkbox that
 * switches the screen to typed text. Its selectedTemplate and isNewSMSText states are local and
 * start at "N/A" and false each time it enters composition. The checkbox does not read the view
 * model's flag back, so its first checked state does not reflect that flag.
 */
@Composable
fun TemplateDropDown(viewModel: SendSMSViewModel, templateItemArray: ArrayList<SMSTemplateItem>, onClick: () -> Unit) {

    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    // "N/A" is shown until a template is picked; the pick itself is recorded in the view model by
    // the menu items.
    val selectedTemplate = remember { mutableStateOf<String?>("N/A") }
    val isTemplateListExpanded = remember { mutableStateOf(false) }
    val isNewSMSText = remember { mutableStateOf(false) }
    // Tapping anywhere on the card calls onClick, while the template menu opens only from the icon
    // box.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            .clickable { onClick.invoke() }
    ) {
        Column(modifier = Modifier.padding(spacing.medium)) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "Select Template Name ( ${selectedTemplate.value} )",
                    modifier = Modifier.weight(0.9f),
                    style = MaterialTheme.typography.titleSmall
                )
                // The icon box takes a tenth of the row and opens the menu, which is anchored to
                // this box and shifted 76 dp left and 10 dp up. TemplateMenuItems returns a
                // function that is invoked at once with the menu's ColumnScope receiver, so its
                // items are placed in the dropdown's column.
                Box(
                    modifier = Modifier
                        .weight(0.1f)
                        .clickable { isTemplateListExpanded.value = true }
                ) {
                    Image(Icons.Filled.MoreVert, "Template_menu", modifier = Modifier.align(Alignment.TopEnd))
                    // Picking a template records it in the pending transaction and loads its text.
                    DropdownMenu(
                        expanded = isTemplateListExpanded.value,
                        onDismissRequest = { isTemplateListExpanded.value = false },
                        offset = DpOffset((-76).dp, (-10).dp),
                        content = {
                            TemplateMenuItems(
                                templateItemArray,
                                isNewSMSText,
                                viewModel,
                                isTemplateListExpanded,
                                selectedTemplate
                            )(this)
                        }
                    )
                }
            }
        }

        // The single Text has weight 1f, so it fills the row and TextAlign.Center centres "OR"
        // across the card.
        Column {
            val columnSpacing = MaterialTheme.spacing
            Row(verticalAlignment = Alignment.Top) {
                androidx.compose.material3.Text(
                    text = "OR",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(start = spacing.medium)
                .padding(end = spacing.medium)
        ) {
            Row(
                modifier = Modifier.padding(bottom = spacing.small),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Do You Want to Type SMS ?",
                    modifier = Modifier
                        .weight(0.9f)
                        .padding(top = 13.dp),
                    style = MaterialTheme.typography.titleSmall
                )
                // The box's own click handler is empty, so toggling happens only through the
                // checkbox's handler.
                Box(
                    modifier = Modifier
                        .weight(0.1f)
                        .clickable {
                        }
                ) {
                    // Toggling writes the flag to three places in order: the local checkbox state,
                    // the view model's isNewSMSText flow, which switches the content box in
                    // SendSMSMainEntry, and the isnewsmstext field of the pending transaction.
                    // That field is changed in place on the object the flow already holds, which
                    // does not replace the flow's value. validateTransactionPayload is therefore
                    // called afterwards so the check sees the updated object.
                    Checkbox(
                        checked = isNewSMSText.value,
                        onCheckedChange = {
                            isNewSMSText.value = it
                            viewModel.isNewSMSText.value = it
                            viewModel.smsTransactionDTO.value.isnewsmstext = it
                            viewModel.validateTransactionPayload()
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = MaterialTheme.colorScheme.primary,
                            uncheckedColor = Color.DarkGray,
                            checkmarkColor = Color.Cyan
                        )
                    )
                }
            }
        }
    }
}

/**
 * Shows the selected template's type name as the heading and its text as the body, both read from
 * element 0. An empty list throws IndexOutOfBoundsException. The edit icon's click handler is
 * empty, so this text cannot be changed here.
 */
@Composable
fun templateContent(templateItemArray: ArrayList<SMSTemplateItem>) {

    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium)
        ) {
            Row(
                modifier = Modifier.padding(bottom = spacing.small),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "SMS Text ( ${templateItemArray[0].smstemplatetype.name} )",
                    modifier = Modifier.weight(0.9f),
                    style = MaterialTheme.typography.titleSmall
                )
                Box(
                    modifier = Modifier
                        .weight(.1f)
                        .clickable {

                        }
                ) {
                    Image(Icons.Filled.Edit, "templatetext", modifier = Modifier.align(Alignment.TopEnd))
                }
            }

            // A 20 dp tall spacer with a 1 dp black border sits between the heading row and the
            // template text.
            Spacer(
                modifier = Modifier
                    .height(20.dp)
                    .border(1.dp, Color.Black)
            )

            Row {
                Text(text = templateItemArray[0].smstemplatetext)
            }
        }
    }

}

/**
 * Free-text version of the content card. The typed text lives in the local state smsContetnt,
 * which starts empty each time the card enters composition.
 */
@Composable
fun entertemplateContent(
    viewModel: SendSMSViewModel
) {

    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    var smsContetnt by remember { mutableStateOf("") }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium)
        ) {
            Row(
                modifier = Modifier.padding(bottom = spacing.small),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Enter SMS Text",
                    modifier = Modifier.weight(0.9f),
                    style = MaterialTheme.typography.titleSmall
                )
                Box(
                    modifier = Modifier
                        .weight(.1f)
                        .clickable {

                        }
                ) {
                    Image(Icons.Filled.Edit, "templatetext", modifier = Modifier.align(Alignment.TopEnd))
                }
            }

            Spacer(
                modifier = Modifier
                    .height(20.dp)
                    .border(1.dp, Color.Black)
            )

            Row {
                // Each keystroke updates the local text first, then newsmstext on the pending
                // transaction, then calls validateTransactionPayload, so validation always sees
                // the latest text. The field has a fixed height of 150 dp and shows up to 8 lines;
                // longer text scrolls inside it. Its transparent background colour lets the
                // theme's rectangle background show through.
                TextField(
                    value = smsContetnt,
                    onValueChange = {
                        smsContetnt = it
                        viewModel.smsTransactionDTO.value.newsmstext = it
                        viewModel.validateTransactionPayload()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                        .background(androidx.compose.material.MaterialTheme.colors.background, RectangleShape),
                    textStyle = androidx.compose.material.MaterialTheme.typography.subtitle1,
                    placeholder = {
                        Text(text = "Type your SMS here")
                    },
                    singleLine = false,
                    maxLines = 8,
                    colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
                )
            }
        }

    }

}

@Composable
fun Testing() {
}
