/*
 * Fetches the fee settings once, when the view model is created, and publishes them through
 * feeSettingsInfo for a screen to collect. The flow starts as null, switches to Loading, then
 * holds whatever Resource the Fee repository returns.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.fee.FeeSettings
import com.belnolia.smsapp.data.repo.fee.Fee
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FeeConfigViewModel @Inject constructor(
    private val repoFee: Fee
) : ViewModel() {


    private val _feeSettingsInfo =
        MutableStateFlow<Resource<FeeSettings>?>(null)
    val feeSettingsInfo: StateFlow<Resource<FeeSettings>?> =
        _feeSettingsInfo


    init {
        init()
    }

    private fun init() = viewModelScope.launch {
        getFeeInfo()

    }

    /**
     * The repository result, success or failure, is passed on as it is, with no mapping.
     */
    private suspend fun getFeeInfo() {
        _feeSettingsInfo.value=Resource.Loading
       val result= repoFee.getFeeSettings()
        _feeSettingsInfo.value=result
    }

}
