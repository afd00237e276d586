/*
 * Holds the state behind a student's assignment screens: a one-off fetch of an id-filtered
 * assignment list into a StateFlow, and a paged list of all assignments in Compose state. The
 * paginator is built with callbacks that write loading, error and page results back into
 * assignmentsState, which is what the screen reads. The first page is requested on creation, and
 * refreshPage clears everything to page 1 and builds a fresh paginator before loading again.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignments

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.data.repo.PaginatorImp
import com.belnolia.smsapp.data.repo.assignments.Assignment
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.ui.common.pagination.PaginationScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class StudentsAssignmentsViewModel @Inject constructor(
    private val  assignment: Assignment,
    val downloader: Downloader
) : ViewModel() {

    /**
     * Null means no fetch has been requested, or the last result was cleared by
     * resetAssignmentItem.
     */
    private val _assignmentItem = MutableStateFlow<Resource<List<AssignmentsItem>>?>(null)
    val assignmentItem: MutableStateFlow<Resource<List<AssignmentsItem>>?> = _assignmentItem

    fun resetAssignmentItem(){
        _assignmentItem.value = null
    }

    fun getAssignmentItem(id:Int) =
        viewModelScope.launch {
            // Observers see Loading first, then the repository result for page 1, size 50,
            // filtered by id.
            _assignmentItem.value = Resource.Loading
            _assignmentItem.value = assignment.getStudentAllAssignmentsRes(1,50,id,0)
        }

    //paginator for all pages
    var assignmentsState by mutableStateOf(PaginationScreenState<AssignmentsItem>())
    /**
     * Must stay declared after assignmentsState, since createPaginator reads assignmentsState.page
     * while this is being constructed.
     */
    private val assignmentsPaginator : MutableState<PaginatorImp<Int,AssignmentsItem>> = mutableStateOf(createPaginator())

    private fun createPaginator() = PaginatorImp(
        initialKey = assignmentsState.page,
        onLoadUpdated = { assignmentsState = assignmentsState.copy(isLoading = it) },
        onRequest = { nextPage ->
            assignment.getStudentAllAssignments(nextPage,20,0,0)
        },
        getNextKey = { assignmentsState.page + 1 },
        onError = { assignmentsState = assignmentsState.copy(error = it?.localizedMessage) },
        onSuccess = { items, newKey ->
            assignmentsState = assignmentsState.copy(
                items = assignmentsState.items + items,
                endReached = items.isEmpty(),
                page = newKey
            )
        }
    )

    fun resetPager(){
        assignmentsState = assignmentsState.copy(
            isLoading = false,
            items = emptyList(),
            error = null,
            endReached = false,
            page = 1
        )
        assignmentsPaginator.value.reset()
    }

    fun initializePager(){
        // Runs after resetPager, so the new paginator's initialKey reads page 1.
        assignmentsPaginator.value = createPaginator()
    }
    private var pageJob: Job? = null
    fun getNextPageItems() = viewModelScope.launch { assignmentsPaginator.value.loadNextItems() }.also { pageJob = it }
    fun refreshPage(st: Int=0) {
        // Cancelling first keeps a load that is still running from going on into the cleared list.
        pageJob?.cancel()
        resetPager()
        initializePager()
        getNextPageItems()
    }
    init { getNextPageItems() }
}
