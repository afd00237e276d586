/*
 * Declares the suspend operations for employee data: filtered listing, adding, several kinds of
 * update, removing class-section entries, subject and designation lookups, teacher and staff
 * lists, dashboards and status changes. Each returns a Resource wrapping its payload, and the
 * shown code supplies no implementation.
 */
package com.belnolia.smsapp.data.repo.employee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.admindashboard.EmpSubjectcount
import com.belnolia.smsapp.data.models.adminsettings.designation.DesignationInfoItem
import com.belnolia.smsapp.data.models.adminsettings.subjectmapping.SubjectMappingItem
import com.belnolia.smsapp.data.models.empdashboard.EmpDashboardInfo
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem

interface Employee {
    /**
     * classId and sectionId are typed Any? so they accept any value or null, while the other
     * filters are non-null.
     */
    suspend fun getEmployees(id:Int,enrollmentType:Int,classId:Any?,sectionId:Any?,isClassTeacher:Boolean,subjectId:Int): Resource<List<EmployeeInfoItem>>
    /**
     * emp is nullable here, and the result is a String rather than the Boolean returned by the
     * update calls.
     */
    suspend fun addEmployee(emp: EmployeeInfoItem?): Resource<String>
    /**
     * Returns a mutable ArrayList, not a read-only List like getEmployees.
     */
    suspend fun getEmpDesignations(desid : Int): Resource<ArrayList<DesignationInfoItem>>
    /**
     * Takes a string key and an isClassSub flag alongside a nullable employee.
     */
    suspend fun updateEmployeeInfo(key:String,isClassSub:Boolean,emp: EmployeeInfoItem?): Resource<Boolean>
    /**
     * The four updates below go through updateEmployeeInfo, each with its own key.
     */
    suspend fun updateEmp(emp: EmployeeInfoItem): Resource<Boolean>
    suspend fun updateDesignation(emp: EmployeeInfoItem): Resource<Boolean>
    suspend fun updateClass(emp: EmployeeInfoItem): Resource<Boolean>
    suspend fun updateSubject(emp: EmployeeInfoItem): Resource<Boolean>
    suspend fun deleteClassSection(subtypeId:Int,key:String): Resource<Boolean>
    /**
     * The class and section arguments are typed Any, like getEmployees but not nullable.
     */
    suspend fun updateClassTeacher(empId:Int, classId:Any,sectionId:Any): Resource<String>
    /**
     * Both ids may be null.
     */
    suspend fun getSubjects(classId:Int?, secId:Int?): Resource<ArrayList<SubjectMappingItem>>
    suspend fun getMyTeacherList(): Resource<List<EmployeeInfoItem>>
    suspend fun getStaffDirectoryList(): Resource<List<EmployeeInfoItem>>
    suspend fun getEmployeeDashboardItem(): Resource<EmpDashboardInfo>
    suspend fun getEmployeeDashboard(): Resource<EmpSubjectcount>
    suspend fun changeStatus(id:Int,type:Int): Resource<Boolean>
}
