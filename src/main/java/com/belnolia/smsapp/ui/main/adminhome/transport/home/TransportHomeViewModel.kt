/*
 * Loads transport routes with their vehicles when the view model is created and exposes the result
 * as a read-only state flow. The init block launches a coroutine that publishes Loading and then
 * the repository's Resource.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.transport.TransportRoute
import com.belnolia.smsapp.data.repo.transport.Transport
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TransportHomeViewModel @Inject constructor(private val transportRepo: Transport) : ViewModel() {

    /**
     * Null means no load has begun yet.
     */
    private val _transportRouteInfo = MutableStateFlow<Resource<ArrayList<TransportRoute>>?>(null)
    val transportRouteInfo: StateFlow<Resource<ArrayList<TransportRoute>>?> = _transportRouteInfo

    init {
        init()
    }

    /**
     * Running in viewModelScope cancels the load if the view model is cleared.
     */
    private fun init() = viewModelScope.launch {
        getRouteWithVehicle()
    }

    private suspend fun getRouteWithVehicle() {
        _transportRouteInfo.value = Resource.Loading
        // Passes null for both arguments; until this suspend call returns, collectors see Loading.
        _transportRouteInfo.value = transportRepo.getRouteWithVehicle(null, null)
    }

}
