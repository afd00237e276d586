/*
 * Implements the Employee repository over a Ktor HttpClient. Each method sends one GET or POST to
 * the school backend, decodes the reply with body<T>() and wraps it in Resource.Success. Any
 * exception is caught and handed to the injected FcmLog, and whatever logException returns becomes
 * the method's result, so callers get a Resource instead of an exception. The four update wrappers
 * all go through updateEmployeeInfo and differ only in the key and flag they pass. No state is
 * kept beyond the two injected dependencies, so the calls can be made in any order.
 */
package com.belnolia.smsapp.data.repo.employee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.admindashboard.EmpSubjectcount
import com.belnolia.smsapp.data.models.adminsettings.designation.DesignationInfoItem
import com.belnolia.smsapp.data.models.adminsettings.subjectmapping.SubjectMappingItem
import com.belnolia.smsapp.data.models.empdashboard.EmpDashboardInfo
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.data.repo.applog.FcmLog

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

import javax.inject.Inject

/**
 * Holds no mutable fields, only the client and the logger passed in through injection.
 */
class EmployeeImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : Employee {
    /**
     * Posts the employee as the request body and returns the server's reply as raw text, without
     * parsing it.
     */
    override suspend fun addEmployee(emp: EmployeeInfoItem?): Resource<String>{
        return try {
            val empInfo = httpClient.post {
                url("https://backend.school-portal.example/api/v1/Employee/employeeinfo")
                setBody(emp)
            }.body<String>()
            Resource.Success(empInfo)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    /**
     * Each argument becomes one query parameter. Ktor's parameter() skips null values, so a null
     * classId or sectionId is left out of the URL. For example, classId = null and sectionId = 2
     * send sectionID=2 with no classId. Non-null Any values are sent using their toString form.
     */
    override suspend fun getEmployees(
        id: Int,
        enrollmentType: Int,
        classId: Any?,
        sectionId: Any?,
        isClassTeacher: Boolean,
        subjectId: Int
    ): Resource<List<EmployeeInfoItem>> {
        return try {
            val emplist = httpClient.get {
                url("https://backend.school-portal.example/api/v1/Employee/employeeinfo")
                parameter("empid",id)
                parameter("classId",classId)
                parameter("sectionID",sectionId)
                parameter("enrollmenttype", enrollmentType)
                parameter("isclassteacher",isClassTeacher)
                parameter("subjectid",subjectId)

            }.body<List<EmployeeInfoItem>>()
            Resource.Success(emplist)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    /**
     * Sends desid as the designationid query parameter and decodes the reply into an ArrayList
     * instead of a List.
     */
    override suspend fun getEmpDesignations(desid: Int): Resource<ArrayList<DesignationInfoItem>> {
        return try {
            val desList = httpClient.get {
                url("https://backend.school-portal.example/api/v1/Employee/employeedesignation")
                parameter("designationid",desid)
            }.body<ArrayList<DesignationInfoItem>>()
            Resource.Success(desList)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    /**
     * Shared by the four update wrappers below. The key and the isclasswithsub flag go in the
     * query string and the employee goes in the body. The server's Boolean is returned as it is,
     * so Success(false) can happen and is different from the logged failure path.
     */
    override suspend fun updateEmployeeInfo(
        key: String,
        isClassSub: Boolean,
        emp: EmployeeInfoItem?,
    ): Resource<Boolean> {
        return try {
            val isSuccess = httpClient.post {
                    url("https://backend.school-portal.example/api/v1/Employee/employeeinfoupdate")
                    parameter("key",key)
                    parameter("isclasswithsub",isClassSub)
                    setBody(emp)
                }.body<Boolean>()
            Resource.Success(isSuccess)
        }catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    // Basic details, designation, classes and class subjects: the key (and isclasswithsub) names
    // the part of the record that changes.
    override suspend fun updateEmp(emp: EmployeeInfoItem): Resource<Boolean> =
        updateEmployeeInfo("basic", false, emp)

    override suspend fun updateDesignation(emp: EmployeeInfoItem): Resource<Boolean> =
        updateEmployeeInfo("designation", false, emp)

    override suspend fun updateClass(emp: EmployeeInfoItem): Resource<Boolean> =
        updateEmployeeInfo("class", false, emp)

    /**
     * Uses the same "class" key as updateClass. Only the true flag sets this call apart.
     */
    override suspend fun updateSubject(emp: EmployeeInfoItem): Resource<Boolean> =
        updateEmployeeInfo("class", true, emp)

    /**
     * groupId is always sent as 0. A null classId or secId is left out of the query rather than
     * sent as text.
     */
    override suspend fun getSubjects(
        classId: Int?,
        secId: Int?,
    ): Resource<ArrayList<SubjectMappingItem>> {
        return try {
            val subjects = httpClient.get {
                url("https://backend.school-portal.example/api/v1/Admin/subjectmapping")
                parameter("groupId",0)
                parameter("classId",classId)
                parameter("sectionId",secId)
            }.body<ArrayList<SubjectMappingItem>>()
            Resource.Success(subjects)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    /**
     * A POST that carries only query parameters and no body. subtypeId is sent under the uniqiueid
     * name, and the reply is decoded as a Boolean.
     */
    override suspend fun deleteClassSection(subtypeId: Int,key: String): Resource<Boolean> {
        return try {
            val isSuccess = httpClient.post {
                url("https://backend.school-portal.example/api/v1/Employee/employeemappingdelete")
                parameter("key",key)
                parameter("uniqiueid",subtypeId)
            }.body<Boolean>()
            Resource.Success(isSuccess)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    /**
     * Takes no arguments, so the request has only what the client adds by default. If the reply
     * does not match EmpSubjectcount, decoding throws and the call goes down the logged failure
     * path.
     */
    override suspend fun getEmployeeDashboard(): Resource<EmpSubjectcount> {
        return try {
            val empSubCount = httpClient.get {
                url("https://backend.school-portal.example/api/v1/Admin/dashboardempinfo")
            }.body<EmpSubjectcount>()
            Resource.Success(empSubCount)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    /**
     * Sends id and type as query parameters with no body. The value of type is passed through
     * without any check here.
     */
    override suspend fun changeStatus(id: Int,type: Int): Resource<Boolean> {
        return try {
            val isSuccess = httpClient.post {
                url("https://backend.school-portal.example/api/v1/Employee/manage")
                parameter("employeeid",id)
                parameter("type", type)
            }.body<Boolean>()
            Resource.Success(isSuccess)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    /**
     * classId and sectionId are non-null Any values, so both always appear in the query in their
     * toString form. The reply is returned as raw text.
     */
    override suspend fun updateClassTeacher(empId: Int, classId : Any, sectionId : Any): Resource<String> {
        return try {
            val resStr = httpClient.post {
                url("https://backend.school-portal.example/api/v1/Employee/classteacher")
                parameter("employeeid", empId)
                parameter("classid", classId)
                parameter("sectionid", sectionId)
            }.body<String>()
            Resource.Success(resStr)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    /**
     * A GET with no parameters. An empty JSON array gives Success holding an empty list, not a
     * failure.
     */
    override suspend fun getMyTeacherList(): Resource<List<EmployeeInfoItem>> {
        return try {
            val teachers = httpClient.get {
                url("https://backend.school-portal.example/api/v1/Employee/myteacherlist")
            }.body<List<EmployeeInfoItem>>()
            Resource.Success(teachers)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    /**
     * A GET with no parameters, decoded into EmpDashboardInfo. It uses a different endpoint and
     * model from getEmployeeDashboard.
     */
    override suspend fun getEmployeeDashboardItem():Resource<EmpDashboardInfo> {
        return try {
            val empDashboard = httpClient.get {
                url("https://backend.school-portal.example/api/v1/Employee/employeedashboard")
            }.body<EmpDashboardInfo>()
            Resource.Success(empDashboard)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    /**
     * Another GET with no parameters that returns employee items. Decoding errors and HTTP errors
     * both end in the logged failure path.
     */
    override suspend fun getStaffDirectoryList(): Resource<List<EmployeeInfoItem>> {
        return try {
            val staffList = httpClient.get {
                url("https://backend.school-portal.example/api/v1/Employee/empdirectorylist")
            }.body<List<EmployeeInfoItem>>()
            Resource.Success(staffList)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }
}
