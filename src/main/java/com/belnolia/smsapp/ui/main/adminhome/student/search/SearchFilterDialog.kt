/*
 * Shows a full-width dialog for filtering a student search. It reads the class, caste and religion
 * lists from the view model as Compose state, and keeps every selection in remembered state
 * holders. Those holders and the confirm, dismiss and PDF callbacks are handed to
 * SearchFilterDialogContent, which can read and write them. CheckBoxCompose is a labeled checkbox
 * that keeps its own checked state and reports each toggle to its caller.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun SearchFilterDialog(
    viewModel: StudentSearchViewModel,
    onDismiss: () -> Unit,
    onConfirm: (searchReqData: SearchReqPayload) -> Unit,
    onConfirmPDF: (searchReqData: SearchReqPayload) -> Unit,
) {
    // collectAsState subscribes to the view model flow and recomposes this dialog on each
    // emission; the value is a nullable Resource, so it can be empty before the first load.
    val classDetailsList: State<Resource<ArrayList<ClassInfoItem>>?> = viewModel.classList.collectAsState()
    // Each remember keeps its holder across recompositions but not after this composable leaves
    // composition, so reopening the dialog starts from these initial values.
    val selectedClass : MutableState<ClassInfoItem?> = remember { mutableStateOf(null) }
    val selectedSection : MutableState<Section?> = remember { mutableStateOf(null) }
    var selectedClassID : Int? by remember { mutableStateOf<Int?>(null) }

    // These are plain remembered lists, not Compose state, so adding to or clearing them does not
    // by itself trigger a recomposition.
    var classListDTO = remember { ArrayList<ClassInfoItem>() }
    var sectionListDTO = remember { ArrayList<Section>() }
    // The chosen section and class ids and names are kept as strings that start empty.
    val selecteSectionId = remember { mutableStateOf("") }
    val selecteSectionName = remember { mutableStateOf("") }
    val selecteClassName = remember { mutableStateOf("") }
    val selecteClassId = remember { mutableStateOf("") }
    var selectedGender : MutableState<Lookuptype?> = remember { mutableStateOf(null) }

    var selectedBloodGroup : MutableState<Lookuptype?> = remember { mutableStateOf(null) }

    val caste: State<Resource<ArrayList<CasteInfoItem>>?> = viewModel.caste.collectAsState()
    var selectedCaste : MutableState<Lookuptype?> = remember { mutableStateOf(null) }

    val religion: State<Resource<ArrayList<ReligionInfoItem>>?> = viewModel.religion.collectAsState()
    var selectedReligion : MutableState<Lookuptype?> = remember { mutableStateOf(null) }

    // All boolean filter flags start unchecked each time the dialog is composed fresh.
    val isEWSChecked = remember { mutableStateOf(false) }
    val isRTEChecked = remember { mutableStateOf(false) }
    val isStaff = remember { mutableStateOf(false) }
    val isPhysicallyDisabled = remember { mutableStateOf(false) }
    val isSingleGirlChild = remember { mutableStateOf(false) }
    val isFamilySecondChild = remember { mutableStateOf(false) }
    val isFamilyThirdChild = remember { mutableStateOf(false) }
    val isTransportOpted = remember { mutableStateOf(false) }
    val isTempStudentsOnly = remember { mutableStateOf(false) }
    val isNonAttendingStudents = remember { mutableStateOf(false) }

    // Turning off the platform default width lets the card below set its own width instead of the
    // system dialog width.
    val properties = DialogProperties(usePlatformDefaultWidth = false)

    Dialog(onDismissRequest = onDismiss, properties = properties) {

        val spacing = MaterialTheme.spacing
        // One shape serves both the border and the card, so the drawn outline follows the same
        // 15dp corners as the card surface.
        val shape = RoundedCornerShape(15.dp)
        // The card takes 95 percent of the available width, which only has effect because the
        // default dialog width is disabled above.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .border(
                    2.dp,
                    Color.DarkGray,
                    shape
                ),
            shape = shape,
            elevation = 5.dp,
        ) {
            // Arguments are positional, so their order must match the parameter order of
            // SearchFilterDialogContent exactly; the state holders themselves are passed, not
            // their values, so edits inside are seen here.
            SearchFilterDialogContent(
                spacing,
                classDetailsList,
                classListDTO,
                selectedClass,
                selectedSection,
                viewModel,
                selecteSectionId,
                selecteSectionName,
                selecteClassName,
                selecteClassId,
                sectionListDTO,
                selectedGender,
                caste,
                selectedCaste,
                religion,
                selectedReligion,
                selectedBloodGroup,
                isEWSChecked,
                isRTEChecked,
                isStaff,
                isPhysicallyDisabled,
                isSingleGirlChild,
                isFamilySecondChild,
                isFamilyThirdChild,
                isTransportOpted,
                isTempStudentsOnly,
                isNonAttendingStudents,
                onConfirm,
                onDismiss,
                onConfirmPDF
            )
        }
    }
}

@Composable
fun CheckBoxCompose(
    label: String,
    curState: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {

    // curState seeds the box only on first composition; afterwards the box keeps its own copy.
    val checkState = remember {  mutableStateOf(curState)}

    Row(verticalAlignment = Alignment.CenterVertically) {
        // On a click the stored value is flipped first and then reported, so the callback always
        // receives the new checked state.
        Checkbox(
            checked =checkState.value ,
            onCheckedChange = {
                checkState.value = !checkState.value
                onCheckedChange(checkState.value)
            }
        )

        Text(text = label)

    }


}
