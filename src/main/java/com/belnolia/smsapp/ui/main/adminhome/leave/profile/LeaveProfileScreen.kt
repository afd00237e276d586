/*
 * Shows one leave request to an admin by loading it through the shared view model and rendering
 * from its state flows. The load result decides between a full-screen spinner and the content. On
 * success, the nested leave item result is either drawn as a profile card or handed to the API
 * failure handler. Separately, a loading approve/reject result overlays a progress dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.leave.AdminLeaveViewModel
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun LeaveProfileScreen(id: Int, viewModel: AdminLeaveViewModel , navController: NavController) {
    AppTheme {
        // The key is a constant, so the load runs once when the screen enters composition; a later
        // change of id on recomposition does not reload.
        LaunchedEffect(true) {
            viewModel.getLeaveInfoItem(id)
        }
        val leaveInfoResultState = viewModel.leaveInfoResult.collectAsState().value

        when (leaveInfoResultState) {
            is Resource.Loading -> FullScreenProgressbar()
            is Resource.Success -> {
                // This flow is collected only while the load result is Success, so the item is
                // read after the fetch finishes.
                val leaveInfoState = viewModel.leaveInfoItem.collectAsState().value
                // The safe call yields null while no item has arrived yet, and then nothing is
                // drawn.
                if (leaveInfoState?.isSuccess != null && leaveInfoState.isSuccess){
                    val leaveContent = leaveInfoState.getOrNull()
                    Column(modifier = Modifier
                        .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The non-null assertion relies on the isSuccess check above.
                        LeaveUserProfileTopCard(leaveContent!!,viewModel)
                    }
                }
                if (leaveInfoState?.isFailure != null && leaveInfoState.isFailure){
                    val leaveContent = leaveInfoState.exceptionOrNull()
                    onAPIFailed(leaveContent?.message.toString(),false)
                }
            }
            is Resource.Failure ->{}
            else -> {}
        }

        // approve reject object
        val approveRejectState = viewModel.approveRejectResult.collectAsState().value
        when(approveRejectState){
            is Resource.Success -> {}
            is Resource.Loading ->{
                // The dismiss callback does nothing, so the dialog stays until the approve/reject
                // result leaves Loading.
                Dialog(onDismissRequest = {}) {
                    DialogProgressbar("Approving to  ........",)
                }
            }
            is Resource.Failure -> {}
            else -> {}
        }

    }
}
