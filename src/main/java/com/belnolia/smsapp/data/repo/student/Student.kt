/*
 * Declares the suspend operations that read, export and change student records, each returning its
 * result wrapped in a Resource of the matching type. Reads return models such as StudentInfo,
 * lists of search items or dashboard data, while PDF operations return the document as a raw
 * ByteArray. Most writes report only success as Resource<Boolean>. Every identifier parameter is a
 * nullable String, so each implementation decides what a null id means, and callers must invoke
 * every member from a coroutine.
 */
package com.belnolia.smsapp.data.repo.student

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.admindashboard.Studentanalytic
import com.belnolia.smsapp.data.models.student.DashBoard
import com.belnolia.smsapp.data.models.student.StudentAdmission
import com.belnolia.smsapp.data.models.student.StudentAdmissionRes
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.data.models.studentdashboard.StudentDashboardInfo
import java.util.ArrayList

interface Student {
    suspend fun dashBoardInfo():Resource<DashBoard>
    suspend fun knowStudentsInfo(classid:String?,sectionid:String?):Resource<ArrayList<StudentSearchInfoItem>>

    suspend fun getMyDetails():Resource<StudentInfo>

    /**
     * The three PDF operations return the whole file in memory as bytes, so the caller must write
     * or display it itself.
     */
    suspend fun fnfApplicatiionPDF(admissionid:String?):Resource<ByteArray>
    suspend fun downloadPDFFile(admissionid:String?):Resource<ByteArray>
    /**
     * Takes the same SearchReqPayload as getStudentsDetailsByFilter, but returns one PDF of the
     * matching students instead of a list of models.
     */
    suspend fun downloadStudentAllInfoPDFFile(requestPayload:SearchReqPayload):Resource<ByteArray>
    suspend fun getStudentDetailsByID(admissionId:String?):Resource<StudentInfo>
    suspend fun getStudentsDetailsByFilter(requestPayload:SearchReqPayload):Resource<ArrayList<StudentInfo>>
    /**
     * The same search as getStudentsDetailsByFilter, from the six filters one by one.
     */
    suspend fun getStudentByFilter(admissionId:String?,admissionNo:String?,classId:String?,sectionID:String?,requirelatestParam:String?,admissionType:String?):Resource<ArrayList<StudentInfo>>
    suspend fun getStudentsDetailsByName(name:String?,searchfilter:String?):Resource<ArrayList<StudentSearchInfoItem>>
    suspend fun getStudentDashboard(): Resource<StudentDashboardInfo>
    suspend fun characterCertiPDF(admissionid: String?):Resource<ByteArray>
    /**
     * The full StudentInfo is sent, with updateon passed alongside it as a separate value.
     */
    suspend fun updateStudentInfo(updateon:String?,studnetPaylod: StudentInfo):Resource<Boolean>
    suspend fun insertFamilyInfo(studnetPaylod: StudentInfo):Resource<Boolean>
    suspend fun updateFamilyInfo(studnetPaylod: StudentInfo):Resource<Boolean>

    /**
     * Both address operations accept Any, so this interface does not check the payload's type.
     */
    suspend fun insertAddressInfo(payload: Any):Resource<Boolean>
    suspend fun updateAddressInfo(payload: Any):Resource<Boolean>

    suspend fun manageAdmissionStatus(admissionId:String?,managetypeid:String?):Resource<Boolean>
    suspend fun getAllStudentsCount(): Resource<Studentanalytic>

    /**
     * Unlike the other writes, this one returns a StudentAdmissionRes rather than a Boolean.
     */
    suspend fun addNewStudent(admissionPayload: StudentAdmission):Resource<StudentAdmissionRes>

    suspend fun photoPathAddUpdate(admissionId: String?,name:String?,photographtypeId:String?,picpath:String?):Resource<Boolean>
}
