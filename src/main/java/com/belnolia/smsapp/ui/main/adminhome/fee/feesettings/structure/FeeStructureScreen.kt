/*
 * Renders an admin screen where the user picks a class, then optionally a section of it, and sees
 * the fee structure loaded for that choice. Two view model flows drive it: the class list fills
 * the class chips, and the fee structure list fills the collapsible listing at the bottom. Picking
 * a class clears any section choice and requests fee structures for the whole class. Picking a
 * section requests them for the class and section together. The section chips appear only after a
 * class id has been stored, and they take their options from the selected class item.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.filter.ClassChipGroup
import com.belnolia.smsapp.ui.common.filter.SectionChipGroup
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing

import kotlinx.coroutines.launch

@Composable
fun FeeStructureScreen(
    viewModel : FeeStructureViewModel ,
    navController: NavController
) {

    // Starts as null, so the class box draws nothing until the flow emits a Resource.
    val classDetails = viewModel.classList.collectAsState(initial = null)

    val selectedClass = remember { mutableStateOf<ClassInfoItem?>(null) }

    val selectedSection = remember { mutableStateOf<Section?>(null) }

    // These plain vars are recreated on every recomposition, so they only hold the lists assigned
    // during the current pass, which the chip callbacks then capture.
    var classListDTO: ArrayList<ClassInfoItem> = ArrayList()
    var sectionListDTO: List<Section> = ArrayList()


    // An empty string means no section is chosen; the section box likewise shows only while the
    // class id is not empty.
    var selecteSectionId by remember {
        mutableStateOf("")
    }

    var selecteClassId by remember {
        mutableStateOf("")
    }

    val coroutineScope = rememberCoroutineScope()

    val feeStrucureList = viewModel.feeStructureList.collectAsState(initial = null)


    AppTheme {
        // Entire screen which include all the components here

        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {

            MaterialTheme.spacing

            /*Class filter chips*/
            Box(
                modifier = Modifier
                    .wrapContentSize()
            ) {

                // Any other value, including the initial null, falls to the empty else branch and
                // draws nothing.
                when (val response = classDetails.value){

                    is Resource.Failure -> {
                        onAPIFailed(callingfrom = "Class List")
                    }

                    is Resource.Loading ->{
                        FullScreenProgressbar()
                    }

                    is Resource.Success ->{
                        classListDTO = response.result
                        ClassChipGroup(classInfoItemArray = response.result, selectedClass =selectedClass.value ) {

                            // The section is reset before the class changes, so a section of the
                            // old class never stays selected; for example, picking class B after
                            // section 2 of class A leaves no section chosen.
                            selectedSection.value = null
                            selecteSectionId = ""
                            selectedClass.value = viewModel.getSingleClass(it,classListDTO)
                            selecteClassId = it

                            // The fetch runs in the composition's scope, so it is cancelled if the
                            // screen leaves composition.
                            coroutineScope.launch {
                                // Passing null for the section makes the request cover the whole
                                // class.
                                viewModel.getFeeStructure(null,selecteClassId,null,false)
                            }

                        }

                    }

                    else -> {}

                }

            }


            /*Section filter chips, shown once a class is selected*/
            Box(
                modifier = Modifier
                    .wrapContentSize()
            ) {

                if(selecteClassId!= ""){

                    selectedClass.value?.let {
                        // The non-null assertion throws if the selected class has a null section
                        // list.
                        sectionListDTO = it.section!!

                        SectionChipGroup(sectionInfoList = it.section!!,selectedSection=selectedSection.value, onSelectedChanged = {
                            selectedSection.value = viewModel.getSingleSection(it,sectionListDTO)
                            selecteSectionId = it
                            coroutineScope.launch {
                                // Here `it` is the section id passed by the chip callback, which
                                // narrows the request to that class and section.
                                viewModel.getFeeStructure(null,selecteClassId,it,false)
                            }
                        })

                    }
                }
            }



            /*Fee structure listing*/
            Box(
                modifier = Modifier
                    .wrapContentSize()
            ) {

                // While the flow has not emitted, the value is null and the listing box stays
                // empty.
                feeStrucureList.value?.let {

                    when(it){

                        is Resource.Failure ->{
                            onAPIFailed(callingfrom = "category")
                        }

                        is  Resource.Loading ->{
                            FullScreenProgressbar()
                        }

                        is Resource.Success ->{
                            FeeStructureCollapsableLazyColumn(
                                feeStructreList = it.result
                            )


                        }
                    }


                }

            }




        }



    }





}
