/*
 * Loads the signed-in user's session data and then the fee category list once, when the view model
 * is created, and exposes each as a nullable StateFlow of Resource. Both loads run in one
 * coroutine in viewModelScope, so the category request starts only after the session call returns,
 * whatever its outcome. Each flow holds null until its load begins, then Loading, then the
 * repository's result.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.feestructure.Feecategory
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.fee.Fee
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FeeCategoryViewModel @Inject constructor(
    private val repoFee: Fee,
    private val prefrepository:UserPref
) : ViewModel() {

    private val _feeCategoryList =
        MutableStateFlow<Resource<ArrayList<Feecategory>>?>(null)
    val feeCategoryList: StateFlow<Resource<ArrayList<Feecategory>>?> =
        _feeCategoryList

    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore

    /**
     * Set only when the session read succeeds; reading userSessionData before that, or after a
     * failure, throws because the lateinit field is still unassigned.
     */
    private lateinit var _userSessionData:LocalData
    val userSessionData  :LocalData
        get() =   _userSessionData




    init {
        init()
    }

    private fun init() = viewModelScope.launch {
        getSesionData()
        getFeeCategory(null)

    }

    /**
     * Maps the preference result onto the session flow case by case, copying the failure's code,
     * description and body into a new Failure.
     */
    private suspend fun getSesionData() {
        _userInfoFromDataStore.value=Resource.Loading
       val result= prefrepository.GetUserSessionData()
        when(result){
            is Resource.Success->{
                _userInfoFromDataStore.value=Resource.Success(result.result)
                _userSessionData=result.result
            }
            is Resource.Loading->_userInfoFromDataStore.value=Resource.Loading
            is Resource.Failure -> {
                _userInfoFromDataStore.value=Resource.Failure(
                    result.errorCode ,
                    result.errorCodeDescription,
                    result.errorMsgBody)
            }
        }
    }

    private suspend fun getFeeCategory( schCode:String?) {
        _feeCategoryList.value=Resource.Loading
       val result= repoFee.getFeeCategory(schCode)
        _feeCategoryList.value=result
    }

}
