/*
 * Models one calendar event for kotlinx serialization, keeping start and end dates both as strings
 * and as day, month and year numbers.
 */
package com.belnolia.smsapp.data.models.calender

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing a field decodes to an empty string, zero or false
 * instead of failing.
 */
@Serializable
data class CalenderInfoItem(
    var description: String = "",
    var enddate: String = "",
    var endday: Int = 0,
    var endmonth: Int = 0,
    var endyear: Int = 0,
    var eventcreatedon: String = "",
    var eventtypecolor: String = "",
    var eventtypeid: Int = 0,
    var eventtypename: String = "",
    var eventtypewebappid: String = "",
    var id: Int = 0,
    var name: String = "",
    var startdate: String = "",
    var startday: Int = 0,
    var startmonth: Int = 0,
    var startyear: Int = 0,
    var status: Int = 0,
    var webappid: String = "",
    var singledayevent: Boolean = false,
    var ispublished: Boolean = false,
    var publishedstatus: String = "",
    var publisheddate: String = ""
)
