package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Serializable

/**
 * The user's metadata: the branches the user can sign in to, each with its sessions and shifts.
 */
@Serializable
data class Schoolinfo(
    val branchdetails: List<Branchdetail>,
    val loginusername: String = ""
)
