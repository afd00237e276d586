package com.belnolia.smsapp.ui.main

import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.Schoolinfo
import com.belnolia.smsapp.ui.AuthAppScreen

suspend fun navigateAfterValidation(resource: Resource<Schoolinfo>, navController: NavController, userID: String,authViewModel: AuthViewModel) {
    // Only a Success may be passed in; any other Resource throws ClassCastException here. An empty
    // branch list, or a single branch with no session or no shift, does nothing.
    val result = (resource as Resource.Success).result
    if (result.branchdetails.size > 1) {
        // With several branches, the user picks one. Popping ValidateOTP inclusively keeps Back
        // from returning to OTP entry.
        navController.navigate(AuthAppScreen.Auth.SelectAccount.route + "/$userID") { popUpTo(
            AuthAppScreen.Auth.ValidateOTP.route){
            inclusive = true
        } }
    } else if (result.branchdetails.size == 1 && result.branchdetails[0].sessiondetails.isNotEmpty() && result.branchdetails[0].shiftdetails.isNotEmpty()) {

        val webid = result.branchdetails[0].webappid
        // Only the first session and shift are used.
        val SessionId =result.branchdetails[0].sessiondetails[0].webappid
        val shiftid = result.branchdetails[0].shiftdetails[0].webappid
        val branchname = result.branchdetails[0].name
        val loginroleName  = result.loginusername
        val shiftname = result.branchdetails[0].shiftdetails[0].shifttypename
        val sessionName = result.branchdetails[0].sessiondetails[0].sessionname

        authViewModel.CreateSessionV3(webid,SessionId,shiftid,branchname,
            loginroleName,shiftname,sessionName,userID,userID)
    }
}
