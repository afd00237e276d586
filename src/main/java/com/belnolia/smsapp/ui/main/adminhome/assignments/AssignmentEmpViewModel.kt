/*
 * Holds the state behind an assignments screen: two paged assignment lists plus one result flow
 * per one-off request (lookups, student search, creation, attachments, publishing). Each request
 * method launches in viewModelScope, sets its flow to Resource.Loading, then replaces it with
 * whatever the repository returns. The matching reset method puts the flow back to null, its
 * starting value, so null means no request is pending or shown. Both pagers read subjectId when
 * each page is requested, and the employee pager also reads classId and sectionId, so these must
 * be set before a refresh. Both pagers write the shared isRefreshing flow.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.subject.SubjectInfoItem
import com.belnolia.smsapp.data.models.adminsettings.subjectmapping.SubjectMappingItem
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.data.repo.PaginatorImp
import com.belnolia.smsapp.data.repo.adminsettings.Lookup
import com.belnolia.smsapp.data.repo.assignments.Assignment
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.data.repo.student.Student
import com.belnolia.smsapp.data.repo.subject.Subject
import com.belnolia.smsapp.data.repo.upload.Upload
import com.belnolia.smsapp.ui.common.pagination.PaginationScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AssignmentEmpViewModel @Inject constructor(
    private val assignment: Assignment,
    private val subject: Subject,
    private val classSection: ClassSection,
    private val lookup: Lookup,
    private val student: Student,
    private val upload: Upload,
    val downloader: Downloader
) : ViewModel() {
    /**
     * These three ids are read inside the pagers' onRequest lambdas and by getAssignment each time
     * they run, so a change takes effect on the next request. Until a screen sets them, 0 is sent
     * to the repository as it is.
     */
    val subjectId = mutableStateOf(0)
    val classId = mutableStateOf(0)
    val sectionId = mutableStateOf(0)



    private val _subjectList = MutableStateFlow<Resource<ArrayList<SubjectInfoItem>>?>(null)
    val subjectList = _subjectList


    private val _classList = MutableStateFlow<Resource<List<ClassInfoItem>>?>(null)
    val classList = _classList

    private val _subjectGroup = MutableStateFlow<Resource<ArrayList<SubjectMappingItem>>?>(null)
    val subjectGroup = _subjectGroup

    private val _assignmentTypeLookup = MutableStateFlow<Resource<LookupInfo>?>(null)
    val assignmentTypeLookup = _assignmentTypeLookup

    private val _createAssignmentResult = MutableStateFlow<Resource<Boolean>?>(null)
    val createAssignmentResult = _createAssignmentResult

    private val _studentList = MutableStateFlow<Resource<List<StudentInfo>>?>(null)
    val studentList = _studentList

    private val _assignmentItem = MutableStateFlow<Resource<List<AssignmentsItem>>?>(null)
    val assignmentItem = _assignmentItem

    private val _uploadAttachmentResult = MutableStateFlow<Resource<String>?>(null)
    val uploadAttachmentResult = _uploadAttachmentResult

    private val _attachmentCreateResult = MutableStateFlow<Resource<Boolean>?>(null)
    val attachmentCreateResult = _attachmentCreateResult

    private val _attachmentDeleteResult = MutableStateFlow<Resource<Boolean>?>(null)
    val attachmentDeleteResult = _attachmentDeleteResult

    private val _publishUnpublishResult = MutableStateFlow<Resource<Boolean>?>(null)
    val publishUnpublishResult = _publishUnpublishResult

    /**
     * Stays null until a pager first reports loading. Both pagers write it, so it holds whichever
     * pager reported last.
     */
    private val _isRefreshing = MutableStateFlow<Boolean?>(null)
    val isRefreshing = _isRefreshing

    /**
     * Items from every loaded page pile up here. onSuccess appends each new page to the current
     * list, and the reset methods are the only place it is cleared.
     */
    var assignmentsState by mutableStateOf(PaginationScreenState<AssignmentsItem>())

    /**
     * Wrapped in mutableStateOf so initializePager can swap in a fresh instance. Each request asks
     * for 20 items filtered only by subjectId, with the other filters at 0 and the flag false.
     * endReached turns true only when a page comes back empty. For example, pages of 20, 20 and 7
     * items leave endReached false, and only the fourth, empty reply sets it.
     */
    private val appMessagePaginator = mutableStateOf(
        PaginatorImp(
            initialKey = assignmentsState.page,
            onLoadUpdated = {
                assignmentsState = assignmentsState.copy(isLoading = it)
                isRefreshing.value = it
            },
            onRequest = { nextPage ->

                assignment.getAllAssignments(nextPage, 20, subjectId.value, 0, 0, 0, 0, false)
            },
            getNextKey = {
                assignmentsState.page + 1
            },
            onError = {
                assignmentsState = assignmentsState.copy(error = it?.localizedMessage)
            },
            onSuccess = { items, newKey ->
                assignmentsState = assignmentsState.copy(
                    items = assignmentsState.items + items,
                    page = newKey,
                    endReached = items.isEmpty()
                )
            }
        )
    )

    /**
     * Same paging scheme as the list above, but its requests also filter by classId and sectionId,
     * so the two lists can differ for the same subject.
     */
    var empAssignmentsState by mutableStateOf(PaginationScreenState<AssignmentsItem>())

    private val empAssignmentsPaginator = mutableStateOf(
        PaginatorImp(
            initialKey = empAssignmentsState.page,
            onLoadUpdated = {
                empAssignmentsState = empAssignmentsState.copy(isLoading = it)
                isRefreshing.value = it
            },
            onRequest = { nextPage ->

                assignment.getAllAssignments(
                    nextPage,
                    20,
                    subjectId.value,
                    0,
                    0,
                    classId.value,
                    sectionId.value,
                    false
                )
            },
            getNextKey = {
                empAssignmentsState.page + 1
            },
            onError = {
                empAssignmentsState = empAssignmentsState.copy(error = it?.localizedMessage)
            },
            onSuccess = { items, newKey ->
                empAssignmentsState = empAssignmentsState.copy(
                    items = empAssignmentsState.items + items,
                    page = newKey,
                    endReached = items.isEmpty()
                )
            }
        )
    )

    /**
     * Classes and the assignment-type lookup start loading as soon as the ViewModel is created.
     * Subjects and subject groups load only when a screen asks for them.
     */
    init {
        getClassSection()
        getAssignmentTypeLookup()
    }


    /**
     * The state is reset first, setting page to 1 and items to empty, so a paginator built
     * afterwards from assignmentsState.page starts at 1. Any page the old paginator loads is still
     * appended to assignmentsState.
     */
    fun resetPager() {
        assignmentsState = assignmentsState.copy(
            items = emptyList(),
            page = 1,
            error = null,
            isLoading = false,
            endReached = false
        )
        appMessagePaginator.value.reset()
    }

    fun initializePager() {
        // Like the instance built in the property initializer, this one also writes
        // isRefreshing, so after a refresh isRefreshing still follows loading.
        appMessagePaginator.value = PaginatorImp(
            initialKey = assignmentsState.page,
            onLoadUpdated = {
                assignmentsState = assignmentsState.copy(isLoading = it)
                isRefreshing.value = it
            },
            onRequest = { nextPage ->
                assignment.getAllAssignments(
                    nextPage,
                    20,
                    subjectId.value,
                    0,
                    0,
                    0,
                    0,
                    false
                )
            },
            getNextKey = {
                assignmentsState.page + 1
            },
            onError = {
                assignmentsState = assignmentsState.copy(error = it?.localizedMessage)
            },
            onSuccess = { items, newKey ->
                assignmentsState = assignmentsState.copy(
                    items = assignmentsState.items + items,
                    page = newKey,
                    endReached = items.isEmpty()
                )
            }
        )
    }

    /**
     * Returns the launched Job, so a caller can wait for the page or cancel it. Several calls in a
     * row each launch their own load.
     */
    fun getNextPageItems() = viewModelScope.launch {
        appMessagePaginator.value.loadNextItems()
    }

    /**
     * The order matters. The subject is stored first so the new paginator's onRequest reads it,
     * then the state is cleared, then a paginator is built from page 1, then the first page is
     * requested. For example, refreshPage(5) loads page 1 for subject 5. With no argument, subject
     * 0 is sent.
     */
    fun refreshPage(st: Int = 0) {
        subjectId.value = st
        resetPager()
        initializePager()
        getNextPageItems()
    }


    /**
     * Mirrors resetPager for the employee list. It sets page to 1 so initializeEmpPager builds its
     * paginator from page 1.
     */
    fun resetEmpPager() {
        empAssignmentsState = empAssignmentsState.copy(
            items = emptyList(),
            page = 1,
            error = null,
            isLoading = false,
            endReached = false
        )
        empAssignmentsPaginator.value.reset()
    }

    /**
     * getNextKey reads empAssignmentsState.page, which onSuccess sets to the returned key, so the
     * next request follows the state rather than a counter inside the paginator.
     */
    fun initializeEmpPager() {
        empAssignmentsPaginator.value = PaginatorImp(
            initialKey = empAssignmentsState.page,
            onLoadUpdated = {
                empAssignmentsState = empAssignmentsState.copy(isLoading = it)
                isRefreshing.value = it
            },
            onRequest = { nextPage ->

                assignment.getAllAssignments(
                    nextPage,
                    20,
                    subjectId.value,
                    0,
                    0,
                    classId.value,
                    sectionId.value,
                    false
                )
            },
            getNextKey = {
                empAssignmentsState.page + 1
            },
            onError = {
                empAssignmentsState = empAssignmentsState.copy(error = it?.localizedMessage)
            },
            onSuccess = { items, newKey ->
                empAssignmentsState = empAssignmentsState.copy(
                    items = empAssignmentsState.items + items,
                    page = newKey,
                    endReached = items.isEmpty()
                )
            }
        )
    }

    fun getNextEmpPageItems() = viewModelScope.launch {
        empAssignmentsPaginator.value.loadNextItems()
    }

    /**
     * Unlike refreshPage, this takes no arguments and changes no filters. Set subjectId, classId
     * and sectionId before calling it, or the previous values are used.
     */
    fun refreshEmpPage() {
        resetEmpPager()
        initializeEmpPager()
        getNextEmpPageItems()
    }

    /**
     * Always sends the fixed category "PROFILE" and two nulls along with the caller's name,
     * extension and bytes. The String in the result is whatever the upload repository returns.
     */
    fun uploadFile(file: String, fileWex: String, byteArray: ByteArray) = viewModelScope.launch {
        _uploadAttachmentResult.value = Resource.Loading
        _uploadAttachmentResult.value = upload.uploadFile(file, fileWex, "PROFILE", null, null, byteArray)
    }

    fun createAttachment(item: Attachment) = viewModelScope.launch {
        _attachmentCreateResult.value = Resource.Loading
        _attachmentCreateResult.value = assignment.createAttachment(item)
    }

    /**
     * The id is typed Any and passed to the repository unchanged, so the caller must supply the
     * form the repository expects.
     */
    fun deleteAttachment(id: Any) = viewModelScope.launch {
        _attachmentDeleteResult.value = Resource.Loading
        _attachmentDeleteResult.value = assignment.deleteAttachment(id)
    }


    /**
     * Both flags are forwarded as given. Unpublishing is the same call with publishFlag false.
     */
    fun publishUnpublishAssignment(id: Any, publishFlag: Boolean, showOnWebsite: Boolean) =
        viewModelScope.launch {
            _publishUnpublishResult.value = Resource.Loading
            _publishUnpublishResult.value = assignment.publishAssignment(id, publishFlag, showOnWebsite)
        }

    /**
     * Fetches one assignment through the list endpoint: page 1, size 20, the current subjectId and
     * the given id in the fourth slot, with nulls where the pagers pass 0. The result is therefore
     * a list even when it matches a single assignment.
     */
    fun getAssignment(id: Int) = viewModelScope.launch {
        _assignmentItem.value = Resource.Loading
        _assignmentItem.value =  assignment.getAllAssignmentsRes(
            1, 20,
            subjectId.value,
            id,
            null,
            null,
            null,
            false
        )
    }

    /**
     * Setting null returns the flow to its starting value, so a collector sees no result until
     * getAssignment runs again.
     */
    fun resetAssignmentItem() {
        _assignmentItem.value = null
    }

    fun getAllStudent(item: SearchReqPayload) = viewModelScope.launch {
        _studentList.value = Resource.Loading
        _studentList.value = student.getStudentsDetailsByFilter(item)
    }


    fun getAllSubjects() = viewModelScope.launch {
        _subjectList.value = Resource.Loading
        _subjectList.value = subject.getSubject(null)
    }


    /**
     * Also runs from init. Calling it again restarts the Loading-then-result cycle on the same
     * flow.
     */
    fun getClassSection() = viewModelScope.launch {
        _classList.value = Resource.Loading
        _classList.value = classSection.getClasswithSection(null, true, true)
    }

    /**
     * Both ids are converted with toString, so Int or String values both reach the repository as
     * strings. The first argument is always null.
     */
    fun getSubjectGroup(classId: Any, sectionId: Any) = viewModelScope.launch {
        _subjectGroup.value = Resource.Loading
        _subjectGroup.value = subject.getSubjectMapping(
            null, classId.toString(), sectionId.toString()
        )
    }

    fun getAssignmentTypeLookup() = viewModelScope.launch {
        _assignmentTypeLookup.value = Resource.Loading
        _assignmentTypeLookup.value = lookup.getLookUp()
    }

    fun resetSubjectGroup() {
        _subjectGroup.value = null
    }

    fun createAssignment(assign: AssignmentsItem) = viewModelScope.launch {
        _createAssignmentResult.value = Resource.Loading
        _createAssignmentResult.value = assignment.createAssignment(assign)
    }

    /**
     * Like every reset method below it, this only clears its own flow. Requests still running are
     * not cancelled and can write a result after the reset.
     */
    fun resetCreateResult() {
        _createAssignmentResult.value = null
    }

    fun resetStudentList() {
        _studentList.value = null
    }

    fun resetUploadAttachment() {
        _uploadAttachmentResult.value = null
    }

    fun resetAttachmentCreate() {
        _attachmentCreateResult.value = null
    }

    fun resetAttachmentDelete() {
        _attachmentDeleteResult.value = null
    }

    fun resetPublishUnpublish() {
        _publishUnpublishResult.value = null
    }
}
