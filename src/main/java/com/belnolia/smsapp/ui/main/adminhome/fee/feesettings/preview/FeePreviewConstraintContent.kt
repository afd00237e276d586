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
 * Implements a composable function type, so an instance can be passed directly as ConstraintLayout
 * content. The MutableState handles are shared with the chip handlers, which write the selection
 * back into them.
 */
class FeePreviewConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val classDetails: State<Resource<Any>?>,
            var classListDTO:Any,
    private val selectedClass: MutableState<ClassInfoItem?>,
    private val selectedSection: MutableState<Section?>,
    private val viewModel: FeePreviewViewModel,
    private val coroutineScope: CoroutineScope,
    private val selecteSectionIdDelegate: MutableState<String>,
    private val selecteSectionNameDelegate: MutableState<String>,
    private val selecteClassNameDelegate: MutableState<String>,
    private val selecteClassIdDelegate: MutableState<String>,
    var sectionListDTO:Any,
    private val feeStrucureList: State<Resource<Any>?>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Captured before reset() so the check at the end can tell whether this pass changed the
        // helper constraints.
        val localMeasurePolicyPresent = scope.helpersHashCode
        // Clears the previous pass's constraints so createRefs() hands out fresh references on
        // every recomposition.
        scope.reset()
        val (classbar, sectionbar, feesstructure, attendancePieChart) = scope.createRefs()
        val margin = MaterialTheme.spacing


        Box(
            modifier = with(scope) {
                Modifier
                    .constrainAs(classbar) {
                        FeePreviewFirstConstraint()
                    }
            }
                .wrapContentSize(),


            ) {
            classDetails.value?.let {
                when (it) {
                    is Resource.Failure -> {
                        // An error body containing "204" counts as an empty class list. The
                        // message is shown with the container kept visible.
                        if ((it as Resource.Failure).errorMsgBody.contains("204")) {

                            onAPIFailed(
                                errrorMsg = "No data for Class filter",
                                hideContainer = false
                            )
                        } else {
                            // Any other failure uses onAPIFailed's default for hideContainer.
                            onAPIFailed(errrorMsg = "Class List")
                        }

                    }
                    Resource.Loading -> {

                        FullScreenProgressbar()
                    }
                    is Resource.Success -> {

                        classListDTO = it.result
                        var classInfoList = it.result as ArrayList<ClassInfoItem>
                        ClassChipGroup(
                            classList = classInfoList, selectedClassID = selectedClass.value,
                            listener = ClassChipSelectHandler(
                                selectedFeePreviewSection = selectedSection,
                                selectedFeePreviewClass = selectedClass,
                                feePreviewViewModel = viewModel,
                                sectionListDTO=classListDTO,
                                coroutineScope = coroutineScope,
                                selecteSectionIdDelegate = selecteSectionIdDelegate,
                                selecteSectionNameDelegate = selecteSectionNameDelegate,
                                selecteClassNameDelegate = selecteClassNameDelegate,
                                selecteClassIdDelegate = selecteClassIdDelegate


                            )
                        )
                    }
                }
            }


        }
        Box(
            modifier = with(scope) {
                Modifier
                    .constrainAs(sectionbar) {
                        // Placed relative to classbar, so the section chips follow the class
                        // chips.
                        FeePreviewSecondConstraint(classbar)
                    }
            }
                .wrapContentSize(),

            ) {
            // Section chips appear only after a class id has been chosen and a class is selected.
            // An empty id or a null class shows nothing.
            if (selecteClassIdDelegate.value != "") {
                selectedClass.value?.let {

                    // Requires the selected class to carry a non-null section list. A null list
                    // throws here.
                    sectionListDTO= it.section!!
                    SectionChipGroup(it.section!!,
                        selectedClassId = selectedSection.value,
                        listener = SectionChipSelectHandler(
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
            modifier = with(scope) {
                Modifier
                    .constrainAs(feesstructure) {
                        // Chained to sectionbar, giving the order class chips, section chips, fee
                        // structure.
                        FeePreviewThirdConstraint(sectionbar)
                    }
            }
                .wrapContentSize(),
        ) {

            feeStrucureList.value?.let {
                when (it) {

                    is Resource.Failure -> {
                        // As with the class list, "204" means no fee data rather than an error.
                        if ((it as Resource.Failure).errorMsgBody.contains("204")) {

                            onAPIFailed(
                                errrorMsg = "No data for fee preview",
                                hideContainer = false
                            )
                        } else {
                            // Other failures are read as no class and section chosen yet, and the
                            // container stays visible.
                            onAPIFailed(
                                errrorMsg = "please select class and section",
                                hideContainer = false
                            )
                        }
                    }


                    Resource.Loading -> {
                        FullScreenProgressbar()
                    }
                    is Resource.Success -> {
                        // The success payload must be a FeePreview. Only its month map is shown,
                        // labelled with the selected names.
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

        // Notify the layout when helper constraints changed during this pass
        if (scope.helpersHashCode != localMeasurePolicyPresent) {
            // Lets the enclosing layout re-measure when helpers differ from the previous pass;
            // skipped when the hash is unchanged.
            onHelpersChanged()
        }
    }
}
