/*
 * Loads class-with-section data and class-section capacity for the capacity screen, and exposes
 * each through a nullable StateFlow of Resource. Each flow starts at null, moves to Loading, then
 * holds whatever Resource the ClassSection repository returns. At construction both loads run in
 * one coroutine, with the capacity load after the class list. The other helpers are synchronous
 * lookups over lists already loaded, plus the legend labels.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CapacityViewModel @Inject constructor(
    private val repositoryClass: ClassSection
) :
    ViewModel() {

    private val _classList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val classList: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _classList
    private val _singleClass =
        MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val singleClass: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _singleClass
    private val _schoolSeatInfo =
        MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val schoolSeatInfo: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _schoolSeatInfo

    init {
        init()
    }

    /**
     * These are sequential suspend calls, so the capacity request does not start until
     * getClasswithSection has returned.
     */
    private fun init() = viewModelScope.launch {
        getClassDetails()
        getSchoolSeatinfo(null, null)
    }

    private suspend fun getClassDetails() {
        _classList.value = Resource.Loading
        _classList.value = repositoryClass.getClasswithSection(
            null,
            sectionRequire = true,
            isAdmin = true
        )
    }

    /**
     * This is public so callers can reload capacity for a chosen class or section, and it must run
     * inside a coroutine; init calls it with both ids null.
     */
    suspend fun getSchoolSeatinfo(classId: String?, sectionId: String?) {
        _schoolSeatInfo.value = Resource.Loading
        _schoolSeatInfo.value = repositoryClass.getClassSectionCapacity(classId, sectionId)
    }

    fun getSingleClass(
        classId: String,
        classarray: ArrayList<ClassInfoItem>
    ): ClassInfoItem {
        // classId must match exactly one item's webappid, because single() throws if the filter
        // leaves zero items or more than one.
        val selectedClass = classarray.filter { it?.webappid == classId }
        return selectedClass.single()
    }

    fun getSingleSection(
        sectionID: String,
        sectionList: List<Section>
    ): Section {
        // The same rule as in getSingleClass holds here: exactly one section must match, or
        // single() throws.
        return sectionList.filter { it?.webappid == sectionID }.single()
    }

    /**
     * Legend labels in the order of the screen's swatches: dark grey, green, red.
     */
    fun createLegends(): List<String> = listOf("Total", "Remaining", "Filled")

}
