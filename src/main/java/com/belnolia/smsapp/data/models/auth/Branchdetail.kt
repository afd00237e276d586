/*
 * Holds one branch's details as a serializable data class, with nested session and shift detail
 * lists.
 */
package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Serializable

/**
 * Decoding needs every property except studentname, which becomes null when missing.
 */
@Serializable
data class Branchdetail(
    val dataacess: String,
    val name: String,
    val sessiondetails: List<Sessiondetail>,
    val shift: String,
    val shiftdetails: List<Shiftdetail>,
    val shortname: String,
    val webappid: String,
    val logintypecode: String,
    val logintype: String,
    val studentname:String?=null,
    val logourl: String
)
