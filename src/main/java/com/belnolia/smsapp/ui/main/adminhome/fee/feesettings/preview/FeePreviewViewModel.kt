/*
 * Exposes fee preview data and a class list to the UI as state flows. Creating the ViewModel
 * starts loading classes with their sections. The UI later calls the suspending getFeePreview with
 * a chosen class and section id. Each load publishes Resource.Loading and then the repository
 * result. The two lookup helpers pick one class or section from already loaded lists by webappid.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.fee.Fee
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FeePreviewViewModel
    @Inject
    constructor(
        private val repoFee: Fee,
        private val repositoryClass: ClassSection,
    ) : ViewModel() {
        // Null until the first getFeePreview call, then Loading, then whatever Resource the
        // repository returns.
        private val _feePreviewInfo: MutableStateFlow<Resource<FeePreview?>?> =
            MutableStateFlow(null)
        var feePreviewInfo: StateFlow<Resource<FeePreview?>?> = _feePreviewInfo

        private val _classList: MutableStateFlow<Resource<ArrayList<ClassInfoItem>?>?> =
            MutableStateFlow(null)
        val classList: StateFlow<Resource<ArrayList<ClassInfoItem>?>?> = _classList

        // Class loading starts at construction, so classList leaves null before any screen asks
        // for it.
        init {
            viewModelScope.launch {
                getClassDetails()
            }
        }

        // The caller must run this in a coroutine. Each call overwrites the previous result.
        suspend fun getFeePreview(
            classid: String?,
            sectionid: String?,
        ) {
            _feePreviewInfo.value = Resource.Loading
            val result = repoFee.getFeePreview(classid, sectionid)
            _feePreviewInfo.value = result
        }

        private suspend fun getClassDetails() {
            _classList.value = Resource.Loading
            val result =
                repositoryClass.getClasswithSection(
                    null,
                    true,
                    true,
                )
            _classList.value = result
        }

        // single() throws NoSuchElementException when no class matches and
        // IllegalArgumentException when two or more share the id.
        fun getSingleClass(
            classId: String,
            classarray: ArrayList<ClassInfoItem>,
        ): ClassInfoItem = classarray.filter { it.webappid == classId }.single()

        // The same single() rule applies: exactly one section must carry this webappid, or the
        // call throws.
        fun getSingleSection(
            sectionID: String,
            sectionList: List<Section>,
        ): Section = sectionList.filter { it.webappid == sectionID }.single()
    }
