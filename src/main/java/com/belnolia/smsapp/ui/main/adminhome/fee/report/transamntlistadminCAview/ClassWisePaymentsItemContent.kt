/*
 * Draws one card per section of a class entry in the fee report, passing that section's total, fee
 * and other payment amounts, each split into online and cash, to SectionWisePayAmount.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.feetransinfo.Classlist

/**
 * The payments of one class, one card per section.
 */
@Composable
fun LazyItemScope.classListItem(item: Classlist) {

    val classname = item.classname


    item.sectionlist.forEach { it ->
        val sectioname = it.sectioname

        // For class "X" and section "A" the header reads "Payments Info for X-(A)". An empty
        // section list draws no card.
        SectionWisePayAmount(
            totalPayment = it.totalamount,
            totalOnlinePayment = it.totalonlineamount,
            totalCashPayment =it.totalcashamount,
            feePayment = it.feepaymentamount,
            feeOnlinePayment = it.feepaymentonlineamount,
            feeCashPayment = it.feepaymentcashamount,
            otherPayment = it.otherpaymentamount,
            otherOnlinePayment = it.otherpaymentonlineamount,
            otherCashPayment = it.otherpaymentcashamount,
            headerText = "Payments Info for " +  classname + (("-")) +"("+ sectioname+")"
        )


    } //sections

}
