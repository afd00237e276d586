/*
 * Holds a student's fee summary decoded with kotlinx.serialization, pairing monthly entries and
 * session and other-item totals with an optional payment gateway and the student's details.
 */
package com.belnolia.smsapp.data.models.feepreview

import com.belnolia.smsapp.data.models.adminsettings.fee.PaymentGatewayInfo
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except month has a default, so input without month fails to decode, while other
 * missing keys become zero, empty, null or a blank studentinfo; prevsessionbal reads the key
 * prevsessionbalanceamount.
 */
@Serializable
data class FeePreview(
    val lastamountpaid: Double = 0.0,
    val month: List<Month>,
    @SerialName("prevsessionbalanceamount")
    val prevsessionbal: Double = 0.0,
    val prevsessionbalanceremark: String = "",
    val totalamountpaidtillnow: Double = 0.0,
    val totalbalanceamounttillnow: Double = 0.0,
    val totalpendingamountofsession: Double = 0.0,
    val otheritemlastamountpaid: Double=0.0,
    val otheritemtotalamountpaidtillnow: Double=0.0,
    val otheritemtotalbalanceamounttillnow: Double=0.0,
    val otheritems: List<OtherItem> = emptyList(),
    val paymentgateway:PaymentGatewayInfo? = null,

    val studentinfo: StudentSearchInfoItem = StudentSearchInfoItem(
        "", "", "", null, "", "", "", false, "", "", "", "", false, "", "", ""
    )
, ) {
}
