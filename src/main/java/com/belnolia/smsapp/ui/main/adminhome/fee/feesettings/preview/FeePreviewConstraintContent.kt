/*
 * Draws the fee preview screen as three stacked regions inside a ConstraintLayout scope, each
 * driven by state held outside it. The class region follows the class-list Resource and shows a
 * progress bar, a failure notice or the class chips. The section region appears only once a class
 * id has been stored. The fee region shows the monthly breakdown once the preview Resource
 * succeeds. The chip handlers get the same MutableState objects and the view model, so the
 * selections they write are read back on the next recomposition.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.filter.ClassChipGroup
import com.belnolia.smsapp.ui.common.filter.SectionChipGroup
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.spacing
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the preview screen's ConstraintLayout: class chips, then section chips, then the fee
 * preview. The MutableState handles are shared with the chip handlers, which write the selection
 * back into them.
 */
@Composable
fun ConstraintLayoutScope.feePreviewConstraintContent(
    classDetails: State<Resource<ArrayList<ClassInfoItem>?>?>,
    classListDTO: ArrayList<ClassInfoItem>,
    selectedClass: MutableState<ClassInfoItem?>,
    selectedSection: MutableState<Section?>,
    viewModel: FeePreviewViewModel,
    coroutineScope: CoroutineScope,
    selecteSectionIdDelegate: MutableState<String>,
    selecteSectionNameDelegate: MutableState<String>,
    selecteClassNameDelegate: MutableState<String>,
    selecteClassIdDelegate: MutableState<String>,
    sectionListDTO: List<Section>,
    feeStrucureList: State<Resource<FeePreview?>?>,
) {
    // Shadows the parameter with a local var so the Success branch can swap in the freshly loaded
    // list before passing it to ClassSelectHandler. The caller's own reference is not changed.
    var classListDTO = classListDTO
    // Same shadowing for sections: the section branch replaces this with the selected class's
    // sections before building its handler.
    var sectionListDTO = sectionListDTO
    // The refs chain the boxes vertically: sectionbar is constrained against classbar, and
    // feesstructure against sectionbar.
    val (classbar, sectionbar, feesstructure, attendancePieChart) = createRefs()
    val margin = MaterialTheme.spacing


    Box(
        modifier = Modifier
            .constrainAs(classbar, FillWidthConstraints)
            .wrapContentSize(),


        ) {
        // A null value means the class request has produced nothing yet, so the region stays
        // empty.
        classDetails.value?.let {
            when (it) {
                is Resource.Failure -> {
                    // Any failure whose message body contains the text "204" anywhere is shown as
                    // a no-data notice with isError = false, not as an error.
                    if (it.errorMsgBody.contains("204")) {

                        onAPIFailed(
                            callingfrom = "No data for Class filter",
                            isError = false
                        )
                    } else {
                        // Any other failure uses onAPIFailed's default for isError.
                        onAPIFailed(callingfrom = "Class List")
                    }

                }
                // Loading covers the whole screen with a progress bar rather than just this
                // region.
                Resource.Loading -> {

                    FullScreenProgressbar()
                }
                is Resource.Success -> {

                    // The loaded list replaces the local classListDTO, so the handler built below
                    // works on the same list the chips display.
                    classListDTO = it.result as ArrayList<ClassInfoItem>
                    var classInfoList = it.result as ArrayList<ClassInfoItem>
                    ClassChipGroup(
                        classInfoItemArray = classInfoList, selectedClass = selectedClass.value,
                        onSelectedChanged = ClassSelectHandler(
                            selectedSection = selectedSection,
                            selectedClass = selectedClass,
                            viewModel = viewModel,
                            classListDTO = classListDTO,
                            coroutineScope = coroutineScope,
                            selecteSectionId = selecteSectionIdDelegate,
                            selecteSectionName = selecteSectionNameDelegate,
                            selecteClassName = selecteClassNameDelegate,
                            selecteClassId = selecteClassIdDelegate


                        )
                    )
                }
            }
        }


    }
    Box(
        modifier = Modifier
            .constrainAs(sectionbar) {
                FeePreviewSecondConstraint(classbar)
            }
            .wrapContentSize(),

        ) {
        // An empty class id means no class is chosen yet, so no section chips are drawn even if
        // selectedClass holds a value.
        if (selecteClassIdDelegate.value != "") {
            selectedClass.value?.let {

                // The chosen class's own sections feed both the chips and
                // SectionChipSelectHandler, so a chip index and the handler's list refer to the
                // same entries.
                sectionListDTO= it.section!!
                SectionChipGroup(it.section!!,
                    selectedSection = selectedSection.value,
                    onSelectedChanged = SectionChipSelectHandler(
                        selectedFeePreviewSection = selectedSection,
                        feePreviewViewModel = viewModel,
                        sectionListDTO=sectionListDTO,
                        coroutineScope = coroutineScope,
                        selecteSectionIdDelegate = selecteSectionIdDelegate,
                        selecteSectionNameDelegate = selecteSectionNameDelegate,
                        selecteClassIdDelegate = selecteClassIdDelegate
                    )
                )
            }

        }


    }
    Box(
        modifier = Modifier
            .constrainAs(feesstructure) {
                FeePreviewThirdConstraint(sectionbar)
            }
            .wrapContentSize(),
    ) {

        // Follows the same null, Failure, Loading and Success handling as the class region, but
        // for the fee preview request.
        feeStrucureList.value?.let {
            when (it) {

                is Resource.Failure -> {
                    // The same "204" substring test marks an empty fee preview as a non-error
                    // notice.
                    if (it.errorMsgBody.contains("204")) {

                        onAPIFailed(
                            callingfrom = "No data for fee preview",
                            isError = false
                        )
                    } else {
                        // Every other fee failure is also reported as a non-error, shown as a
                        // prompt to pick a class and section.
                        onAPIFailed(
                            callingfrom = "please select class and section",
                            isError = false
                        )
                    }
                }


                Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    // Only the month data comes from the preview. The class and section labels
                    // come from the name delegates, so they show whatever the handlers last
                    // stored.
                    val feePreviewMap = it.result as FeePreview
                    FeePreviewCollapsableLazyColumn(
                        feePreviewMap = feePreviewMap.month,
                        className = selecteClassNameDelegate.value,
                        sectionName = selecteSectionNameDelegate.value
                    )
                }
            }
        }
    }

}
