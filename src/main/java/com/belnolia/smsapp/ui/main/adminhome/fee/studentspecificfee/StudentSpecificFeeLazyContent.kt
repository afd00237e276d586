/*
 * Builds the two list items of the student-specific fee screen: the previous-session balance
 * section and the fee structure group. Each item reads a nullable Resource state to decide what to
 * draw. It shows a progress bar while loading, the content on success and an error message on
 * failure. Fee structure data goes from the response into baseListState, then into
 * filteredListState, and the group draws only the filtered list. The public extension wraps its
 * arguments in the private content class and applies it to the receiving scope.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feeprevsessionbal.FeePrevBalResponse
import com.belnolia.smsapp.data.models.feestructure.FeeStructureItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel

/**
 * Holds every state and value the two items need, so invoke can be applied to any LazyListScope.
 */
private class StudentSpecificFeeLazyContent(
    private val getPrevSessionBalance: State<Resource<FeePrevBalResponse>?>,
    private val viewModel: FeeViewModel,
    private val navController: NavController,
    private val name: String,
    private val classname: String,
    private val sectionname: String,
    private val feeStructureList: State<Resource<ArrayList<FeeStructureItem>>?>,
    private val baseListState: MutableState<List<FeeStructureItem>>,
    private val filteredListState: MutableState<List<FeeStructureItem>>
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {

        lazyListScope.item {
            // A null value, before any request result, adds an item that draws nothing; any state
            // not matched below also draws nothing.
            getPrevSessionBalance.value?.let { response ->
                when (response) {
                    Resource.Loading -> {
                        FullScreenProgressbar()
                    }

                    is Resource.Success -> {
                        // The success result, together with the student and class labels, goes to
                        // the balance section.
                        studentSessionBalance(
                            viewModel = viewModel,
                            navController = navController,
                            name = name,
                            className = classname,
                            sectionNAme = sectionname,
                            response = response.result
                        )
                    }

                    is Resource.Failure -> {
                        onAPIFailed(callingfrom = "Updation issue")
                    }

                    else->{}
                }
            }
        }


        lazyListScope.item {
            feeStructureList.value?.let { response ->
                when(response){
                    Resource.Loading->{
                        FullScreenProgressbar()
                    }
                    is Resource.Success->{
                        // Keyed on the response, so a later Success with new data (the reload
                        // after a month is opted) replaces the lists. The filtered list starts as
                        // the full base list.
                        LaunchedEffect(key1 = response){
                            baseListState.value= response.result
                            filteredListState.value = baseListState.value
                        }

                        // Reads filteredListState, so reassigning that state elsewhere redraws the
                        // group without a new response.
                        FeeStrucTureGroup(
                            feeStructreList = filteredListState.value,
                            viewModel = viewModel,
                            navController = navController
                        )

                    }

                    is Resource.Failure->{
                        // A message body containing 204 is shown as a no-data notice; any other
                        // failure shows the error description and code.
                        if (response.errorMsgBody.contains("204")) {
                            onAPIFailed(callingfrom = "No data for fee report", false)
                        } else {
                            onAPIFailed(callingfrom = "Fee Report(${response.errorCodeDescription}-${response.errorCode})")
                        }
                    }

                    else->{}
                }
            }
        }




    }
}

fun LazyListScope.studentSpecificFeeListContent(
    getPrevSessionBalance: State<Resource<FeePrevBalResponse>?>,
    viewModel: FeeViewModel,
    navController: NavController,
    name: String,
    classname: String,
    sectionname: String,
    feeStructureList: State<Resource<ArrayList<FeeStructureItem>>?>,
    baseListState: MutableState<List<FeeStructureItem>>,
    filteredListState: MutableState<List<FeeStructureItem>>
) {
    // Constructs the content and invokes it on this scope at once, adding both items each time it
    // is called.
    StudentSpecificFeeLazyContent(
        getPrevSessionBalance, viewModel, navController, name, classname, sectionname,
        feeStructureList, baseListState, filteredListState
    )(this)
}
