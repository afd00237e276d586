/*
 * Builds the fee preview screen. It collects the view model's class list and fee-preview flows as
 * Compose state and keeps the user's class and section choices in remembered states. It hands all
 * of these to feePreviewConstraintContent inside a vertically scrollable ConstraintLayout wrapped
 * in the app theme. The remembered states survive recomposition, so choices made inside the
 * content persist while the screen stays in composition.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun feePreviewScreen(viewModel: FeePreviewViewModel, navController: NavController) {
    val context = LocalContext.current
    // Reading this state in the content makes the screen recompose when the view model emits a new
    // class list.
    var classDetails = viewModel.classList.collectAsState()
    val selectedClass = remember { mutableStateOf<ClassInfoItem?>(null) }
    val selectedSection = remember { mutableStateOf<Section?>(null) }
    // This list is not remembered, so each recomposition passes a new empty list to the content.
    var classListDTO = ArrayList<ClassInfoItem>()
    val selecteSectionId = remember { mutableStateOf("") }
    val selecteSectionName = remember { mutableStateOf("") }
    val selecteClassName = remember { mutableStateOf("") }
    val selecteClassId = remember { mutableStateOf("") }
    // This scope is tied to the composition, so work launched on it is cancelled when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    var feeStrucureList = viewModel.feePreviewInfo.collectAsState()
    var sectionListDTO: List<Section> = ArrayList()
    AppTheme {
        ConstraintLayout(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()) {

            feePreviewConstraintContent(
                classDetails,
                classListDTO,
                selectedClass,
                selectedSection,
                viewModel,
                coroutineScope,
                selecteSectionId,
                selecteSectionName,
                selecteClassName,
                selecteClassId,
                sectionListDTO,
                feeStrucureList
            )

        }
    }


}
