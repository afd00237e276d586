/*
 * Builds a multi-line summary of an SMS transaction and shows it as one Text inside a row. The
 * class name comes from the first class mapping, but only when the audience type is "CLASS" in any
 * letter case and mappings exist; otherwise it is "Not Applicable". The section name uses the same
 * test, and also needs that first class to have a non-empty section list, in which case it takes
 * the first section.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import com.belnolia.smsapp.data.models.smsreport.SMSTransaction

@Composable
fun SMSTransactionInfoText(smsTransactionDTOInfo: State<SMSTransaction>) {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // uppercase() makes the test ignore case, so "class" and "Class" also match.
        val className = if (smsTransactionDTOInfo.value.audiencetypename.uppercase() == "CLASS"
            && smsTransactionDTOInfo.value.classmapping != null
        )
            smsTransactionDTOInfo.value.classmapping?.get(0)?.classname
        else
            "Not Applicable"

        // The section is only shown for class audiences whose first class has sections
        val sectionName = if (className != "Not Applicable")
            if (smsTransactionDTOInfo.value.audiencetypename.uppercase() == "CLASS"
                && smsTransactionDTOInfo.value.classmapping != null
                && !smsTransactionDTOInfo.value.classmapping?.get(0)?.section.isNullOrEmpty()
            )
                smsTransactionDTOInfo.value.classmapping?.get(0)
                    ?.section?.get(0)?.sectionname.toString()
            else
                "Not Applicable"
        else "Not Applicable"

        // For example, audience "CLASS", template "Fees", class "5A" and section "B" give the
        // lines "SMS For - CLASS", "Template - Fees", "Class Name - 5A" and "Section Name - B",
        // then a trailing newline.
        val smsTransactionInfoText = "SMS For    - ${smsTransactionDTOInfo.value.audiencetypename} " +
                "\nTemplate   - ${smsTransactionDTOInfo.value.templatename}  " +
                "\nClass Name - $className " +
                "\nSection Name - $sectionName " +
                "\n"

        Text(
            text = smsTransactionInfoText,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
