/*
 * Holds the fee structure list and the class list as state flows of Resource, both null until
 * their first load. On creation one coroutine loads the classes and then all fee structures
 * without filters. Each load posts Loading before the repository result. The lookup helpers pick
 * one class or section by webappid from lists the caller passes in.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.feestructure.FeeStructureItem
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.fee.Fee

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FeeStructureViewModel @Inject constructor(
    private val repoFee: Fee,
    private val repositoryClass: ClassSection
) : ViewModel() {

    private val _feeStructureList =
        MutableStateFlow<Resource<ArrayList<FeeStructureItem>>?>(null)

    val feeStructureList: StateFlow<Resource<ArrayList<FeeStructureItem>>?> get() = _feeStructureList

    private val _classList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)

    val classList: StateFlow<Resource<ArrayList<ClassInfoItem>>?> get() = _classList

    init {
        init()
    }

    /**
     * Both calls run in order in one coroutine, so fee structures are requested only after the
     * class request returns.
     */
    private fun init() = viewModelScope.launch {
        getClassDetails()
        getFeeStructure(null, null, null, false)
    }

    suspend fun getFeeStructure(
        structureid: String?,
        classid: String?,
        sectionid: String?,
        onlyheader: Boolean
    ) {
        _feeStructureList.value = Resource.Loading
        _feeStructureList.value =
            repoFee.getFeeStructure(structureid, classid, sectionid, onlyheader)
    }

    private suspend fun getClassDetails() {
        _classList.value = Resource.Loading
        _classList.value = repositoryClass.getClasswithSection(null, true, true)
    }

    fun getSingleClass(
        classId: String,
        classarray: ArrayList<ClassInfoItem>
    ): ClassInfoItem {
        // single() throws unless exactly one class has this webappid.
        return classarray.filter { it.webappid == classId }.single()

    }

    fun getSingleSection(
        sectionID: String,
        sectionList: List<Section>
    ): Section {
        // Throws unless exactly one section matches.
        return sectionList.filter { it.webappid == sectionID }.single()
    }


}
