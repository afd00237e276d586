/*
 * Groups a mobile number, name and webappid into one serializable record.
 */
package com.belnolia.smsapp.data.models.smsreport

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs all three.
 */
@Serializable
data class Byname(val mobile:String,val name:String,val webappid:String)
