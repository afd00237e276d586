/*
 * View model for the admin fee home screen that receives a fee repository by constructor injection
 * and exposes no state or methods.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.home

import androidx.lifecycle.ViewModel

import com.belnolia.smsapp.data.repo.fee.Fee

import javax.inject.Inject

class FeeHomeViewModel @Inject constructor(
    private val repoFee: Fee,
) : ViewModel() {



}
