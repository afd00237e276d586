/*
 * Builds a student search payload from the optional filter values and publishes the result through
 * the view model's _studentsDetails state, which shows Loading while the suspending repository
 * call runs.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload

suspend fun FeeViewModel.getStudentsDetailsByFilter(
    admissionId: String?,
    admissionNo: String?,
    classId: String?,
    sectionID: String?,
    requirelatestParam: String?,
    admissionType: String?
) {

    // A null argument becomes the text "null" through toString(), so every payload field is
    // non-null.
    val reqSearchObj = SearchReqPayload(
        admissionId = admissionId.toString(),
        admissionNo = admissionNo.toString(),
        classId = classId.toString(),
        sectionID = sectionID.toString(),
        requirelatestParam = requirelatestParam.toString(),
        admissionType = admissionType.toString()
    )

    _studentsDetails.value = Resource.Loading

    // The repository result replaces Loading only after the call resumes.
    _studentsDetails.value = repositoryStudent.getStudentsDetailsByFilter(reqSearchObj)
}
