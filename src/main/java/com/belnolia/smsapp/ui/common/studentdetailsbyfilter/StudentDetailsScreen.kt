/*
 * Shows a class and section filter above a student list. Class data comes from the view model's
 * classList flow. Picking a class shows that class's sections, and each pick asks the view model
 * to reload studentsDetails, whose result is drawn as cards. The chosen class, section and their
 * ids live in remembered state, so they survive recomposition, while the two DTO lists are plain
 * locals rebuilt on every pass.
 */
package com.belnolia.smsapp.ui.common.studentdetailsbyfilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.filter.ClassChipGroup
import com.belnolia.smsapp.ui.common.filter.SectionChipGroup
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.studentscardview.StudentInfoCardGroup
import com.belnolia.smsapp.ui.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun StudentDetailsScreen(
    viewModel: StudentDetailsViewModel,
    navController: NavController,
    callFrom: Int
) {
    val context = LocalContext.current
    val classDetails = viewModel.classList.collectAsState()
    val selectedClass: MutableState<ClassInfoItem?> = remember { mutableStateOf(null) }
    val selectedSection: MutableState<Section?> = remember { mutableStateOf(null) }
    // This is reset to empty on each recomposition and holds data only after the Success branch
    // below assigns it, which happens before any class chip can be clicked.
    var classListDTO = ArrayList<ClassInfoItem>()
    var sectionListDTO: List<Section> = ArrayList()
    var selecteClassId by remember { mutableStateOf("") }
    var selecteSectionId by remember { mutableStateOf("") }
    val studentsDetails = viewModel.studentsDetails.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    AppTheme {
        if (callFrom == 3){
            // The constant key means this first load runs once each time the screen enters
            // composition, not on every recomposition, and it runs only when callFrom is 3.
            LaunchedEffect(true){
                viewModel.getStudentByFilter(null,"",null,null,"1","2")
            }
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when(val result = classDetails.value) {
                null ->{}
                is Resource.Failure -> {
                    // A failure whose body contains "204" is shown as an empty result with the
                    // false flag; any other failure shows the error description and code.
                    if(result.errorMsgBody.contains("204")){
                        onAPIFailed("No data for class", false)
                    }else {
                        onAPIFailed("Class info (${result.errorCodeDescription}-${result.errorCode})")
                    }
                }
                Resource.Loading -> FullScreenProgressbar()
                is Resource.Success -> {
                    classListDTO = result.result
                    ClassChipGroup(
                        classInfoItemArray = result.result,
                        selectedClass = selectedClass.value){ cls ->
                        selectedSection.value = null
                        selecteSectionId = ""
                        // The section was cleared just above, so a section from the previously
                        // chosen class is never paired with the new class.
                        selectedClass.value = viewModel.getSingleClass(cls, classListDTO)
                        selecteClassId = cls
                        // Click callbacks are not suspend contexts, so the request runs on the
                        // screen's coroutine scope, filtered by class only, with the section left
                        // null.
                        coroutineScope.launch {
                            viewModel.getStudentByFilter(null,"",selecteClassId,null,null,"2")
                        }
                    }
                }
                else -> {}
            }

            // Sections stay hidden until a class click sets selecteClassId to a non-empty value.
            if(selecteClassId != "") {
                selectedClass.value?.let { ret ->
                    sectionListDTO = ret.section!!
                    SectionChipGroup(
                        sectionInfoList = ret.section!!,
                        selectedSection = selectedSection.value
                    ) { sec ->
                        selectedSection.value = viewModel.getSingleSection(sec, sectionListDTO)
                        selecteSectionId = sec
                        coroutineScope.launch {
                            // The section filter is sent together with the current class id, so
                            // the query always narrows the chosen class rather than searching all
                            // classes.
                            viewModel.getStudentByFilter(null, "", selecteClassId, sec, null, "2")
                        }
                    }
                }

            }
            // The value is null until the first request is made, so no list, progress bar or error
            // message shows before then.
            studentsDetails.value?.let { ret->
                when (ret) {
                    is Resource.Failure ->{
                        if(ret.errorMsgBody.contains("204"))
                            onAPIFailed("No data for selected filter",false)
                        else
                            onAPIFailed("Student List (${ret.errorCodeDescription}-${ret.errorCode})")
                    }
                    Resource.Loading -> FullScreenProgressbar()
                    is Resource.Success -> {
                        // Admin mode for the cards is on only when callFrom is 3. The four flags
                        // from the card group are passed straight to getStudentFilterData.
                        StudentInfoCardGroup(
                            studentItemArray = ret.result,
                            navController = navController,
                            isAdmin = (callFrom == 3)
                        ){isName,isRoll,isAdm,isAc ->
                            viewModel.getStudentFilterData(isName, isRoll, isAdm, isAc)
                        }
                    } else -> {}
                }
            }
            // Adds fixed bottom space so the last card does not touch the screen edge.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
