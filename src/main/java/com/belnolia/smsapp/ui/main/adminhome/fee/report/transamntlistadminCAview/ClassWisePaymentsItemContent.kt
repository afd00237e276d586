package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.feetransinfo.Classlist

private class ClassWisePaymentsItemContent(
    private val items: List<Classlist>

) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {

        // Index must be within items, or this lookup throws.
        val item = items[index]
        val classname = item.classname


        // Draws one SectionWisePayAmount per section, so an empty sectionlist shows nothing for
        // this class.
        item.sectionlist.forEach { it ->
            val sectioname = it.sectioname

            // Headline example: class "5" with section "A" gives "Payments Info for 5-(A)".
            SectionWisePayAmount(
                totalAmount = it.totalamount,
                totalOnlineAMT = it.totalonlineamount,
                totalCashAMT =it.totalcashamount,
                feeAMT = it.feepaymentamount,
                feeOnlineAMT = it.feepaymentonlineamount,
                feeCashAMT = it.feepaymentcashamount,
                otherAMT = it.otherpaymentamount,
                otherOnlineAMT = it.otherpaymentonlineamount,
                otherCashAMT = it.otherpaymentcashamount,
                headLineSectionWise = "Payments Info for " +  classname + (("-")) +"("+ sectioname+")"
            )


        } //sections

    }

}
