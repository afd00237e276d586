/*
 * Backs the admin fee screens: student and school details, editable payment inputs, and one
 * Resource-wrapped StateFlow per server request, each shown to the UI through a read-only view.
 * Every request method puts Loading into its flow, awaits the Fee or Student repository, then
 * stores the returned Resource, so observers see null, then Loading, then a result. The FeePay
 * objects in feePayInfo and otherFeePayItems are shared state that setters change in place and
 * that payFee and refreshState later read, so those setters must run first. The reset methods put
 * flows back to null, their state before any request, and school details load from user
 * preferences once when the view model is created.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.feeapplystructure.FeeSelectedStructure
import com.belnolia.smsapp.data.models.feecommitment.FeeCommitmentItem
import com.belnolia.smsapp.data.models.feepay.FeePay
import com.belnolia.smsapp.data.models.feepay.FeePayMeta
import com.belnolia.smsapp.data.models.feepay.PaymentResponse
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.data.models.feepreview.Month
import com.belnolia.smsapp.data.models.feepreview.OtherItem
import com.belnolia.smsapp.data.models.feeprevsessionbal.FeePrevBalResponse
import com.belnolia.smsapp.data.models.feereceiptsearch.ReceiptSearchItem
import com.belnolia.smsapp.data.models.feestructure.FeeStructureItem
import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.fee.Fee
import com.belnolia.smsapp.data.repo.student.Student
import com.belnolia.smsapp.ui.main.adminhome.fee.payment.stringToDouble
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this through the injected constructor and supplies the fee, preference and student
 * repositories.
 */
@HiltViewModel
class FeeViewModel @Inject constructor(
    private val repoFee: Fee, private val prefrepository: UserPref,
    internal val repositoryStudent: Student
) : ViewModel() {

    /**
     * Filled by field injection only after the constructor has run, so it cannot be read from the
     * init block.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Student fields start empty and are set by callers; the school fields and loggedInUser are
     * filled by getSchoolInfo only when the stored value is not empty, otherwise they keep "".
     */
    var studentName = MutableStateFlow("")
    var className = MutableStateFlow("")
    var sectionName = MutableStateFlow("")
    val schoolAdmno = MutableStateFlow("")
    val schoolAdmnid = MutableStateFlow("")
    val contactNo = MutableStateFlow("")
    val schoolName = MutableStateFlow("")
    val schoolAddress = MutableStateFlow("")
    val schoolCity = MutableStateFlow("")
    val schoolState = MutableStateFlow("")
    val schoolNo = MutableStateFlow("")
    val schoolEmail = MutableStateFlow("")
    /**
     * Starts at "0" rather than empty; nothing in this class changes it.
     */
    val offlineFeeAccountNo = MutableStateFlow("0")
    val loggedInUser = MutableStateFlow("")

    /**
     * Compose state so text fields can bind to these directly; amounts stay strings until
     * validateFeeDetails parses payAmount, and resetValues restores exactly these defaults,
     * including mode id 1.
     */
    val payAmount = mutableStateOf("0.0")
    val discountAmount = mutableStateOf("0.0")
    val payModeTypeId = mutableStateOf(1)
    val payCOPCashAmount = mutableStateOf("0.0")
    val payCOPOnlineAmount = mutableStateOf("0.0")

    /**
     * Details of a transaction chosen for deletion; this class only holds them and never reads
     * them.
     */
    val toBeDeletetransactioId = MutableStateFlow("")
    val toBeDeletePaidAmount = MutableStateFlow("")
    val toBeDeleteReceiptNo = MutableStateFlow("")
    val toBeDeletePaidOn = MutableStateFlow("")

    /**
     * Hold the same three keys that getFeePaidDetailsInfo, getFeePaidDetailsInfoPDF and
     * getFeeMetaData take: transaction id, other-fee flag and balance-pay flag.
     */
    val toBeGetFeetransactioId = MutableStateFlow("")
    val toBeGetisOtherFee = MutableStateFlow(false)
    val toBeGetisBalancePay = MutableStateFlow(false)

    /**
     * Written only by setCurrentOtherFeeItemsInfo, alongside the other-items list.
     */
    val othrLastPaidAmount = MutableStateFlow(0.0)
    val othrBalAmount = MutableStateFlow(0.0)

    val selectedFeeStructureID = MutableStateFlow("")

    /**
     * Same type that addOptedOptionalCategory sends; starts as an empty default instance.
     */
    val selectedFeeStructure = MutableStateFlow(FeeSelectedStructure())

    /**
     * For this and each Resource flow below, null means no request yet or reset, Loading means a
     * call is running, and any other value is what the repository returned.
     */
    private val _feeAllStudentInfo = MutableStateFlow<Resource<FeePreview>?>(null)
    val feeAllStudentInfo: StateFlow<Resource<FeePreview>?>
        get() = _feeAllStudentInfo

    private val _payFee = MutableStateFlow<Resource<PaymentResponse>?>(null)
    val payFee: StateFlow<Resource<PaymentResponse>?>
        get() = _payFee

    private val _payInMidBalFee = MutableStateFlow<Resource<PaymentResponse>?>(null)
    val payInMidBalFee: StateFlow<Resource<PaymentResponse>?>
        get() = _payInMidBalFee

    private var _deletepaidFee = MutableStateFlow<Resource<Boolean>?>(null)
    val deletepaidFee: StateFlow<Resource<Boolean>?>
        get() = _deletepaidFee

    /**
     * This FeePay is never replaced, only mutated by setCurrentPayInfo and resetPayInfo, so reads
     * of value see the changes but no new emission reaches collectors.
     */
    private val _feePayInfo = MutableStateFlow(FeePay())
    val feePayInfo: StateFlow<FeePay>
        get() = _feePayInfo

    private val _otherFeePayItems = MutableStateFlow(FeePay())
    val otherFeePayItems: StateFlow<FeePay>
        get() = _otherFeePayItems

    /**
     * Recomputed only when validateFeeDetails is called; resetValues puts it back to false.
     */
    private val _areInputsValid = MutableStateFlow(false)
    val areInputsValid: StateFlow<Boolean> = _areInputsValid


    //Student info
    internal val _studentsDetails = MutableStateFlow<Resource<ArrayList<StudentInfo>>?>(null)
    val studentsDetails: StateFlow<Resource<ArrayList<StudentInfo>>?> = _studentsDetails


    private val _feeCommitmentList =
        MutableStateFlow<Resource<ArrayList<FeeCommitmentItem>>?>(null)
    val feeCommitmentList: StateFlow<Resource<ArrayList<FeeCommitmentItem>>?>
        get() = _feeCommitmentList

    private var _feeCommitmentAdd = MutableStateFlow<Resource<Boolean>?>(null)
    val feeCommitmentAdd: StateFlow<Resource<Boolean>?>
        get() = _feeCommitmentAdd


    ///Fee Transaction
    private var _feeTransactionList =
        MutableStateFlow<Resource<FeeTransactionInfo>?>(null)
    val feeTransactionList: StateFlow<Resource<FeeTransactionInfo>?>
        get() = _feeTransactionList


    //Previous sesson dues
    private var _addPrevSessionBalance =
        MutableStateFlow<Resource<FeePrevBalResponse>?>(null)
    val addPrevSessionBalance: StateFlow<Resource<FeePrevBalResponse>?>
        get() = _addPrevSessionBalance


    private var _getPrevSessionBalance =
        MutableStateFlow<Resource<FeePrevBalResponse>?>(null)
    val getPrevSessionBalance: StateFlow<Resource<FeePrevBalResponse>?>
        get() = _getPrevSessionBalance


    //Fee meta data
    private var _getFeePaidDetailsInfo =
        MutableStateFlow<Resource<FeePayMeta>?>(null)
    val getFeePaidDetailsInfo: StateFlow<Resource<FeePayMeta>?>
        get() = _getFeePaidDetailsInfo


    //Structure data
    private val _feeStructureList =
        MutableStateFlow<Resource<ArrayList<FeeStructureItem>>?>(null)
    val feeStructureList: StateFlow<Resource<ArrayList<FeeStructureItem>>?>
        get() = _feeStructureList

    private var _addOptedOptionalCategory =
        MutableStateFlow<Resource<Boolean>?>(null)
    val addOptedOptionalCategory: StateFlow<Resource<Boolean>?>
        get() = _addOptedOptionalCategory

    private var _deleteOptedOptionalCategory =
        MutableStateFlow<Resource<Boolean>?>(null)
    val deleteOptedOptionalCategory: StateFlow<Resource<Boolean>?>
        get() = _deleteOptedOptionalCategory


    //Pdf Files
    private val _feeReceiptPDFByteInfo =
        MutableStateFlow<Resource<ByteArray>?>(null)
    val feeReceiptPDFByteInfo: StateFlow<Resource<ByteArray>?>
        get() = _feeReceiptPDFByteInfo

    /**
     * Returns the receipt PDF flow to null, the state before any download.
     */
    fun resetPDFFilesByte() {
        _feeReceiptPDFByteInfo.value = null
    }


    //Receipt search

    private val _receiptSearchData = MutableStateFlow<Resource<List<ReceiptSearchItem>>?>(null)
    val receiptSearchData get() = _receiptSearchData

    //Meta details of transaction id

    private val _feeMetaData = MutableStateFlow<Resource<FeePayMeta>?>(null)
    val feeMetaData get() = _feeMetaData


    /**
     * Makes the same repository call as getFeePaidDetailsInfo but stores into _feeMetaData, so the
     * two results are kept independently.
     */
    fun getFeeMetaData(
        receiptid: String,
        isOtherFeeItems: Boolean,
        isBalancePay: Boolean,
    ) = viewModelScope.launch {
        _feeMetaData.value = Resource.Loading
        _feeMetaData.value = repoFee.GetFeePaidMetaInfoOfSingleTransaction(
            receiptid,
            isOtherFeeItems,
            isBalancePay
        )
    }


    /**
     * Searches by receipt number, which is passed as an Int.
     */
    fun getReceiptSearchData(
        searchText: Int
    ) = viewModelScope.launch {
        _receiptSearchData.value = Resource.Loading
        _receiptSearchData.value = repoFee.searchReceipt(
            receiptNumber = searchText
        )
    }


    /**
     * Runs on construction; school details arrive a moment later because the preference reads
     * happen in a launched coroutine.
     */
    init {
        init()
    }

    private fun init() = viewModelScope.launch {
        getSchoolInfo()
    }

    /**
     * Reads seven preference keys one after another; CONTACTNO goes to schoolNo, not contactNo,
     * and an empty result leaves the field at its current value.
     */
    private suspend fun getSchoolInfo() {

        var scName = prefrepository.GetUserSpecificKeyData("SCHOOLNAME")

        if (scName.isNotEmpty())
            schoolName.value = scName

        var scAddress = prefrepository.GetUserSpecificKeyData("SCHOOLADDRESS")

        if (scAddress.isNotEmpty())
            schoolAddress.value = scAddress

        var scCity = prefrepository.GetUserSpecificKeyData("SCHOOLCITY")

        if (scCity.isNotEmpty())
            schoolCity.value = scCity

        var scState = prefrepository.GetUserSpecificKeyData("SCHOOLSTATE")

        if (scState.isNotEmpty())
            schoolState.value = scState

        var cNo = prefrepository.GetUserSpecificKeyData("CONTACTNO")

        if (cNo.isNotEmpty())
            schoolNo.value = cNo


        var scEmail = prefrepository.GetUserSpecificKeyData("SCHOOLEMAIL")

        if (scEmail.isNotEmpty())
            schoolEmail.value = scEmail

        var uName = prefrepository.GetUserSpecificKeyData("USERNAME")

        if (uName.isNotEmpty())
            loggedInUser.value = uName

    }

    /**
     * Unlike the other loaders this is a suspend function with no launch, so the caller's
     * coroutine waits until the result is stored.
     */
    suspend fun getStudentFeeAllInfo(studentid: String?, classid: String?, sectionid: String?, isAdmin: Int) {
        _feeAllStudentInfo.value = Resource.Loading
        _feeAllStudentInfo.value = repoFee.getStudentFeeAllInfo(studentid, classid, sectionid, isAdmin)
    }

    /**
     * Sets only prevBalance and month on the shared FeePay; admission, class and section ids must
     * already be on it before payFee or refreshState use them.
     */
    fun setCurrentPayInfo(feeMonth: List<Month>, prevBalance: Double) {
        _feePayInfo.value.apply {
            this.prevBalance = prevBalance
            this.month = feeMonth
        }
    }

    /**
     * Replaces only the other-items list on its FeePay; the two amounts go to their own flows.
     */
    fun setCurrentOtherFeeItemsInfo(
        otherFeePaidItems: List<OtherItem>,
        lastAmountPaid: Double, balAmount: Double
    ) {
        _otherFeePayItems.value.apply {
            otheritems = otherFeePaidItems
        }

        othrLastPaidAmount.value = lastAmountPaid
        othrBalAmount.value = balAmount
    }


    /**
     * Valid means stringToDouble gives anything other than exactly 0.0; the check covers payAmount
     * only, not discount or split amounts.
     */
    fun validateFeeDetails() {
        val amountValid = stringToDouble(payAmount.value) != 0.0

        _areInputsValid.value = amountValid
    }


    /**
     * Sends whatever the shared FeePay holds at launch time, so setCurrentPayInfo and the other
     * fields must be filled first.
     */
    fun payFee() = viewModelScope.launch {
        _payFee.value = Resource.Loading
        _payFee.value = repoFee.PayFee(_feePayInfo.value)
    }

    /**
     * Takes its payload as an argument rather than from the shared FeePay, and reports on its own
     * flow.
     */
    fun payInMidBalFee(feePayload: FeePay) = viewModelScope.launch {
        _payInMidBalFee.value = Resource.Loading
        _payInMidBalFee.value = repoFee.PayInMidBalanceFee(feePayload)
    }


    /**
     * Deletes one payment by transaction id for the given admission; the Boolean result lands in
     * deletepaidFee.
     */
    fun deletPaidFee(transactioID: String, studentAdmissionId: String) = viewModelScope.launch {
        _deletepaidFee.value = Resource.Loading
        _deletepaidFee.value =
            repoFee.DeleteFeePayTransaction(transactioID, studentAdmissionId)
    }

    /**
     * Clears the payment result and zeroes payamount in place, but keeps month and prevBalance;
     * the input strings are reset separately by resetValues.
     */
    fun resetPayInfo() {
        _payFee.value = null
        _feePayInfo.value.payamount = 0.0
    }

    /**
     * Although marked suspend, it launches in viewModelScope and returns the Job at once, so
     * callers do not wait for the student list.
     */
    suspend fun getStudentByFilter(
        admissionId: String?,
        admissionNo: String?,
        classId: String?,
        sectionID: String?,
        requirelatestParam: String?,
        admissionType: String?
    ) = viewModelScope.launch {
        _studentsDetails.value = Resource.Loading
        _studentsDetails.value = repositoryStudent.getStudentByFilter(
            admissionId, admissionNo, classId, sectionID,
            requirelatestParam, admissionType
        )
    }

    fun getFeeCommitmentList(studentAdmissionNo: String) = viewModelScope.launch {

        _feeCommitmentList.value = Resource.Loading
        _feeCommitmentList.value = repoFee.GetFeeCommitment(
            studentAdmissionid = studentAdmissionNo
        )
    }

    fun addFeeCommitment(commitmentInfo: FeeCommitmentItem, studentAdmissionNo: String) =
        viewModelScope.launch {

            _feeCommitmentAdd.value = Resource.Loading
            _feeCommitmentAdd.value = repoFee.AddFeeCommitment(
                commitmentInfo = commitmentInfo,
                studentAdmissionid = studentAdmissionNo
            )
        }


    /**
     * Only admission id and forstudent vary; class, section, month and date filters are sent empty
     * and todaysOnly as 0.
     */
    fun getFeeTransactionList(studentAdmissionNo: String, forstudent: Boolean) =
        viewModelScope.launch {

            _feeTransactionList.value = Resource.Loading
            _feeTransactionList.value = repoFee.GetFeeTransactionList(
                studentAdmissionid = studentAdmissionNo,
                forstudent = forstudent,
                classid = "",
                sectionid = "",
                monthid = "",
                todaysOnly = 0,
                filterDate = ""
            )
        }

    /**
     * Loads the earlier-session balance for one admission into getPrevSessionBalance.
     */
    fun getFeePrevSessionBalance(studentAdmissionNo: String) = viewModelScope.launch {

        _getPrevSessionBalance.value = Resource.Loading
        _getPrevSessionBalance.value = repoFee.GetFeePrevSessionBal(
            studentAdmissionid = studentAdmissionNo
        )
    }

    /**
     * Saves a previous-session balance from the given FeePay; the result goes to
     * addPrevSessionBalance, which resetAddPrevSessionBalance clears.
     */
    fun addFeePrevSessionBalance(paydto: FeePay) = viewModelScope.launch {

        _addPrevSessionBalance.value = Resource.Loading
        _addPrevSessionBalance.value = repoFee.AddFeePrevSessionBal(paydto = paydto)
    }


    fun getFeePaidDetailsInfo(
        transactionId: String,
        isOtherFee: Boolean,
        isBalancePay: Boolean
    ) =
        viewModelScope.launch {
            _getFeePaidDetailsInfo.value = Resource.Loading
            _getFeePaidDetailsInfo.value = repoFee.GetFeePaidMetaInfoOfSingleTransaction(
                transactionId, isOtherFee, isBalancePay
            )
        }


    /**
     * Fetches the receipt as raw PDF bytes; resetPDFFilesByte clears them afterwards.
     */
    fun getFeePaidDetailsInfoPDF(
        transactionId: String,
        isOtherFee: Boolean,
        isBalancePay: Boolean
    ) = viewModelScope.launch {

        _feeReceiptPDFByteInfo.value = Resource.Loading
            _feeReceiptPDFByteInfo.value =
            repoFee.GetFeePaidMetaInfoOfSingleTransactionPDF(
                transactionId, isOtherFee, isBalancePay
            )

    }


    /**
     * Shares _feeStructureList with getFeeStructurewithOptedTrue, so whichever call finishes last
     * decides what observers see.
     */
    fun getFeeStructure(
        structureid: String?,
        classid: String?,
        sectionid: String?,
        onlyheader: Boolean
    ) = viewModelScope.launch {

        _feeStructureList.value = Resource.Loading
        _feeStructureList.value = repoFee.getFeeStructure(
            structureid = structureid,
            classid = classid,
            sectionid = sectionid,
            onlyheader = onlyheader
        )
    }


    fun getFeeStructurewithOptedTrue(
        structureid: String?,
        classid: String?,
        sectionid: String?,
        admissionid: String
    ) = viewModelScope.launch {

        _feeStructureList.value = Resource.Loading
        // The repository takes no null filter, so an unset one goes out empty.
        _feeStructureList.value = repoFee.getFeeStructureWithOpted(
            structureid = structureid.orEmpty(),
            classid = classid.orEmpty(),
            sectionid = sectionid.orEmpty(),
            admissionid = admissionid
        )
    }

    /**
     * Sends the chosen optional categories for one admission; the Boolean result goes to
     * addOptedOptionalCategory.
     */
    fun addOptedOptionalCategory(admissionID: String, feeOptedStructure: FeeSelectedStructure) =
        viewModelScope.launch {

            _addOptedOptionalCategory.value = Resource.Loading
            _addOptedOptionalCategory.value = repoFee.AddFeeStructureOptedCategory(
                admissionID = admissionID,
                feeOptedStructure = feeOptedStructure
            )
        }


    /**
     * Removes one opted category identified by structure id, item id, month and admission.
     */
    fun deleteOptionalOptedCategory(
        feestructureid: String,
        id: String,
        monthid: String,
        admissionid: String
    ) = viewModelScope.launch {

        _deleteOptedOptionalCategory.value = Resource.Loading
        _deleteOptedOptionalCategory.value = repoFee.DeleteFeeStructureOptedCategory(
            fsid = feestructureid,
            id = id, monthid = monthid, admissionID = admissionid
        )
    }


    /**
     * Reloads previous-session balance and opted structure for the student in feePayInfo, with a
     * null structure id, and clears the add and delete results. The two loads run concurrently,
     * and the clearing happens at once, before either finishes.
     */
    fun refreshState()
    {
        getFeePrevSessionBalance(feePayInfo.value.admissionid)

        getFeeStructurewithOptedTrue(
            null,
            feePayInfo.value.classid,
            feePayInfo.value.sectionid,
            feePayInfo.value.admissionid
        )


        _deleteOptedOptionalCategory.value = null
        _addOptedOptionalCategory.value = null

    }

    /**
     * Returns the save-balance result to null so a finished save is no longer reported.
     */
    fun resetAddPrevSessionBalance() {
        _addPrevSessionBalance.value = null
    }

    /**
     * Clears both opted-category results, the same clearing refreshState performs without
     * reloading.
     */
    fun resetOptedOptionalCategory() {
        _addOptedOptionalCategory.value = null
        _deleteOptedOptionalCategory.value = null
    }

    /**
     * Restores every payment input and the validity flag to their starting values; feePayInfo and
     * the request flows are left as they are.
     */
    fun resetValues() {
        _areInputsValid.value = false
        payCOPCashAmount.value = "0.0"
        payCOPOnlineAmount .value = "0.0"
        payAmount.value = "0.0"
        discountAmount.value = "0.0"
        payModeTypeId.value = 1

    }
}
