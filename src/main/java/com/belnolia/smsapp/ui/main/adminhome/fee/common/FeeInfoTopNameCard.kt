/*
 * Renders a clickable header card for the fee screens that shows a student's name, class, section
 * and identifiers above two side-by-side amounts, last paid and last balance. Tapping anywhere on
 * the card opens the student's all-fee-transactions screen. The isOtherPaymnets flag adds an extra
 * heading above the student line. The offline ledger number is shown only when it parses to a
 * positive integer. Each Text in a row gets weight 1f, so the rows split the width evenly and each
 * amount sits above its label.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun feeInfoTopNameHolder(
    studentName:String,
    className:String,
    sectionName:String,
    lastamountpaid:Double,
    totalbalanceamounttillnow:Double,
    navController: NavController,
    schoolAdmno:String,
    offlinefeeledgerno:String,
    isOtherPaymnets: Boolean=false
) {
    // Theme spacing values drive every padding in the card, so spacing changes in the theme apply
    // here too.
    val myAppDimens = MaterialTheme.spacing

    // Padding comes before clickable in the chain, so the tap area excludes the outer margin.
    // There is no bottom padding, so the card sits flush against whatever follows it.
    Card(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = myAppDimens.medium, top = myAppDimens.medium, end = myAppDimens.medium)
        .clickable {
            // Navigates to a fixed route without putting any of this card's values into it.
            navController.navigate(route = AdminAppScreen.StudentFeeProfile.StudentAllFeeTransaction.route)
        }
   ) {
        Column {
            // Only other-payment screens pass true. The default false hides both the heading and
            // its divider.
            if(isOtherPaymnets){
                Row() {
                    Text(
                        text = "Other's Payment Info",
                        modifier = Modifier
                            .padding(top = myAppDimens.small)
                            .weight(1f),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                Divider(modifier = Modifier.padding(bottom = myAppDimens.small))
            }
            Row() {
                Text(
                    text = "$studentName ( $className - $sectionName )",
                    modifier = Modifier
                        .padding(top = myAppDimens.small)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Row() {
                val uidText: String
                // The ledger number must be a decimal integer string, because toInt throws
                // otherwise. With admno "A12", ledger "57" gives "UID - A12 ( 57 )", while "0" or
                // a negative value gives just "UID - A12".
                if(offlinefeeledgerno.toInt() > 0)
                    uidText = "UID - $schoolAdmno ( $offlinefeeledgerno )"
                else
                    uidText = "UID - $schoolAdmno"
                Text(
                    text = uidText,
                    modifier = Modifier
                        .padding(top = myAppDimens.small)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // Separates the identity lines from the amount section below.
            Divider(modifier = Modifier.padding(bottom = myAppDimens.small))
            //last paid bal amounts holder
            Row() {
                // Prints the Double's default text form, so 1500.0 shows as "₹ 1500.0" with no
                // rounding or grouping.
                Text(
                    text = "₹ $lastamountpaid",
                    modifier = Modifier
                        .padding(top = myAppDimens.small)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    text = "₹ $totalbalanceamounttillnow",
                    modifier = Modifier
                        .padding(top = myAppDimens.small)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )

            }
            //last paid bal text
            Row() {
                // Sits in the same half-width column as the last-paid amount above it, because
                // both use weight 1f.
                Text(
                    text = "Last Paid",
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Sits under the total balance amount, using the same even split as that row.
                Text(
                    text = "Last Balance",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

        }

    }
}
