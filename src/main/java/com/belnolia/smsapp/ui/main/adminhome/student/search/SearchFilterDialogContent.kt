/*
 * Draws the search filter form in a scrolling column and turns the caller's state holders into a
 * request when a button is pressed. All selections live in MutableState objects owned by the
 * caller. The pickers and check boxes write into them through small handler objects, and the two
 * buttons read them back. The class, caste and religion pickers appear only once their Resource
 * has loaded successfully, and the section picker only while a class with a section list is
 * selected. Both buttons take the same inputs and differ only in the callback they are given,
 * onConfirm or onConfirmPDF.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.ui.main.adminhome.common.CasteDropDown
import com.belnolia.smsapp.ui.main.adminhome.common.ClassDropDown
import com.belnolia.smsapp.ui.main.adminhome.common.ReligionDropDown
import com.belnolia.smsapp.ui.main.adminhome.common.SectionDropDown
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.mainColor

import kotlin.jvm.internal.Ref

/**
 * Body of SearchFilterDialog: class, section, caste and religion pickers, the check boxes, and the
 * "View Details" / "Download PDF" buttons that hand the built SearchReqPayload on.
 */
@Composable
fun SearchFilterDialogContent(
    spacing: Spacing,
    classDetailsList: State<Resource<ArrayList<ClassInfoItem>>?>,
    classListDTO: ArrayList<ClassInfoItem>,
    selectedClass: MutableState<ClassInfoItem?>,
    selectedSection: MutableState<Section?>,
    viewModel: StudentSearchViewModel,
    selecteSectionId: MutableState<String>,
    selecteSectionName: MutableState<String>,
    selecteClassName: MutableState<String>,
    selecteClassId: MutableState<String>,
    sectionListDTO: ArrayList<Section>,
    selectedGender: MutableState<Lookuptype?>,
    caste: State<Resource<ArrayList<CasteInfoItem>>?>,
    selectedCaste: MutableState<Lookuptype?>,
    religion: State<Resource<ArrayList<ReligionInfoItem>>?>,
    selectedReligion: MutableState<Lookuptype?>,
    selectedBloodGroup: MutableState<Lookuptype?>,
    isEWSChecked: MutableState<Boolean>,
    isRTEChecked: MutableState<Boolean>,
    isStaff: MutableState<Boolean>,
    isPhysicallyDisabled: MutableState<Boolean>,
    isSingleGirlChild: MutableState<Boolean>,
    isFamilySecondChild: MutableState<Boolean>,
    isFamilyThirdChild: MutableState<Boolean>,
    isTransportOpted: MutableState<Boolean>,
    isTempStudentsOnly: MutableState<Boolean>,
    isNonAttendingStudents: MutableState<Boolean>,
    onConfirm: (SearchReqPayload) -> Unit,
    onDismiss: () -> Unit,
    onConfirmPDF: (SearchReqPayload) -> Unit
) {
    // Each Ref.ObjectRef is a mutable box. The handlers are given the box rather than the list, so
    // they see whatever element holds when they run. classListDTO and sectionListDTO are only the
    // starting contents.
    val classList = Ref.ObjectRef<ArrayList<ClassInfoItem>>().apply { element = classListDTO }
    val sectionList = Ref.ObjectRef<List<Section>>().apply { element = sectionListDTO }
    // The four lookup boxes hold the caller's states themselves, so both buttons read exactly the
    // selections the pickers set.
    val gender = Ref.ObjectRef<MutableState<Lookuptype?>>().apply { element = selectedGender }
    val casteSel = Ref.ObjectRef<MutableState<Lookuptype?>>().apply { element = selectedCaste }
    val religionSel = Ref.ObjectRef<MutableState<Lookuptype?>>().apply { element = selectedReligion }
    val bloodGroup = Ref.ObjectRef<MutableState<Lookuptype?>>().apply { element = selectedBloodGroup }

    // verticalScroll keeps every picker, all ten check boxes and both buttons reachable when the
    // form is taller than the space it is given.
    Column(
        modifier = Modifier
            .padding(spacing.medium)
            .verticalScroll(rememberScrollState())
    ) {
        Text(text = "Filters", style = MaterialTheme.typography.h6)

        (classDetailsList.value as? Resource.Success)?.let {
            // Runs on every recomposition while the class list is loaded. It replaces the box
            // contents with the latest result before the dropdown and its handler are built.
            classList.element = it.result
            // ClassSelectedHandler receives the section state, name and id together with the class
            // ones, plus the view model and the boxed class list.
            ClassDropDown(
                classList = it.result,
                onValueChange = ClassSelectedHandler(
                    selectedSection, selectedClass, viewModel, classList,
                    selecteSectionId, selecteSectionName, selecteClassName, selecteClassId
                )
            )
        }
        // Sections are those of the class picked above
        selectedClass.value?.section?.let {
            // Sections come from selectedClass, not from sectionListDTO. With no class selected,
            // or a class whose section is null, no section picker is shown; an empty list still
            // shows one.
            sectionList.element = it
            SectionDropDown(
                sectionList = it,
                onValueChange = SectionSelectedHandler(
                    selectedSection, viewModel, sectionList, selecteSectionId, selecteSectionName
                )
            )
        }
        (caste.value as? Resource.Success)?.let {
            // Castes are mapped to Lookuptype, with castename as the name plus webappid and id, so
            // the value kept in casteSel has the same type as the gender and blood group
            // selections.
            CasteDropDown(
                casteList = it.result,
                onValueChange = SearchCasteSelector(
                    casteSel, it.result.map { c -> Lookuptype(name = c.castename, webappid = c.webappid, id = c.id) }
                )
            )
        }
        (religion.value as? Resource.Success)?.let {
            // Religions use the same mapping, with religionname as the name.
            ReligionDropDown(
                religionList = it.result,
                onValueChange = ReligionSelector(
                    religionSel, it.result.map { r -> Lookuptype(name = r.religionname, webappid = r.webappid, id = r.id) }
                )
            )
        }

        // There are ten check boxes, each bound to one caller state. The checked value is read
        // afresh on each recomposition, and a setter object is handed each change.
        Column(modifier = Modifier.padding(top = spacing.medium)) {
            CheckBoxCompose("EWS", isEWSChecked.value, EwsCheckedSetter(isEWSChecked))
            CheckBoxCompose("RTE", isRTEChecked.value, RteCheckedSetter(isRTEChecked))
            CheckBoxCompose("Staff Ward", isStaff.value, StaffSetter(isStaff))
            CheckBoxCompose("Physically Challenged", isPhysicallyDisabled.value, PhysicallyDisabledSetter(isPhysicallyDisabled))
            CheckBoxCompose("Single Girl Child", isSingleGirlChild.value, SingleGirlChildSetter(isSingleGirlChild))
            CheckBoxCompose("Second Child", isFamilySecondChild.value, FamilySecondChildSetter(isFamilySecondChild))
            CheckBoxCompose("Third Child", isFamilyThirdChild.value, FamilyThirdChildSetter(isFamilyThirdChild))
            CheckBoxCompose("Transport Opted", isTransportOpted.value, TransportOptedSetter(isTransportOpted))
            CheckBoxCompose("Temporary Students Only", isTempStudentsOnly.value, TempStudentsOnlySetter(isTempStudentsOnly))
            CheckBoxCompose("Non Attending Students", isNonAttendingStudents.value, NonAttendingStudentsSetter(isNonAttendingStudents))
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing.medium),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // View Details passes the gender, caste, religion and blood group boxes, the ten
            // flags, and the selected class and section ids to ConfirmFilterAction along with
            // onConfirm and onDismiss. Class and section names are not passed.
            Button(
                onClick = ConfirmFilterAction(
                    isTempStudentsOnly, gender, casteSel, religionSel, bloodGroup,
                    isEWSChecked, isRTEChecked, isStaff, isPhysicallyDisabled, isSingleGirlChild,
                    isFamilySecondChild, isFamilyThirdChild, isTransportOpted, isNonAttendingStudents,
                    onConfirm, onDismiss, selecteClassId, selecteSectionId
                ),
                colors = ButtonDefaults.buttonColors(backgroundColor = mainColor),
                content = ComposableSingletonsSearchFilterDialogKt.viewDetailsButtonContent
            )
            // Download PDF takes the identical argument list with onConfirmPDF in place of
            // onConfirm, so both buttons build their result from the same filter state.
            Button(
                onClick = ConfirmPdfFilterAction(
                    isTempStudentsOnly, gender, casteSel, religionSel, bloodGroup,
                    isEWSChecked, isRTEChecked, isStaff, isPhysicallyDisabled, isSingleGirlChild,
                    isFamilySecondChild, isFamilyThirdChild, isTransportOpted, isNonAttendingStudents,
                    onConfirmPDF, onDismiss, selecteClassId, selecteSectionId
                ),
                colors = ButtonDefaults.buttonColors(backgroundColor = mainColor),
                content = ComposableSingletonsSearchFilterDialogKt.downloadPdfButtonContent
            )
        }
    }
}
