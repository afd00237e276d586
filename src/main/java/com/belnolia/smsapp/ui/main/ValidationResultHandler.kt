/*
 * Acts on a successful validation result: when appenabled is false it writes a refusal message
 * into the shared response state, otherwise it navigates to the password route with the user ID
 * appended.
 */
package com.belnolia.smsapp.ui.main

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.UserValidation

internal class ValidationResultHandler(
    private val resource: Resource<UserValidation>,
    private val navController: NavController,
    private val apiResponseState: MutableState<String>,
    private val userIdState: MutableState<String>
) {
    operator fun invoke() {
        // The cast throws if the resource is not a Success, so this must be invoked only for that
        // case.
        val result = (resource as Resource.Success).result
        // For example, with user ID abc123 and appenabled true, the route becomes
        // validatepassword/abc123.
        if (!result.appenabled) {
            apiResponseState.value = "You are not allowed to login on App"
        } else navController.navigate("validatepassword/" + userIdState.value)
    }
}
