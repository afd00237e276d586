/*
 * Collects backend endpoint addresses as compile-time string constants, each built by prefixing a
 * path to one private base address. Because the base is private and const, callers only see
 * complete URLs. The compiler inlines each value into the code that uses it, so changing the base
 * or a path means rebuilding those callers. The object holds no state and no methods. The comments
 * only group routes by feature; the first path segment, not the group, shows which area a route
 * belongs to. A few constants end in a slash, and several different names resolve to identical
 * strings.
 */
package com.belnolia.smsapp.data.network

/**
 * Every member is const and read straight from the object, so a reference such as
 * ApiRoutes.FEE_PAY becomes the literal string and no initialization order is involved.
 */
object ApiRoutes {
    // Base URL
    private const val BASE_URL = "https://prodapi.school-portal.example/api/v1"


    // Login URLs
    const val TENANT_TOKEN_URL = "$BASE_URL/auth/tenant"
    /**
     * Paths in the auth area are lowercase, while most other areas start with a capital letter;
     * the string is used exactly as written, so new routes should copy the casing of their
     * neighbours.
     */
    const val LOGIN_BYCRED_URL = "$BASE_URL/auth/login"
    const val REFRESH_TOKEN = "$BASE_URL/auth/refresh"
    const val USER_OTP = "$BASE_URL/auth/otp"
    const val USER_VALIDATION = "$BASE_URL/auth/validate"
    const val USER_LOGOUT = "$BASE_URL/auth/logout"

    /**
     * LEAVE_GET further down holds this same path; the two are separate constants, so editing one
     * leaves the other pointing at the old value.
     */
    const val LEAVE_INFO = "$BASE_URL/Notification/leave"
    const val FILE_UPLOAD = "$BASE_URL/Upload/file"

    // Admin Routes
    const val ADMINSETTINGS_DASHBOARD = "$BASE_URL/Admin/dashboard"
    const val ADMINSETTINGS_TODAYS_DASHBOARD = "$BASE_URL/Admin/todaysactivity"
    const val KNOW_UR_STUDENTS = "$BASE_URL/Search/knowurstudents"
    const val STUDENT_FORM_PDF = "$BASE_URL/Student/pdfform"
    const val STUDENT_CHARACTER_CERTI_PDF = "$BASE_URL/Admin/charactercertipdf"
    const val STUDENT_FnF_Application_PDF = "$BASE_URL/Admin/fnfapplicationpdf"

    const val ADMINSETTINGS_SCHOOL_INFO = "$BASE_URL/Admin/basicinfo"
    const val ADMINSETTINGS_ADMISSION_SETTINGS = "$BASE_URL/Admin/admissionsettings"
    const val ADMINSETTINGS_RELIGION = "$BASE_URL/Admin/religion"
    const val ADMINSETTINGS_CASTE = "$BASE_URL/Admin/caste"
    const val ADMINSETTINGS_CLASS_SECTION = "$BASE_URL/Admin/classwithsection"
    const val ADMINSETTINGS_CLASS_SECTION_CAPACITY = "$BASE_URL/Admin/classwithsectionseats"
    /**
     * This route is listed with the admin settings, but its path sits in the Fee area, and the SMS
     * template route below sits in Notification.
     */
    const val ADMINSETTINGS_FEE_SETTINGS = "$BASE_URL/Fee/feesetting"
    const val ADMINSETTINGS_SMS_TEMPLATE = "$BASE_URL/Notification/smstemplate"

    const val NOTIFICATION_DASHBOARD = "$BASE_URL/Notification/dashboard"
    const val NOTIFICATION_HISTORY = "$BASE_URL/Notification/notificationshistory"

    /**
     * The trailing slash lets a segment be appended directly: NOTIFICATION_LOOKUP_BY_FILTER +
     * "class" yields .../Notification/lookup/class with no separator to add.
     */
    const val NOTIFICATION_LOOKUP_BY_FILTER = "$BASE_URL/Notification/lookup/"
    const val NOTIFICATION_NOTICE = "$BASE_URL/Notification/notice"
    const val NOTIFICATION_EVENT_DELETE = "$BASE_URL/Notification/eventdelete"
    const val NOTIFICATION_PUBLISH = "$BASE_URL/Notification/publish"
    const val NOTIFICATION_ATTACHMENT_ADD = "$BASE_URL/Notification/attachment"
    const val NOTIFICATION_ATTACHMENT_DELETE = "$BASE_URL/Notification/attachmentdelete"
    const val NOTIFICATION_SMS_TRANSACTION = "$BASE_URL/Notification/smstransaction"
    const val NOTIFICATION_HISTORY_READ_UPDATE = "$BASE_URL/Notification/notificationshistoryreaded"

    const val TIMETABLE_GET = "$BASE_URL/Notification/timetable"
    const val TIMETABLE_STD_GET = "$BASE_URL/Notification/timetablestudents"
    const val ASSIGNMENTS = "$BASE_URL/Employee/assignment"
    const val ASSIGNMENT_PUBLISH = "$BASE_URL/Employee/assignmentpublish"
    const val ASSIGNMENT_ATTACHMENT_ADD = "$BASE_URL/Employee/assignmentattachment"
    const val ASSIGNMENT_ATTACHMENT_DELETE = "$BASE_URL/Employee/assignmentattachmentdelete"
    /**
     * Same string as ASSIGNMENTS, so anything built from either constant reaches the same path.
     */
    const val ALL_ASSIGNMENTS = "$BASE_URL/Employee/assignment"
    const val ALL_STD_ASSIGNMENTS = "$BASE_URL/Employee/assignmentstudents"
    const val SYLLABUS_GET = "$BASE_URL/Notification/syllabus"
    const val SYLLABUS_STD_GET = "$BASE_URL/Notification/syllabusstudents"
    const val GALLERY_GET = "$BASE_URL/Notification/gallery"
    const val APP_MESSAGE_GET = "$BASE_URL/Notification/message"
    const val APP_STUDENT_MESSAGE_GET = "$BASE_URL/Notification/messagestudents"
    const val APP_MSG_MAPPING_UPDATE = "$BASE_URL/Notification/msgmappingupdate"
    const val APP_MESSAGE_INSIGHTS = "$BASE_URL/Notification/notificationinsight"

    const val LEAVE_GET = "$BASE_URL/Notification/leave"
    const val LEAVE_APPROVE_REJECT = "$BASE_URL/Notification/leavestatusupdate"
    const val LEAVE_DASHBOARD = "$BASE_URL/Notification/leavedashboard"
    const val CALENDER_EVENTS = "$BASE_URL/Notification/calendar"
    /**
     * Identical to CALENDER_EVENTS; only the constant name differs.
     */
    const val CALENDER_EVENTS_CREATE = "$BASE_URL/Notification/calendar"
    const val CALENDER_EVENTS_UPDATE = "$BASE_URL/Notification/calendarupdate"

    const val STUDENTS_DETAILS_BY_FILTER = "$BASE_URL/Student/detailsbyfilter"
    const val STUDENTS_DETAILS_BY_NAME = "$BASE_URL/Search/autosuggest"
    const val STUDENT_ALL_PDF = "$BASE_URL/Student/detailsbyfilterpdf"
    const val STUDENT_TEACHER_LIST = "$BASE_URL/Employee/myteacherlist"
    const val STUDENT_GET_MY_DETAILS = "$BASE_URL/Student/mydetails"

    // Student Transport Routes
    const val TRANSPORT_ROUTE = "$BASE_URL/Transport/route/"
    /**
     * Both transport routes end in a slash, so an identifier appended to them lands in a new path
     * segment.
     */
    const val TRANSPORT_ROUTE_WITH_VEHICLE = "$BASE_URL/Transport/routewithvehicle/"

    // Student App Home
    const val STUDENT_DASHBOARD = "$BASE_URL/Student/dashboard"
    const val STUDENT_MOBILE_DASHBOARD_INFO = "$BASE_URL/Student/mobiledashboard"
    const val STUDENT_DETAILS_BY_ID = "$BASE_URL/Student/details"
    const val ATTENDANCE_DEVICES_LIST = "$BASE_URL/Attendance/devicelist"
    const val ATTENDANCE_REGISTER_USER = "$BASE_URL/Attendance/device"
    const val ATTENDANCE_EMP_SCAN_QR = "$BASE_URL/Attendance/scanandmarkattendance"
    const val ATTENDANCE_GENERATE_QR = "$BASE_URL/Attendance/generateqrcode"
    const val ATTENDANCE_VERIFY_PASSCODE = "$BASE_URL/Attendance/verifypasscode"
    const val ATTENDANCE_ATTENDANCE_SETTING = "$BASE_URL/Attendance/settings"

    // Student Fee Routes
    const val FEE_STD_ALL_INFO = "$BASE_URL/Fee/studentfeeinfo"
    /**
     * The slash-terminated fee routes (FEE_MONTH_LIST, FEE_REPORT_LIST, FEE_TRANSACTION_LIST,
     * FEE_TRANSACTION_LIST_PDF, FEE_COMMITMENT) accept a direct suffix. Routes without one do not:
     * FEE_RECEIPT_SEARCH + "7" gives .../Fee/feereceiptsearch7, not a separate segment.
     */
    const val FEE_MONTH_LIST = "$BASE_URL/Fee/feemonth/"
    const val FEE_REPORT_LIST = "$BASE_URL/Fee/feereport/"
    const val FEE_TRANSACTION_LIST = "$BASE_URL/Fee/transactionstlist/"
    /**
     * This PDF constant repeats its sibling's path with pdf appended to the last segment, so
     * transactionstlist becomes transactionstlistpdf, and it keeps the trailing slash. The other
     * PDF constants in this group follow the same pattern without a slash.
     */
    const val FEE_TRANSACTION_LIST_PDF = "$BASE_URL/Fee/transactionstlistpdf/"
    const val FEE_RECEIPT_SEARCH = "$BASE_URL/Fee/feereceiptsearch"
    const val FEE_PAID_META_INFO_SINGLE_TRANS = "$BASE_URL/Fee/feepaidmetainfo"
    const val FEE_PAID_META_INFO_SINGLE_TRANS_PDF = "$BASE_URL/Fee/feepaidmetainfopdf"
    const val FEE_BA_REPORT = "$BASE_URL/Fee/feebareport"
    const val FEE_BA_REPORT_PDF = "$BASE_URL/Fee/feebareportpdf"
    const val FEE_COMMITMENT = "$BASE_URL/Fee/commitment/"
    const val FEE_IN_MID_BALANCE_PAY = "$BASE_URL/Fee/payinmidbal"
    const val FEE_PAY_TRANSACTION_ID_CREATE = "$BASE_URL/Fee/createpaymentorder"
    const val FEE_PAY_TRANSACTION_UPDATE = "$BASE_URL/Fee/updatetransaction"
    const val FEE_STRUCTURE_WITH_OPTEDTRUE = "$BASE_URL/Fee/withoptedfeestructure"

    // My Fee Routes
    const val MY_FEE_STD_ONLY_ALL_INFO = "$BASE_URL/Fee/myfeeinfo"

    // Employee App Routes
    const val EMP_INFO = "$BASE_URL/Employee/employeeinfo"
    const val EMP_CLASSTEACHER = "$BASE_URL/Employee/classteacher"
    const val LEDGER_HEADS = "$BASE_URL/Fee/ledgerhead"
    const val LEDGER_HEADS_UPDATE = "$BASE_URL/Fee/updateledgerhead"
    const val LEDGER_RECORD = "$BASE_URL/Fee/ledgerrecord"
    const val LEDGER_RECORD_DASHBOARD = "$BASE_URL/Fee/ledgerdashboard"
    const val LEDGER_RECORD_DASHBOARD_PDF = "$BASE_URL/Fee/ledgerdashboardpdf"
    const val LEDGER_RECORD_DELETE = "$BASE_URL/Fee/deleteledgerrecord"
    const val LEDGER_RECORD_UPDATE = "$BASE_URL/Fee/updateledgerrecord"
    const val GET_SUBJECTS = "$BASE_URL/Admin/subjectmapping"
    /**
     * GET_SUBJECTS and SUBJECT_MAPPING are the same string, so renaming the path in one place does
     * not move the other.
     */
    const val SUBJECT_MAPPING = "$BASE_URL/Admin/subjectmapping"
    const val SUBJECT = "$BASE_URL/Admin/subject"
    const val SUBJECT_UPDATE = "$BASE_URL/Admin/updatesubject"
    /**
     * This route shares the mobiledashboard last segment with STUDENT_MOBILE_DASHBOARD_INFO but
     * lives under Admin, so the two are different endpoints.
     */
    const val ADMIN_DASHBOARD_INFO = "$BASE_URL/Admin/mobiledashboard"
    const val EMP_CHANGE_STATUS = "$BASE_URL/Employee/manage"
    const val REPORT_HISTORY = "$BASE_URL/Report/reporthistory"
    const val REPORT_FILTER = "$BASE_URL/Report/filter"
    const val FEE_PAY = "$BASE_URL/Fee/payfee"
    const val EMP_ATTENDANCE_REPORT = "$BASE_URL/Attendance/reportdaywise"
    const val EMP_ATTENDANCE_INFO = "$BASE_URL/Attendance/myattendaneinfo"
    const val FEE_REVERSE_PAID_FEE = "$BASE_URL/Fee/reversepaidfee"
    /**
     * The trailing slash makes this route take a suffix directly, like the other slash-terminated
     * fee routes above.
     */
    const val FEE_PREV_BALANCE = "$BASE_URL/Fee/addprevsessionbal/"
    const val FEE_CATEGORY = "$BASE_URL/Fee/feecategory"
    const val FEE_STRUCTURE = "$BASE_URL/Fee/feestructure"
    const val FEE_STRU_ADD_OPTED_CAT = "$BASE_URL/Fee/optedcatmap/"

    /**
     * Unlike FEE_STRU_ADD_OPTED_CAT, this path has no trailing slash, so anything appended to it
     * needs its own separator.
     */
    const val FEE_STRU_DELETE_OPTED_CAT = "$BASE_URL/Fee/optedcatmapdelete"

    const val FEE_PREVIEW = "$BASE_URL/Fee/feepreview"
    const val MANAGE_ADMISSION = "$BASE_URL/Student/manage"
    const val LOOKUP_BY_FILTER = "$BASE_URL/Student/lookup/"
    const val STUDENT_ADMISSION = "$BASE_URL/Student/admission"
    const val STUDENT_INFO_UPDATE = "$BASE_URL/Student/admissiondetailsupdate"
    const val STUDENT_ADDRESS_UPDATE = "$BASE_URL/Student/addressdetailsupdate"
    const val STUDENT_ADDRESS_INSERT = "$BASE_URL/Student/addressdetails"
    const val STUDENT_FAMILY_UPDATE = "$BASE_URL/Student/familydetailsupdate"
    const val STUDENT_FAMILY_INSERT = "$BASE_URL/Student/familydetails"
    const val PHOTO_ADD_UPDATE = "$BASE_URL/Student/photograph"
    const val OTP_ON_BEHALF_OF = "$BASE_URL/Student/otponbehalf"

    const val USER_METADATA = "$BASE_URL/User/metadata"
    /**
     * This route is grouped with the User routes, but its path is in the auth area like the login
     * routes.
     */
    const val USER_FCM_TOKEN = "$BASE_URL/auth/fcmtoken"
    const val PASSWORD_CHANGE = "$BASE_URL/User/passwordchange"

    // Employee
    const val EMP_STAFF_DIRECTORY_LIST = "$BASE_URL/Employee/empdirectorylist"
    const val EMP_DASHBOARD_ITEM = "$BASE_URL/Employee/employeedashboard"
    /**
     * EMP_DASHBOARD points into the Admin area, while EMP_DASHBOARD_ITEM above points into
     * Employee; the names alone do not show which area each route uses.
     */
    const val EMP_DASHBOARD = "$BASE_URL/Admin/dashboardempinfo"
    const val EMP_GET_DESIGNATION = "$BASE_URL/Employee/employeedesignation"
    /**
     * The path behind this name is employeeinfoupdate, whereas EMP_GET_DESIGNATION uses
     * employeedesignation.
     */
    const val EMP_DESIGNATION = "$BASE_URL/Employee/employeeinfoupdate"
    /**
     * This route's last segment, employeemappingdelete, does not contain the word subjects that
     * appears in the constant name.
     */
    const val EMP_DELETE_SUBJECTS = "$BASE_URL/Employee/employeemappingdelete"

    // Student
    const val ALL_STUDENTS_COUNT = "$BASE_URL/Admin/allstudentscount"
}
