/*
 * Drives sign-in and session setup: it validates a user by ID, password or OTP, fetches the user's
 * school metadata, obtains a tenant token for a branch, session and shift, saves the result to
 * UserPreferences and opens the home activity for the user's role. Nearly every repository call
 * follows one pattern: the private MutableStateFlow is set to Resource.Loading, then replaced with
 * the repository's Resource result, and screens observe the public StateFlow. The two chained
 * logins share state. One runs userValidationbyOTPV2, then handleUserMetaData, then
 * handleTenantToken; the other runs userLoginV3 and later CreateSessionV3. Both use
 * _userLoginProcess, _userValidationForLogin, the metadata flows and _tenantToken. Construction
 * checks connectivity and, when online, loads the stored session and the unread notification
 * count, while FCM token updates run alongside on Dispatchers.IO.
 */
package com.belnolia.smsapp.ui.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.auth.BearerToken
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.auth.OTP
import com.belnolia.smsapp.data.models.auth.Schoolinfo
import com.belnolia.smsapp.data.models.auth.TennatToken
import com.belnolia.smsapp.data.models.auth.UserValidation
import com.belnolia.smsapp.data.models.notificationhistory.NotificationHistoryItem
import com.belnolia.smsapp.data.repo.auth.Login
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.ui.main.adminhome.HomeActivity
import com.belnolia.smsapp.ui.utils.startNewActivity
import com.belnolia.smsapp.ui.utils.toast
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The application Context, not an Activity, is what every toast, connectivity check and
 * startNewActivity call here receives.
 */
class AuthViewModel @Inject constructor(
    internal val repository:Login,
    private val notificationRepo: Notification,
    private val prefrepository: UserPref,
    @ApplicationContext private val context: Context
) : ViewModel(){


    /**
     * Filled by field injection rather than the constructor; every clear and save of session data
     * below goes through it.
     */
    @Inject
    lateinit var userPreferences: UserPreferences


    var otp:MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Set only by saveUserSession: true after clear and save both succeed, false if either throws.
     */
    val isSessionSaved: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Compose state: getNotificationCount sets it to the number of unread items fetched,
     * updateUnreadCount overwrites it and resetUnreadCount zeroes it.
     */
    val unreadCount = mutableStateOf<Int>(0)
    /**
     * Stays empty when the construction-time check found a network, otherwise holds the same
     * message shown in the toast.
     */
    val isInternetAvailableMsg = mutableStateOf("")


    // New StateFlow to hold login and API call processing state
    private val _userLoginProcess = MutableStateFlow<Resource<Boolean>?>(null)
    /**
     * Tracks the whole chained login: Loading from the start of userValidationbyOTPV2 or
     * userLoginV3, back to null on a failure, unknown role or reset; no code here sets it to
     * Success.
     */
    val userLoginProcess = _userLoginProcess

    private val _userValidationById=MutableStateFlow<Resource<UserValidation>?>(null)
    val userValidationById: StateFlow<Resource<UserValidation>?> = _userValidationById

    /**
     * Result of the password login (type CRED); the OTP logins write to _userValidationForLogin
     * instead.
     */
    private val _userValidationByCred=MutableStateFlow<Resource<BearerToken>?>(null)
    val userValidationByCred: StateFlow<Resource<BearerToken>?> = _userValidationByCred

    private val _generateOTP=MutableStateFlow<Resource<OTP>?>(null)
    val generateOTP: StateFlow<Resource<OTP>?> = _generateOTP

    /**
     * Shared by userValidationbyOTP, userValidationbyOTPV2 and userLoginV3, so whichever of them
     * ran last decides what observers see.
     */
    private val _userValidationForLogin=MutableStateFlow<Resource<BearerToken>?>(null)
    val userValidationForLogin: StateFlow<Resource<BearerToken>?> = _userValidationForLogin

    /**
     * Metadata for the V2 path, written by getTenantMetaData and handleUserMetaData;
     * handleUserMetaData sets it to null rather than a Failure on error.
     */
    private val _userMetaData=MutableStateFlow<Resource<Schoolinfo>?>(null)
    val userMetaData: StateFlow<Resource<Schoolinfo>?> = _userMetaData

    /**
     * Written by getTenantToken, handleTenantToken and CreateSessionV3, and set to null when a
     * token arrives but the role matches no home screen.
     */
    private val _tenantToken=MutableStateFlow<Resource<TennatToken>?>(null)
    val tenantToken: StateFlow<Resource<TennatToken>?> = _tenantToken

    internal val _fcmToken=MutableStateFlow<Resource<Boolean>?>(null)
    val fcmToken: StateFlow<Resource<Boolean>?> = _fcmToken

    private val _notificationHistoryCount=MutableStateFlow<Resource<ArrayList<NotificationHistoryItem>>?>(null)
    val notificationHistoryCount: StateFlow<Resource<ArrayList<NotificationHistoryItem>>?> = _notificationHistoryCount

    private val _notificationHistoryReaded=MutableStateFlow<Resource<Boolean>?>(null)
    val notificationHistoryReaded: StateFlow<Resource<Boolean>?> = _notificationHistoryReaded

    /**
     * Seconds left on the countdown; starts at 60 and is restored to 60 by resetTimer.
     */
    private val _timerValue = MutableStateFlow(60) // Start time
    val timerValue = _timerValue

    /**
     * Stored session read from preferences during construction, only when the device was online
     * then.
     */
    private val _userInfoFromDataStoreV4=MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStoreV4: StateFlow<Resource<LocalData>?> = _userInfoFromDataStoreV4

    /**
     * Metadata for the V4/V3 path, written by getUserMetaDataV4 and handleUserMetaDataV3.
     */
    private val _userMetaDataV4=MutableStateFlow<Resource<Schoolinfo>?>(null)
    val userMetaDataV4: StateFlow<Resource<Schoolinfo>?> = _userMetaDataV4


    /**
     * Runs once per ViewModel instance: without a usable network neither the session nor the
     * notification count is loaded, and nothing here retries later.
     */
    init {
        isInternetAvailableMsg.value=""
            if (isNetworkAvailable(context = context)) {

                init()
            }
            else{
                isInternetAvailableMsg.value="Please switch on your Internet"
                Toast.makeText(context,"Please switch on your Internet", Toast.LENGTH_SHORT).show()

            }






    }


    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport; no active
     * network, no capabilities or any other transport gives false. It checks the transport, not
     * whether the internet is actually reachable.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }



    /**
     * Counts down once per second until the value reaches 0, so from 60 it takes about 60 seconds.
     * It starts from the current value, so once at 0 it does nothing until resetTimer runs, and
     * each call launches its own loop.
     */
    fun startTimer() = viewModelScope.launch {

            while (_timerValue.value > 0) {
                delay(1000L) // Wait for 1 second
                _timerValue.value -= 1 // Decrement the timer value

        }
    }

    fun resetTimer() {
        _timerValue.value = 60 // Reset timer value to 60 seconds

    }

    /**
     * Both calls launch their own coroutines, so the session load and the notification fetch run
     * concurrently and neither waits for the other.
     */
    private fun init() =viewModelScope.launch {
        getSesionDataV4()
        getNotificationCount()

    }


    //V4




    private suspend fun getSesionDataV4()=viewModelScope.launch {
        // This body runs as a separate child coroutine in viewModelScope, so the caller resumes
        // before the session data arrives.
        _userInfoFromDataStoreV4.value=Resource.Loading
        _userInfoFromDataStoreV4.value=prefrepository.GetUserSessionData()
    }

    /**
     * Launches its work and returns the Job at once; the suspend modifier does not make callers
     * wait for the metadata to land in _userMetaDataV4.
     */
    suspend fun getUserMetaDataV4(userId: String) = viewModelScope.launch{

        _userMetaDataV4.value=Resource.Loading
        _userMetaDataV4.value=repository.UserMetaData(userId)

    }

    fun updateUnreadCount(newCount: Int) {
        unreadCount.value = newCount
    }

    /**
     * Zeroes the local count immediately; notificationHistoryReaded then tells the server the
     * history was read about two seconds later.
     */
    fun resetUnreadCount() {
        unreadCount.value = 0
        notificationHistoryReaded()
    }


    /**
     * Same as ValidateUserbyID but runs in the caller's coroutine, so the caller resumes only
     * after _userValidationById holds the final result.
     */
    suspend fun ValidateUserbyIDSuspend(userid: String) {

        _userValidationById.value= Resource.Loading
        _userValidationById.value=repository.ValidateUser(userid)

    }

    fun ValidateUserbyID(userid: String) = viewModelScope.launch {

        _userValidationById.value= Resource.Loading
        _userValidationById.value=repository.ValidateUser(userid)

    }

    fun userValidationbyCred(userid: String,password:String) = viewModelScope.launch {

        _userValidationByCred.value=Resource.Loading
        _userValidationByCred.value=repository.login(userid,password,"CRED")

    }

    /**
     * Stores only the OTP request result; this does not start or reset the countdown timer.
     */
    fun generateOTP(userid:String)= viewModelScope.launch {
        _generateOTP.value=Resource.Loading
        _generateOTP.value=repository.GenerateOTP(userid)
    }

    fun userValidationbyOTP(userid: String,otp:String) = viewModelScope.launch {
        _userValidationForLogin.value=Resource.Loading
        _userValidationForLogin.value=repository.login(userid,otp,"OTP")
    }

    /**
     * The FCM listener is only registered here and fires later, independent of the metadata call;
     * the token update runs on Dispatchers.IO only when Firebase returned a token successfully,
     * and a failed token fetch is skipped without any state change.
     */
    fun getTenantMetaData(userid:String)= viewModelScope.launch {
        _userMetaData.value=Resource.Loading
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                viewModelScope.launch(Dispatchers.IO) {
                    updateFcmTokenForTenantMetaData(userid,task)
                }
            }

        }
        _userMetaData.value=repository.UserMetaData(userid)

    }

    /**
     * Takes the three webappid values picked from the user's branch, session and shift details.
     */
    fun getTenantToken(schoolId:String,sessionId:String,shiftId:String)= viewModelScope.launch {

        _tenantToken.value=Resource.Loading
        _tenantToken.value=repository.TenantTokenGet(schoolId,sessionId,shiftId)


    }

    fun saveUserSession(
        tenantToken: String,
        schoolName : String,
        loggedInUserName : String,
        shiftName : String,
        sessionName : String,
        loggedInUserToken : String,
        loggedInUserRole : String,
        userid:String
    ) = viewModelScope.launch {
        // clear() runs before saving, so if saveTenantDetails throws, the old session is already
        // gone and isSessionSaved becomes false.
        try {
            userPreferences.clear()
            userPreferences.saveTenantDetails(
                tenantToken, schoolName,
                loggedInUserName, shiftName, sessionName,
                loggedInUserToken,loggedInUserRole,userid
            )
            isSessionSaved.value = true // Set to true on success
        } catch (e: Exception) {
            isSessionSaved.value = false // Set to false on failure
        }
    }

    fun logout()= viewModelScope.launch {
        // The ID is read first so it is still at hand after the local preferences are cleared;
        // local data is cleared even when the server logout is skipped for an empty ID.
        var userId:String=prefrepository.GetUserSpecificKeyData("USERID")
      userPreferences.clear()
        if(!userId.isNullOrEmpty()) {
            repository.logout(userId)
        }

    }

    fun clearOldSessionData() = viewModelScope.launch {
        userPreferences.clear()

    }

    fun getNotificationCount()= viewModelScope.launch {
        // A stored tenant token is required: an empty value or the literal text "null" skips the
        // fetch, leaving the flow and unreadCount untouched.
        var tenantToken:String=prefrepository.GetUserSpecificKeyData("TENANT_TOKEN")
        if(tenantToken.length>0&&tenantToken!="null"){
            _notificationHistoryCount.value=Resource.Loading
            // Fetched with arguments 1 and 20; the unread count below comes from this one fetched
            // list only.
            val response=notificationRepo.getNotificationHistory(1,20)
            if(response is Resource.Success){

                // Counts items whose isread is false, e.g. 20 items with 5 unread gives 5.
                unreadCount.value = response.result.count { !it.isread }
                _notificationHistoryCount.value=response
            }
            else{
                _notificationHistoryCount.value=response
            }


        }

    }

    fun notificationHistoryReaded() = viewModelScope.launch {
        // Waits two seconds before marking the history read on the server.
        delay(2000)
        _notificationHistoryReaded.value=Resource.Loading
        _notificationHistoryReaded.value=notificationRepo.notificationHistoryReaded()

    }




    /**
     * First step of the V2 chain: a successful OTP login passes its token and role to
     * handleUserMetaData, which fetches metadata, registers FCM and then obtains the tenant token
     * and opens a home screen.
     */
    fun userValidationbyOTPV2(userid: String, otp: String) = viewModelScope.launch {
        _userLoginProcess.value = Resource.Loading
        _userValidationForLogin.value = Resource.Loading
        when (val loginResult = repository.login(userid, otp, "OTP")) {
            is Resource.Success -> {
                _userValidationForLogin.value = loginResult
                handleUserMetaData(userid, loginResult.result)
            }

            is Resource.Failure -> {
                _userValidationForLogin.value = loginResult
                // Clearing to null rather than Failure ends the in-progress state; the error
                // itself is kept in _userValidationForLogin.
                _userLoginProcess.value = null
            }

            is Resource.Loading -> {
                _userValidationForLogin.value = loginResult
                _userLoginProcess.value = Resource.Loading
            }
        }
    }



    /**
     * Runs in the caller's coroutine, so handleTenantToken completes before
     * userValidationbyOTPV2's coroutine ends.
     */
    private suspend fun handleUserMetaData(userId: String, validationData: BearerToken) {
        _userMetaData.value = Resource.Loading
        when (val metaDataResult = repository.UserMetaData(userId)) {
            is Resource.Success -> {
                _userMetaData.value = metaDataResult

                // FCM registration only attaches a listener and does not delay the tenant-token
                // step.
                handleFCMToken(userId)
                handleTenantToken(
                    userId,
                    metaDataResult.result,
                    validationData.token,
                    validationData.role
                )
            }

            is Resource.Failure -> {
                // Both are reset to null so the screen leaves its loading state without a stored
                // error.
                _userMetaData.value = null
                _userLoginProcess.value = null
            }

            else -> Unit // Handle loading state if needed
        }
    }


    fun resetUserMetaData() {
        _userValidationForLogin.value = null
        _userMetaData.value = null
    }

    fun resetUserLoginProcess() {
        _userLoginProcess.value = null
    }

    fun resetUserValidation() {
        _userValidationById.value=null

    }


    /**
     * Attaches a listener to the Firebase token task; on success the update runs on
     * Dispatchers.IO, on failure nothing happens.
     */
    private fun handleFCMToken(userId: String) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                viewModelScope.launch(Dispatchers.IO) {
                    updateFcmTokenFromHandleFcm(userId, task)
                }
            }
        }
    }


    private suspend fun handleTenantToken(
        userId: String,
        schoolInfo: Schoolinfo,
        userToken: String,
        userRole: String
    ) {
        // Only a single-branch account with at least one session and one shift goes on to fetch
        // a tenant token.
        if (schoolInfo.branchdetails.size == 1 &&
            schoolInfo.branchdetails[0].sessiondetails.isNotEmpty() &&
            schoolInfo.branchdetails[0].shiftdetails.isNotEmpty()
        ) {
            // Always takes the first session and shift, e.g. a branch with 2 sessions and 3 shifts
            // uses sessiondetails[0] and shiftdetails[0].
            val details = schoolInfo.branchdetails[0]
            val schoolId = details.webappid
            val sessionId = details.sessiondetails[0].webappid
            val shiftId = details.shiftdetails[0].webappid
            val schoolName = details.name
            val loggedInUserName = schoolInfo.loginusername
            val shiftName = details.shiftdetails[0].shifttypename
            val sessionName = details.sessiondetails[0].sessionname

            _tenantToken.value = Resource.Loading
            when (val tokenResult = repository.TenantTokenGet(schoolId, sessionId, shiftId)) {
                is Resource.Success -> {
                    _tenantToken.value = tokenResult
                    val tenatToken = tokenResult.result.details
                    // A Success whose details is null or empty stores nothing and opens no screen.
                    if (!tenatToken.isNullOrEmpty()) {
                        // The session is saved before the role check, so it stays saved even when
                        // the role matches no home screen.
                        userPreferences.clear()
                        userPreferences.saveTenantDetails(
                            tenatToken,
                            schoolName,
                            loggedInUserName,
                            shiftName,
                            sessionName,
                            userToken,
                            userRole,
                            userId
                        )
                        // Matching is case-insensitive through uppercase(), e.g. "Teacher" opens
                        // the employee home, while ADMIN opens the adminhome HomeActivity.
                        when (userRole.uppercase()) {
                            "ADMIN" -> startNewActivity(context, HomeActivity::class.java)
                            "STUDENT" -> startNewActivity(
                                context,
                                com.belnolia.smsapp.ui.main.studenthome.HomeActivity::class.java
                            )

                            "TEACHER" -> startNewActivity(
                                context,
                                com.belnolia.smsapp.ui.main.employeehome.HomeActivity::class.java
                            )

                            "QRSCANNER" -> startNewActivity(
                                context,
                                com.belnolia.smsapp.ui.main.qrattendencehome.HomeActivity::class.java
                            )

                            else -> {
                                _userLoginProcess.value = null
                                _tenantToken.value = null
                                toast(context, "Please Try Again...")
                            }
                        }
                    }
                }

                else -> {
                    _tenantToken.value = tokenResult
                }
            }
        }
    }

    /**
     * First step of the V3 chain: the login type is passed through unchanged. On success, all
     * preferences are cleared, the token, refresh token and role are saved, and metadata is
     * fetched into _userMetaDataV4. Getting the tenant token and opening a home screen happen
     * later in CreateSessionV3.
     */
    fun userLoginV3(userid: String, otp: String, loginType: String) = viewModelScope.launch {
        _userLoginProcess.value = Resource.Loading
        _userValidationForLogin.value = Resource.Loading

        when (val loginResult = repository.login(userid, otp, loginType)) {
            is Resource.Success -> {
                _userValidationForLogin.value = loginResult
                userPreferences.clear()
                userPreferences.saveAuthResponse(
                    loginResult.result.token,
                    loginResult.result.refreshToken,
                    loginResult.result.role
                )
                handleUserMetaDataV3(userid)
            }

            is Resource.Failure -> {
                _userValidationForLogin.value = loginResult
                _userLoginProcess.value = null

            }

            is Resource.Loading -> {
                _userValidationForLogin.value = loginResult
                _userLoginProcess.value = Resource.Loading
            }
        }
    }


    /**
     * Launches a new coroutine and returns its Job, so userLoginV3's coroutine does not wait for
     * the metadata.
     */
    private suspend fun handleUserMetaDataV3(userId: String) =viewModelScope.launch {

        _userMetaDataV4.value = Resource.Loading
        _userMetaDataV4.value=repository.UserMetaData(userId)
    }


    /**
     * Same as handleFCMToken except that the completed task goes to updateFcmTokenFromHandleFcmV3.
     */
    private fun handleFCMTokenV3(userId: String) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                viewModelScope.launch(Dispatchers.IO) {
                    updateFcmTokenFromHandleFcmV3(userId, task)
                }
            }
        }
    }

    private suspend fun handleTenantTokenV3(
        userId: String,
        schoolInfo: Schoolinfo,
    ) {
        if (schoolInfo.branchdetails.size == 1) {
            val details = schoolInfo.branchdetails[0]
            val schoolId = details.webappid
            val sessionId = details.sessiondetails[0].webappid
            val shiftId = details.shiftdetails[0].webappid
            val schoolName = details.name
            val loggedInUserName = schoolInfo.loginusername
            val shiftName = details.shiftdetails[0].shifttypename
            val sessionName = details.sessiondetails[0].sessionname
        }

        else{
            toast(context, "Multiple Branch Case......")
        }
    }



    /**
     * Takes the chosen branch, session and shift plus their display names; the role is not a
     * parameter but is read back from preferences after saving.
     */
    fun CreateSessionV3(
        schoolId: String,sessionId:String,shiftId:String,
        schoolName : String,
        loggedInUserName : String,
        shiftName : String,
        sessionName : String,
        userId: String,
        fcmTokenUserId:String

    ) = viewModelScope.launch {

        // Started before the token request and completes on its own, whatever the token result.
        handleFCMTokenV3(fcmTokenUserId)

        _tenantToken.value = Resource.Loading
        when (val tokenResult = repository.TenantTokenGet(schoolId, sessionId, shiftId)) {
            is Resource.Success -> {
                _tenantToken.value = tokenResult
                val tenatToken = tokenResult.result.details
                if (!tenatToken.isNullOrEmpty()) {
                    // Uses clearAllExceptAuthResponse, not clear(), before saving; the ROLE read
                    // below must survive this step for any home screen to open.
                    userPreferences.clearAllExceptAuthResponse()
                    userPreferences.saveTenantDetailsV3(
                        tenatToken,
                        schoolName,
                        loggedInUserName,
                        shiftName,
                        sessionName,
                        userId
                    )


                    // An empty or unrecognised role reaches the last branch; the QRSCANNER test
                    // has no length check, which an empty string would fail anyway.
                    val role:String=prefrepository.GetUserSpecificKeyData("ROLE")

                    if(role.length>0&&role.uppercase()=="ADMIN") {
                        startNewActivity(context, HomeActivity::class.java)
                        // Each match returns from the coroutine right after starting the activity.
                        return@launch
                    }
                    else if(role.length>0&&role.uppercase()=="STUDENT") {
                        startNewActivity(context, com.belnolia.smsapp.ui.main.studenthome.HomeActivity::class.java)
                        return@launch
                    }
                    else if(role.length>0&&role.uppercase()=="TEACHER") {
                        startNewActivity(context, com.belnolia.smsapp.ui.main.employeehome.HomeActivity::class.java)
                        return@launch
                    }
                    else if(role.uppercase()=="QRSCANNER") {
                        startNewActivity(context, com.belnolia.smsapp.ui.main.qrattendencehome.HomeActivity::class.java)
                        return@launch
                    }
                    else{
                        _userLoginProcess.value = null
                        _tenantToken.value = null
                        toast(context, "Please Try Again...")
                    }



                }
            }

            else -> {
                // A Loading or Failure result is stored as is, and _userLoginProcess is left
                // unchanged on this path.
                _tenantToken.value = tokenResult
            }
        }

    }
}
