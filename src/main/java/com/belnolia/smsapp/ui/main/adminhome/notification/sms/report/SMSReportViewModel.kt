/*
 * Loads the SMS transaction report once, when the view model is created, and exposes the result as
 * a read-only state flow.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.smsreport.SMSTransaction
import com.belnolia.smsapp.data.repo.notification.Notification
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SMSReportViewModel @Inject constructor(
    private val repoNotification: Notification
) :  ViewModel() {
    /**
     * Null means no request has started yet. Loading is set before the repository call and then
     * replaced by its result.
     */
    private val _smsTransactionList = MutableStateFlow<Resource<ArrayList<SMSTransaction>?>?>(null)
    val smsTransactionList: StateFlow<Resource<ArrayList<SMSTransaction>?>?> = _smsTransactionList

    init {
        init()
    }

    private fun init() = viewModelScope.launch{
        getSMSTransactionList()
    }

    /**
     * Init passes no argument, so the status code is always 0 here.
     */
    private suspend fun getSMSTransactionList(stausCode: Int = 0){
        _smsTransactionList.value = Resource.Loading
        _smsTransactionList.value = repoNotification.getSMSTransList(stausCode)
    }

}
