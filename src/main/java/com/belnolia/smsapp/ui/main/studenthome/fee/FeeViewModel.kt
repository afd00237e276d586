/*
 * Backs the student fee screens by exposing each repository result as a StateFlow of Resource that
 * starts at null and is set to Loading before the result arrives. On creation it starts loading
 * the stored session and the student's fee summary in two separate coroutines. Payment follows a
 * fixed order: setCurrentPayInfo fills the shared FeePay payload and gateway key,
 * createPaymentTransactionID sends that payload, and UpdatePGTransactionStatus reports the gateway
 * outcome. resetPayPreviewDetails returns the payload, key and transaction result to their
 * starting values, while receipt PDF bytes and student details are fetched on demand.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.feepay.FeePay
import com.belnolia.smsapp.data.models.feepay.PGFeeStatus
import com.belnolia.smsapp.data.models.feepay.PaymentResponse
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.data.models.feepreview.Month
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.fee.Fee
import com.belnolia.smsapp.data.repo.student.Student

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FeeViewModel @Inject constructor(
    private val repoFee: Fee,
    private val studentRepo: Student,
    private val prefrepository: UserPref,
) : ViewModel() {

    /**
     * Assigned only when the session load succeeds, so reading userSessionData before then, or
     * after a Failure, throws UninitializedPropertyAccessException.
     */
    private lateinit var _userSessionData: LocalData

    val userSessionData get() = _userSessionData

    //Student Fee List
    private val _feeList =
        MutableStateFlow<Resource<List<Fee>>?>(null)
    val feeList: StateFlow<Resource<List<Fee>>?> = _feeList

    //Fee info of the logged-in student
    private val _feeAllStudentInfo =
        MutableStateFlow<Resource<FeePreview>?>(null)
    val feeAllStudentInfo: StateFlow<Resource<FeePreview>?> = _feeAllStudentInfo

    //Fee-Receipt Byte Info
    private val _feeReceiptPDFByteInfo =
        MutableStateFlow<Resource<ByteArray>?>(null)
    val feeReceiptPDFByteInfo: StateFlow<Resource<ByteArray>?> = _feeReceiptPDFByteInfo

    //Payment Payload
    private val _feePayInfo =
        MutableStateFlow(FeePay())
    val feePayInfo: StateFlow<FeePay> = _feePayInfo

    //Create Payment Transaction
    private val _createPayTransaction =
        MutableStateFlow<Resource<PaymentResponse>?>(null)
    val createPayTransaction: StateFlow<Resource<PaymentResponse>?> = _createPayTransaction

    //Student Info
    private val _studentInfo =
        MutableStateFlow<Resource<StudentInfo>?>(null)
    val studentInfo: StateFlow<Resource<StudentInfo>?> = _studentInfo

    //PG Transaction Status update
    private val _pgStatusUpdate =
        MutableStateFlow<Resource<Boolean>?>(null)
    val pgStatusUpdate: StateFlow<Resource<Boolean>?> = _pgStatusUpdate

    //Payment gateway key id
    var _gatewayKeyId =
        MutableStateFlow("")


    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData?>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData?>?> = _userInfoFromDataStore

    init {
        // Each call launches its own coroutine, so the fee summary request does not wait for the
        // session data to load.
        getSesionData()
        init()
    }

    private fun init() = viewModelScope.launch {
        getStudentFeeAllInfo()
    }


    private fun getSesionData() = viewModelScope.launch {
        _userInfoFromDataStore.value = Resource.Loading
        // Success is rewrapped and also stored in _userSessionData, while Loading and Failure are
        // passed on with the same error fields.
        val response = prefrepository.GetUserSessionData()
        if (response is Resource.Success) {
            _userInfoFromDataStore.value = Resource.Success(response.result)
            _userSessionData = response.result
        } else if (response is Resource.Loading) {
            _userInfoFromDataStore.value = Resource.Loading
        } else if (response is Resource.Failure) {
            _userInfoFromDataStore.value = Resource.Failure(
                response.errorCode,
                response.errorCodeDescription,
                response.errorMsgBody,
            )
        }
    }


    /**
     * A suspend function, so outside init it must be called from a coroutine; the flow shows
     * Loading until the repository call returns and replaces it.
     */
    suspend fun getStudentFeeAllInfo(){
        _feeAllStudentInfo.value = Resource.Loading
        _feeAllStudentInfo.value = repoFee.getMyFeeAllInfoForStudentOnly()
    }


    fun getFeePaidDetailsInfoPDF(transactionId: String, isOtherFee: Boolean, isBalancePay: Boolean) = viewModelScope.launch {
        _feeReceiptPDFByteInfo.value = Resource.Loading
        // The transaction id and both flags go straight to the repository, and the flow then holds
        // the receipt bytes or the failure.
        _feeReceiptPDFByteInfo.value = repoFee.GetFeePaidMetaInfoOfSingleTransactionPDF(transactionId,isOtherFee,isBalancePay)
    }

    /**
     * Fields of the existing FeePay are changed in place rather than a new value being assigned,
     * so feePayInfo collectors get no new emission; createPaymentTransactionID picks the values up
     * through .value.
     */
    fun setCurrentPayInfo(feeMonth: List<Month>,prevBalance:Double,gatewayCharge:Double, gatewayKeyId: String,studentInfo:StudentSearchInfoItem){
        _feePayInfo.value.prevBalance = prevBalance
        _feePayInfo.value.month = feeMonth
        _feePayInfo.value.gatewaytransactioncharge = gatewayCharge
        _feePayInfo.value.studentinfo = studentInfo
        _gatewayKeyId.value = gatewayKeyId
    }

    fun createPaymentTransactionID() = viewModelScope.launch {
        _createPayTransaction.value = Resource.Loading
        // Sends whatever payload is current, so without a prior setCurrentPayInfo this is the
        // default FeePay().
        _createPayTransaction.value = repoFee.CreateTransactionForPGPayments(_feePayInfo.value)
    }

    fun UpdatePGTransactionStatus(pgFeeStatus: PGFeeStatus) = viewModelScope.launch {
        _pgStatusUpdate.value = Resource.Loading
        _pgStatusUpdate.value = repoFee.PGFeeStatusUpdate(pgFeeStatus)
    }


    fun getStudentDetails() = viewModelScope.launch {
        _studentInfo.value  = Resource.Loading
        _studentInfo.value  = studentRepo.getMyDetails()
    }

    /**
     * createPayTransaction goes back to null, its starting value, and the payload and key are
     * cleared, so the next payment begins from defaults.
     */
    fun resetPayPreviewDetails(){
        _createPayTransaction.value = null
        _feePayInfo.value = FeePay()
        _gatewayKeyId.value = ""
    }

}
