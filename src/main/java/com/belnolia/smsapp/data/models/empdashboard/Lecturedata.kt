package com.belnolia.smsapp.data.models.empdashboard

import kotlinx.serialization.Serializable

/**
 * A subject the employee teaches. classwithsections lists the classes it is taught in, each as
 * "divname@divcode@classcode", separated by the app's CHECK constant.
 */
@Serializable
data class Lecturedata(
    val subjname: String = "",
    val classofsubname: String = "",
    val classwithsections: String = ""
)
