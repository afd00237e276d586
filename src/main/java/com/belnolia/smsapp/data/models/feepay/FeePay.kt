/*
 * Holds one fee payment record as a kotlinx-serialization data class with amounts, selected months
 * and other items, payment mode, transaction details and optional student info; every field has a
 * default, so a JSON object missing any key still decodes.
 */
package com.belnolia.smsapp.data.models.feepay

import com.belnolia.smsapp.data.models.feepreview.Month
import com.belnolia.smsapp.data.models.feepreview.OtherItem
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeePay(
    var admissionid: String = "",
    var classid: String = "",
    var finalamount: Double = 0.0,
    var month: List<Month> = emptyList(),
    var newbalance: Double = 0.0,
    var otheritems: List<OtherItem> = emptyList(),
    var payamount: Double = 0.0,

    //addithional
    var isdiscount: Boolean = false,
    var discountamount: Double = 0.0,
    var isotheritempayments: Int = 0,
    var paymode: Int = 0,
    var paymodename: String = "",
    @SerialName("prevbalance")
    var prevBalance: Double = 0.0,
    var receiptno: String = "",
    var sectionid: String = "",
    var transactiontype: Int = 0,
    var transactiontypename: String = "",
    @SerialName("transactionremark")
    var transactionremarks: String = "",
    var totalamountwithoutax: Double = 0.0,
    var taxamount: Double = 0.0,
    var transactiondate: String = "",
    var transactionmonth: String = "",
    var isbackdateentry: Boolean = false,
    var gatewaytransactioncharge : Double = 0.0,


    var studentinfo : StudentSearchInfoItem? = null,

    //Cop
    var copcashamount : Double = 0.0,
    var coponlineamount : Double = 0.0
)
