/*
 * Backs the fee report screens: as soon as it is created it loads the fee months, all classes with
 * their sections, and the school's contact details, and it then fetches report lists or PDF bytes
 * when the UI asks for them. Every fetch follows the same path: a private MutableStateFlow is set
 * to Resource.Loading, then to whatever the Fee or ClassSection repository returns, and the UI
 * collects it through the read-only StateFlow beside it. A flow holding null means nothing has
 * been requested yet. The two PDF flows are put back to null through their reset methods. The
 * filter dialog's visibility is held in Compose state.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.feebareport.FeeBAReportItem
import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.fee.Fee
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FeeReportViewModel @Inject constructor(
    private val repoFee: Fee,
    private val repositoryClass: ClassSection,
    private val prefrepository: UserPref,
) : ViewModel() {

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Each of these starts as an empty string and keeps that value unless getSchoolInfo finds a
     * non-empty stored value for it; unlike the report flows, these are public and mutable.
     */
    val schoolName=MutableStateFlow<String>("")
    val schoolAddress=MutableStateFlow<String>("")
    val schoolCity=MutableStateFlow<String>("")
    val schoolState=MutableStateFlow<String>("")
    val schoolNo=MutableStateFlow<String>("")
    val schoolEmail=MutableStateFlow<String>("")

    /**
     * This and each private flow below go null → Loading → repository result; a later request goes
     * through Loading again, replacing the previous result.
     */
    private val _feeMonthList = MutableStateFlow<Resource<LookupInfo>?>(null)
    val feeMonthList: StateFlow<Resource<LookupInfo>?> = _feeMonthList

    private val _classList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val classList: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _classList

    private val _singleClass = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val singleClass: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _singleClass

    private var _feeReport =
        MutableStateFlow<Resource<ArrayList<StudentSearchInfoItem>>?>(null)

    val feeReport: StateFlow<Resource<ArrayList<StudentSearchInfoItem>>?> = _feeReport

    private var _feeTransactionList =
        MutableStateFlow<Resource<FeeTransactionInfo>?>(null)
    val feeTransactionList: StateFlow<Resource<FeeTransactionInfo>?> = _feeTransactionList

    private var _feeBAReportList =
        MutableStateFlow<Resource<ArrayList<FeeBAReportItem>>?>(null)
    val feeBAReportList: StateFlow<Resource<ArrayList<FeeBAReportItem>>?> = _feeBAReportList

    private val _reportPDFByteInfo =
        MutableStateFlow<Resource<ByteArray>?>(null)

    val reportPDFByteInfo: StateFlow<Resource<ByteArray>?> = _reportPDFByteInfo

    private val _reportTransactionPDFByteInfo =
        MutableStateFlow<Resource<ByteArray>?>(null)

    val reportTransactionPDFByteInfo: StateFlow<Resource<ByteArray>?> = _reportTransactionPDFByteInfo


    /**
     * Compose state rather than a flow, so a composable that calls isDialogShown() recomposes when
     * onFilterClick or onDismissDialog flips it.
     */
    private val isDialogShownState = mutableStateOf(false)

    private fun setDialogShown(value: Boolean) {
        isDialogShownState.value = value
    }

    fun isDialogShown(): Boolean {
        return isDialogShownState.value
    }

    fun onFilterClick() {
        setDialogShown(true)
    }

    fun onDismissDialog() {
        setDialogShown(false)
    }

    /**
     * Placed after all property initializers, so the flows already exist when Init writes to them;
     * moved above them, the launched coroutine could write to a flow that is still null.
     */
    init {
        Init()
    }

    /**
     * The three loads run one after another in a single coroutine: classes start loading only once
     * getFeeMonth has returned, and school info is read last.
     */
    private fun Init() = viewModelScope.launch {
        getFeeMonth()
        getClassDetails()
        getSchoolInfo()
    }

    /**
     * Each key is read in turn; a blank stored value leaves the matching flow at its previous
     * value rather than clearing it.
     */
    private suspend fun getSchoolInfo(){
        val shcoolname=prefrepository.GetUserSpecificKeyData("SCHOOLNAME")
        if(shcoolname.isNotEmpty()){
            schoolName.value=shcoolname
        }
        val shcooladdress=prefrepository.GetUserSpecificKeyData("SCHOOLADDRESS")
        if(shcooladdress.isNotEmpty()){
            schoolAddress.value=shcooladdress
        }
        val shcoolcity=prefrepository.GetUserSpecificKeyData("SCHOOLCITY")
        if(shcoolcity.isNotEmpty()){
            schoolCity.value=shcoolcity
        }
        val shcoolstate=prefrepository.GetUserSpecificKeyData("SCHOOLSTATE")
        if(shcoolstate.isNotEmpty()){
            schoolState.value=shcoolstate
        }
        val shcoolcontactno=prefrepository.GetUserSpecificKeyData("CONTACTNO")
        if(shcoolcontactno.isNotEmpty()){
            schoolNo.value=shcoolcontactno
        }
        val shcoolemail=prefrepository.GetUserSpecificKeyData("SCHOOLEMAIL")
        if(shcoolemail.isNotEmpty()){
            schoolEmail.value=shcoolemail
        }
    }

     private suspend fun getFeeMonth() {
        _feeMonthList.value = Resource.Loading
        _feeMonthList.value = repoFee.getFeeMonth() // latest response

    }

    private suspend fun getClassDetails() {
        _classList.value = Resource.Loading
        _classList.value =
            repositoryClass.getClasswithSection(null, sectionRequire = true, isAdmin = true)
    }

    /**
     * Loads one class with its sections into singleClass; the filter dialog lists that class's
     * sections from it.
     */
    fun getSingleClassDetails(classId: String) = viewModelScope.launch {
        _singleClass.value = Resource.Loading
        _singleClass.value =
            repositoryClass.getClasswithSection(classId, sectionRequire = true, isAdmin = true)
    }

    /**
     * single() throws if no item or more than one item matches, e.g. NoSuchElementException when
     * classId is missing from classarray; the same holds for the two lookups below.
     */
    fun getSingleClass(classId: String, classarray: ArrayList<ClassInfoItem>): ClassInfoItem {
        return classarray.filter { it.webappid == classId }.single()
    }

    fun getSingleLookupItem(lookupID: String, lookupList: List<Lookuptype>): Lookuptype {
        return lookupList.filter { it.webappid == lookupID }.single()
    }

    fun getSingleSection(sectionID: String, sectionList: List<Section>): Section {
        return sectionList.filter { it.webappid == sectionID }.single()
    }

    /**
     * Lets non-suspending callers start getFeeReport; the result arrives through feeReport, not as
     * a return value.
     */
    fun getFeeReportnoSuspended(monthid: String, classid: String, sectionid: String) =
        viewModelScope.launch {
            getFeeReport(monthid, classid, sectionid)
        }

    /**
     * Suspends until the repository answers, so a caller in a coroutine can act on feeReport right
     * after it returns.
     */
    suspend fun getFeeReport(monthid: String, classid: String, sectionid: String) {
        _feeReport.value = Resource.Loading
        _feeReport.value = repoFee.getFeePaidReport(monthid, classid, sectionid)
    }

    /**
     * Each call launches a separate coroutine and earlier ones are not cancelled, so with
     * overlapping calls the last one to finish decides the final value of feeTransactionList.
     */
    fun getFeeTransactionList(
        studentAdmissionNo: String,
        forstudent: Boolean,
        classid: String,
        sectionid: String,
        monthid: String,
        todaysonly: Int,
        filterDate: String,
        isDetailsRequired: Boolean = false,
    ) =
        viewModelScope.launch {
            _feeTransactionList.value = Resource.Loading
            _feeTransactionList.value = repoFee.GetFeeTransactionList(
                studentAdmissionNo,
                forstudent,
                classid,
                sectionid,
                monthid,
                todaysonly,
                filterDate,
                isDetailsRequired
            )
        }


    /**
     * Takes the same arguments as getFeeTransactionList but writes PDF bytes to
     * reportTransactionPDFByteInfo, separate from the balance report PDF flow.
     */
    fun getFeeTransactionListPDF(
        studentAdmissionNo: String,
        forstudent: Boolean,
        classid: String,
        sectionid: String,
        monthid: String,
        todaysonly: Int,
        filterDate: String,
        isDetailsRequired: Boolean = false,
    ) =
        viewModelScope.launch {
            _reportTransactionPDFByteInfo.value = Resource.Loading
            _reportTransactionPDFByteInfo.value = repoFee.GetFeeTransactionListPDF(
                studentAdmissionNo,
                forstudent,
                classid,
                sectionid,
                monthid,
                todaysonly,
                filterDate,
                isDetailsRequired = isDetailsRequired
            )
        }

    /**
     * Shares its arguments with getFeeBAReportPDFFile, so the same filter values can produce both
     * the list and its PDF.
     */
    fun getFeeBAReportList(classid: String, sectionid: String, isEWS: Boolean,excludecurrentmonth: Int)= viewModelScope.launch {
        _feeBAReportList.value = Resource.Loading
        _feeBAReportList.value =  repoFee.getFeeBAReport(classid,sectionid,isEWS,excludecurrentmonth)
    }

    fun getFeeBAReportPDFFile(classid: String, sectionid: String, isEWS: Boolean,excludecurrentmonth: Int)= viewModelScope.launch {
        _reportPDFByteInfo.value = Resource.Loading
        _reportPDFByteInfo.value =  repoFee.getFeeBAReportPDFFile(classid,sectionid,isEWS,excludecurrentmonth)
    }

    /**
     * Returns the flow to its starting null state, so its last PDF bytes are no longer held there.
     */
    fun resetBAPDFByte() {
        _reportPDFByteInfo.value = null
    }

    /**
     * Does for the transaction PDF flow what resetBAPDFByte does for the balance report flow.
     */
    fun resetFeeTransactionListPDFByte() {
        _reportTransactionPDFByteInfo.value = null
    }
}
