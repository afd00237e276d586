/*
 * Holds the data for an admin home highlight screen: school details, today's birthday students and
 * fee transactions, each exposed as a StateFlow. On creation it launches one coroutine that copies
 * school details from user-specific preferences into six string flows. The two list flows start as
 * null and are only filled when the screen calls their loaders. Each loader sets Resource.Loading
 * before awaiting its repository call, then replaces it with the returned Resource.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.fee.Fee
import com.belnolia.smsapp.data.repo.student.Student
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.ArrayList
import javax.inject.Inject

class HighLightViewModel @Inject constructor(
    private val repoFee: Fee,
    private val repositoryStudent: Student,
    private val prefrepository: UserPref
) : ViewModel() {

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * These six flows start as "" and are only written by getSchoolInfo, once per ViewModel.
     */
    val schoolName = MutableStateFlow("")
    val schoolAddress = MutableStateFlow("")
    val schoolCity = MutableStateFlow("")
    val schoolState = MutableStateFlow("")
    val schoolNo = MutableStateFlow("")
    val schoolEmail = MutableStateFlow("")

    /**
     * null means no fetch has been requested yet, which is distinct from Loading.
     */
    private val _feeTransactionList = MutableStateFlow<Resource<FeeTransactionInfo>?>(null)
    val feeTransactionList: StateFlow<Resource<FeeTransactionInfo>?> = _feeTransactionList

    private val _todaydobList = MutableStateFlow<Resource<ArrayList<StudentSearchInfoItem>>?>(null)
    val todaydobList: StateFlow<Resource<ArrayList<StudentSearchInfoItem>>?> = _todaydobList

    init {
        Init()
    }

    /**
     * Launched in viewModelScope, so the preference reads are cancelled if the ViewModel is
     * cleared first.
     */
    private fun Init() = viewModelScope.launch {
        getSchoolInfo()
    }

    /**
     * Keys are read one after another; a flow is only overwritten when its value is non-empty, so
     * a missing entry leaves "".
     */
    private suspend fun getSchoolInfo() {
        val name = prefrepository.GetUserSpecificKeyData("SCHOOLNAME")
        if (name.isNotEmpty()) {
            schoolName.value = name
        }

        val schooladdress = prefrepository.GetUserSpecificKeyData("SCHOOLADDRESS")
        if (schooladdress.isNotEmpty()) {
            schoolAddress.value = schooladdress
        }

        val city = prefrepository.GetUserSpecificKeyData("SCHOOLCITY")
        if (city.isNotEmpty()) {
            schoolCity.value = city
        }

        val state = prefrepository.GetUserSpecificKeyData("SCHOOLSTATE")
        if (state.isNotEmpty()) {
            schoolState.value = state
        }

        val contactno = prefrepository.GetUserSpecificKeyData("CONTACTNO")
        if (contactno.isNotEmpty()) {
            schoolNo.value = contactno
        }

        val email = prefrepository.GetUserSpecificKeyData("SCHOOLEMAIL")
        if (email.isNotEmpty()) {
            schoolEmail.value = email
        }
    }

    /**
     * This does not launch its own coroutine, so the caller must invoke it from one; observers see
     * Loading until the repository returns.
     */
    suspend fun getTodayDOBStudentList() {
        _todaydobList.value = Resource.Loading
        _todaydobList.value = repositoryStudent.getStudentsDetailsByName("aa", "STUDENT_MATCH_TODAYS_DOB")
    }


    /**
     * Each call starts a new Job without cancelling earlier ones; whichever finishes last sets the
     * final value.
     */
    fun getFeeTransactionList(
        studentAdmissionNo: String,
        forstudent: Boolean,
        classid: String,
        sectionid: String,
        monthid: String,
        todaysonly: Int,
        filterDate: String,
        isDetailsRequired: Boolean = false
    ) = viewModelScope.launch {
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

}
