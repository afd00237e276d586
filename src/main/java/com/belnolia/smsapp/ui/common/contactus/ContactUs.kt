/*
 * Lays out the contact screen in a scrolling ConstraintLayout whose three blocks are placed by
 * constraint objects, each below the one before. The phone and e-mail rows read flows from
 * UserPreferences, and the ticket fields keep their text in remembered state. Each field pairs a
 * BringIntoViewRequester with a focus listener built from the coroutine scope, so that focusing a
 * field can scroll it into view.
 */
package com.belnolia.smsapp.ui.common.contactus

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * The contact-us screen of every role: a help card, the contact number and e-mail address the app
 * has saved for the school, and a ticket form whose fields scroll into view when focused. Tickets
 * can't be sent yet: submitting only asks the user to call or write instead.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContactUs() {
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    val coroutineScope = rememberCoroutineScope()
    // remember keeps one UserPreferences for the life of this composition, instead of building a
    // new one on each recomposition.
    val userPreferences = remember { UserPreferences(context) }
    // Both values start as null and change once their flows emit; until then the rows show empty
    // values through the ?: "" below.
    val mobile by userPreferences.mobile.collectAsState(initial = null)
    val email by userPreferences.email.collectAsState(initial = null)
    // The fields show only what these states hold, so typed text appears only through the updaters
    // given these states. remember keeps the text only while the screen stays in the composition.
    val subjectState = remember { mutableStateOf("") }
    val msgBodyState = remember { mutableStateOf("") }
    // There is one requester per field. Each is attached to its own field's modifier and handed to
    // that same field's focus listener, because mixing them up would scroll to the wrong field.
    val subjectBringIntoView = remember { BringIntoViewRequester() }
    val bodyBringIntoView = remember { BringIntoViewRequester() }

    // verticalScroll gives the requesters something to scroll; without it, the content could not
    // be moved into view.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The destructured order here is the help card, the contact rows and the ticket form,
        // matching the constraints below.
        val (refDashboard, refCallEmail, refTicket) = createRefs()

        // Help card
        Card(
            modifier = Modifier
                .constrainAs(refDashboard, ContactUsMainFillConstraints)
                .padding(spacing.medium)
                .clickable(onClick = SupportDashboardEmptyAction),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "Need Help?",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = "Call or e-mail us with the details of your issue and we will get back to you.",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Image(
                    painter = painterResource(id = R.drawable.contact_mail_ic),
                    contentDescription = "",
                    modifier = Modifier.size(60.dp)
                )
            }
        }

        // Call and e-mail
        Column(
            modifier = Modifier
                .constrainAs(refCallEmail, ContactUsMainBelowDashboard(refDashboard))
                .padding(horizontal = spacing.medium),
            verticalArrangement = Arrangement.spacedBy(spacing.small)
        ) {
            // CallUsEmptyAction does nothing, so tapping this row has no effect. A missing number
            // shows as an empty line.
            ContactUsInfoRow(R.drawable.ic_phone_blue_24, "Call Us", mobile ?: "", CallUsEmptyAction)
            ContactUsInfoRow(R.drawable.ic_email_blue_34, "Email Us", email ?: "", EmailUsEmptyAction)
        }

        // Ticket form
        Card(
            modifier = Modifier
                .constrainAs(refTicket, ContactUsMainBelowCallEmail(refCallEmail))
                .padding(spacing.medium),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(modifier = Modifier.padding(spacing.medium)) {
                Text(
                    text = stringResource(id = R.string.contact_us),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // singleLine keeps the subject on one line. Its focus listener is built with the
                // same requester the field registers just above it.
                OutlinedTextField(
                    value = subjectState.value,
                    onValueChange = CreateTicketSubjectUpdater(subjectState),
                    label = { Text(text = stringResource(id = R.string.contactus_subject)) },
                    singleLine = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewRequester(subjectBringIntoView)
                        .onFocusEvent(CreateTicketSubjectFocusListener(coroutineScope, subjectBringIntoView))
                )
                // minLines = 5 makes the body at least five lines tall even when empty, and it
                // still grows as text is added.
                OutlinedTextField(
                    value = msgBodyState.value,
                    onValueChange = CreateTicketBodyUpdater(msgBodyState),
                    label = { Text(text = stringResource(id = R.string.contactus_body)) },
                    minLines = 5,
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewRequester(bodyBringIntoView)
                        .onFocusEvent(CreateTicketBodyFocusListener(coroutineScope, bodyBringIntoView))
                )
                Spacer(modifier = Modifier.height(spacing.medium))
                Button(
                    onClick = CreateTicketToastAction(context),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(id = R.string.contactus_submit_button))
                }
            }
        }
    }
}

/**
 * Shared layout for the call and e-mail rows. icon is a drawable resource id, and the whole card
 * takes the click, not just the icon.
 */
@Composable
private fun ContactUsInfoRow(icon: Int, label: String, value: String, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint paints the icon in the main colour, whatever colours the drawable has.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                tint = mainColor
            )
            Column(modifier = Modifier.padding(start = 10.dp)) {
                Text(text = label, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                // value is shown as given, so an empty string leaves a blank line under the label.
                Text(text = value, color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
