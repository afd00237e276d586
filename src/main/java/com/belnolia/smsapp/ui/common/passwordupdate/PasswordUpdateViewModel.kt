/*
 * Backs the password-change screen. It loads the stored session once when created and exposes it,
 * runs the password-change request and publishes its progress and result as a StateFlow, and
 * performs logout. Both flows start at null, and null means there is nothing to show yet.
 */
package com.belnolia.smsapp.ui.common.passwordupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.user.ResetPassPayload
import com.belnolia.smsapp.data.models.user.ResetPasswordResp
import com.belnolia.smsapp.data.repo.auth.Login
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.user.User
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PasswordUpdateViewModel @Inject constructor(
    private val userRepo: User,
    private val prefrepository: UserPref,
    private val authrepository: Login
) : ViewModel() {
    /**
     * Field-injected after construction. Only logout reads it, and Kotlin throws if that happens
     * before injection.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore

    init {
        init()
    }

    private fun init() = viewModelScope.launch {
        getSesionData()
    }

    private suspend fun getSesionData() {
        _userInfoFromDataStore.value = prefrepository.GetUserSessionData()
    }

    private val _resetPassResult = MutableStateFlow<Resource<ResetPasswordResp>?>(null)
    val resetPassResult = _resetPassResult

    /**
     * Loading is published before the suspend call so observers can show progress. The Resource
     * returned by the repository then replaces it.
     */
    fun resetPassword(item: ResetPassPayload) = viewModelScope.launch {
        _resetPassResult.value = Resource.Loading
        _resetPassResult.value = userRepo.PasswordChange(item)
    }

    /**
     * Setting the result back to null stops a result that was already handled from being acted on
     * again when the flow is next collected.
     */
    fun resetResetPassResult() {
        _resetPassResult.value = null
    }

    // Clears the local session first, then tells the server if a user id was stored
    fun logout() = viewModelScope.launch {
        val userId = prefrepository.GetUserSpecificKeyData("USERID")
        userPreferences.clear()
        if (!userId.isNullOrEmpty())
            authrepository.logout(userId)
    }

}
