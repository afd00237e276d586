/*
 * Defines the fixed set of admin-side destinations as singleton objects, each holding a string
 * resource id for its title, a drawable resource id for its icon and a route string that
 * identifies it. Most features form a pair: an outer group object whose route starts with "nav_",
 * plus one or more nested objects for the screens under it. Nesting only groups names; every
 * object, however deep, extends AdminAppScreen directly and inherits nothing from the object it
 * sits in. A few routes are templates with brace-marked segments, and a caller must fill these
 * with values before using them.
 */
package com.belnolia.smsapp.ui

import com.belnolia.smsapp.R

/**
 * title and icon hold generated resource ids rather than text or images, so they must be resolved
 * against resources before display. Being sealed, the class can only be extended within its own
 * module and package, so a when expression over it is exhaustive only with a branch for each
 * object below, nested ones included. No two routes in this file repeat, so a new object needs a
 * route not already used here.
 */
sealed class AdminAppScreen(val title: Int, val icon: Int, val route: String) {

    /**
     * Unlike most group objects, its route has no "nav_" prefix. Its children reuse
     * R.string.appmessage as their title and share the "app_message_" route prefix.
     */
    object AppMessage : AdminAppScreen(R.string.appmessage, R.drawable.attachment_icon, "app_message") {
        object Dashboard : AdminAppScreen(R.string.appmessage, R.drawable.attachment_icon, "app_message_dashboard")

        /**
         * This is the only second level of nesting, so its children are written
         * AdminAppScreen.AppMessage.MessageDetail.ClassSection and ...Students. They are still
         * direct subclasses of AdminAppScreen, and they are separate objects from
         * EmployeeAdmin.ClassSection and the top-level Students despite the shared simple names.
         */
        object MessageDetail : AdminAppScreen(R.string.appmessage, R.drawable.attachment_icon, "app_message_message_detail") {
            object ClassSection : AdminAppScreen(R.string.appmessage, R.drawable.classroom_icon, "app_message_class_section")
            object Students : AdminAppScreen(R.string.appmessage, R.drawable.ic_account_circle_dashboard, "app_message_students")
        }
    }

    /**
     * These are standalone screens with no group wrapper. The search screen reuses the dashboard
     * icon but has its own title and route.
     */
    object AdminDashboard : AdminAppScreen(R.string.dashboard, R.drawable.ic_dashboard, "admindashboard")
    object AdminDashboardSearch : AdminAppScreen(R.string.globalSeacrh, R.drawable.ic_dashboard, "admindashboardsearch")

    /**
     * The Home child routes to "admincardview" rather than a name ending in "home", so its route
     * cannot be derived from the object name.
     */
    object CalendarNav : AdminAppScreen(R.string.calendar, R.drawable.ic_contact_support, "nav_admin_calendar") {
        object Home : AdminAppScreen(R.string.calendar, R.drawable.ic_contact_support, "admincardview")
        object CalendarView : AdminAppScreen(R.string.calendar, R.drawable.ic_contact_support, "admincalendarview")
    }

    object AdminSyllabus : AdminAppScreen(R.string.syllabus, R.drawable.ic_contact_support, "nav_admin_syllabus") {
        object Home : AdminAppScreen(R.string.syllabus, R.drawable.ic_contact_support, "adminsyllabushome")
    }

    object AdminTimeTable : AdminAppScreen(R.string.timetable, R.drawable.ic_contact_support, "nav_admin_timetable") {
        object Home : AdminAppScreen(R.string.timetable, R.drawable.ic_contact_support, "admintimetablehome")
    }

    /**
     * AdminLeaveProfile is the only child here whose icon differs from its group's.
     */
    object AdminLeave : AdminAppScreen(R.string.leave, R.drawable.ic_contact_support, "nav_admin_leave") {
        object Home : AdminAppScreen(R.string.leave, R.drawable.ic_contact_support, "adminleavehome")
        object AdminLeaveProfile : AdminAppScreen(R.string.leave, R.drawable.ic_leave_dashboard, "adminleaveprofile")
    }

    /**
     * Info takes its own title, R.string.galleryinfo, while the two video entries keep the gallery
     * title. All four children share the "admin" route stem but have distinct routes.
     */
    object AdminGallery : AdminAppScreen(R.string.gallery, R.drawable.ic_contact_support, "nav_admin_gallery") {
        object Home : AdminAppScreen(R.string.gallery, R.drawable.ic_contact_support, "admingalleryhome")
        object Info : AdminAppScreen(R.string.galleryinfo, R.drawable.ic_leave_dashboard, "admingalleryinfo")
        object VideoGallery : AdminAppScreen(R.string.gallery, R.drawable.ic_contact_support, "adminvideogalleryhome")
        object VideoGalleryInfo : AdminAppScreen(R.string.gallery, R.drawable.ic_contact_support, "adminvideogalleryinfo")
    }


    object SimpleNotice : AdminAppScreen(R.string.notice, R.drawable.ic_classes, "nav_simplenotice") {
        object Home : AdminAppScreen(R.string.notice, R.drawable.ic_classes, "simplenotice")
    }
    /**
     * The group route is "nav_audionnotice" and the screen route is "audionoticeinfo". Both
     * strings differ from the object names and must be used exactly as written.
     */
    object AudioNotice : AdminAppScreen(R.string.audionotice, R.drawable.ic_classes, "nav_audionnotice") {
        object Home : AdminAppScreen(R.string.audionotice, R.drawable.ic_classes, "audionoticeinfo")
    }

    /**
     * The group and its two screens build on the underscore-separated "manage_student" stem, not
     * the run-together style of most routes here.
     */
    object StudentsMangement : AdminAppScreen(R.string.studentadminmanage, R.drawable.ic_classes, "nav_manage_student") {
        object Home : AdminAppScreen(R.string.studentadminmanage, R.drawable.ic_classes, "manage_student")
        object ExitDocs : AdminAppScreen(R.string.studentadminmanageexitdoc, R.drawable.ic_classes, "manage_student_exit_doc")
    }

    /**
     * All three screens share the group's title and icon, so only their routes set them apart.
     */
    object AttendanceSettings : AdminAppScreen(R.string.attendancesettings, R.drawable.ic_classes, "nav_manage_attendance") {
        object Home : AdminAppScreen(R.string.attendancesettings, R.drawable.ic_classes, "manage_attendance_home")
        object MasterSettings : AdminAppScreen(R.string.attendancesettings, R.drawable.ic_classes, "manage_attendance_settings")
        object RegisteredDevice : AdminAppScreen(R.string.attendancesettings, R.drawable.ic_classes, "manage_attendance_qrdevice")
    }

    /**
     * Three different titles appear in this group: the group uses R.string.empattendance, Home
     * uses R.string.attendancesettings, and AttendanceReportAP uses R.string.attendance.
     */
    object AttendanceReport : AdminAppScreen(R.string.empattendance, R.drawable.ic_home, "nav_adminattendancescan") {
        object Home : AdminAppScreen(R.string.attendancesettings, R.drawable.ic_classes, "manage_attendancerpt_home")
        object AttendanceReportAP : AdminAppScreen(R.string.attendance, R.drawable.ic_leave_dashboard, "adminattendancereportap")
    }

    object FeeStructure : AdminAppScreen(R.string.fee_structure, R.drawable.ic_fee, "nav_feestructure") {
        object Home : AdminAppScreen(R.string.fee_structure, R.drawable.ic_fee, "feestructure")
    }

    /**
     * Besides Home it holds three transaction reports, each with its own title resource. The
     * R.string.fee_transaction title is also used by StudentFeeProfile.StudentAllFeeTransaction,
     * but the two routes differ.
     */
    object FeeReport : AdminAppScreen(R.string.fee_report, R.drawable.ic_fee, "nav_feereport") {
        object Home : AdminAppScreen(R.string.fee_report, R.drawable.ic_fee, "feereport")
        object AdminFeeTransactionReport : AdminAppScreen(R.string.fee_transaction, R.drawable.ic_fee, "adminfeetransaction")
        object AdminFeeTransactionBAReport : AdminAppScreen(R.string.fee_transaction_ba, R.drawable.ic_fee, "adminfeetransactionbareport")
        object AdminFeeTransactionDAReport : AdminAppScreen(R.string.fee_transaction_da, R.drawable.ic_fee, "adminfeetransactiondareport")
    }

    /**
     * FeeSetting, FeePreview and FeeCategory follow the one-screen pattern: a group route "nav_X"
     * and a Home route "X" with the same title and icon.
     */
    object FeeSetting : AdminAppScreen(R.string.fee_settings, R.drawable.ic_fee, "nav_feesettings") {
        object Home : AdminAppScreen(R.string.fee_settings, R.drawable.ic_fee, "feesettings")
    }

    object FeePreview : AdminAppScreen(R.string.fee_preview, R.drawable.ic_fee, "nav_feepreview") {
        object Home : AdminAppScreen(R.string.fee_preview, R.drawable.ic_fee, "feepreview")
    }

    object FeeCategory : AdminAppScreen(R.string.fee_category, R.drawable.ic_fee, "nav_feecategory") {
        object Home : AdminAppScreen(R.string.fee_category, R.drawable.ic_fee, "feecategory")
    }

    /**
     * TransportHome and SendSMS below follow the same one-screen pattern, with a "nav_"-prefixed
     * group route and a bare Home route.
     */
    object TransportHome : AdminAppScreen(R.string.transport, R.drawable.ic_taxi_black_24, "nav_transporthome") {
        object Home : AdminAppScreen(R.string.transport, R.drawable.ic_taxi_black_24, "transporthome")
    }

    object SendSMS : AdminAppScreen(R.string.sendsms, R.drawable.ic_classes, "nav_sendsms") {
        object Home : AdminAppScreen(R.string.sendsms, R.drawable.ic_classes, "sendsms")
    }

    /**
     * The body is empty and the route has no "nav_" prefix, so this object stands as a single
     * screen with no group. It has the same shape as NewAdmission, Logout and ChangePassword,
     * written with braces.
     */
    object Scheduler : AdminAppScreen(R.string.scheduler, R.drawable.ic_schedule_black_24, "scheduler") {
    }


    /**
     * NotificationHistory has its own title, R.string.notificationhistory, while Home keeps the
     * group's title.
     */
    object NotificationHome : AdminAppScreen(R.string.notification, R.drawable.ic_notifications_black_24, "nav_notification") {
        object Home : AdminAppScreen(R.string.notification, R.drawable.ic_notifications_black_24, "notificationhome")
        object NotificationHistory : AdminAppScreen(R.string.notificationhistory, R.drawable.ic_notifications_black_24, "notificationhistory")
    }

    object ReportHome : AdminAppScreen(R.string.report, R.drawable.ic_analytics_black_24, "nav_reporthome") {
        object Home : AdminAppScreen(R.string.report, R.drawable.ic_analytics_black_24, "reporthome")
    }

    /**
     * Each settings-related group from here through AdminSettingReligionMaster uses the "nav_X"
     * and "X" route pair. Several of them share R.drawable.ic_logout as their icon.
     */
    object SettingsHome : AdminAppScreen(R.string.settings, R.drawable.ic_settings, "nav_settingshome") {
        object Home : AdminAppScreen(R.string.settings, R.drawable.ic_settings, "settingshome")
    }

    object WhatsAppCloudMsgSetting : AdminAppScreen(R.string.whatsappcloudmsg, R.drawable.ic_logout, "nav_whatsappcloudsettings") {
        object Home : AdminAppScreen(R.string.whatsappcloudmsg, R.drawable.ic_logout, "whatsappcloudsettings")
    }

    object AdmissionSetting : AdminAppScreen(R.string.admissionsettings, R.drawable.ic_classes, "nav_admissionsettings") {
        object Home : AdminAppScreen(R.string.admissionsettings, R.drawable.ic_classes, "admissionsettings")
    }

    object PrinterAndBluetoothSetting : AdminAppScreen(R.string.bluetoothsettings, R.drawable.ic_logout, "nav_btsettings") {
        object Home : AdminAppScreen(R.string.bluetoothsettings, R.drawable.ic_logout, "btsettings")
    }

    /**
     * The routes "nav_info" and "info" are short and generic, so a new route must avoid reusing
     * either string.
     */
    object SchoolInfo : AdminAppScreen(R.string.campusinfo, R.drawable.ic_classes, "nav_info") {
        object Home : AdminAppScreen(R.string.campusinfo, R.drawable.ic_classes, "info")
    }

    object AppPermissionSetting : AdminAppScreen(R.string.apppermission, R.drawable.ic_logout, "nav_apppermissionsettings") {
        object Home : AdminAppScreen(R.string.apppermission, R.drawable.ic_logout, "apppermissionsettings")
    }

    object AdminSettingCasteMaster : AdminAppScreen(R.string.castemaster, R.drawable.ic_logout, "nav_admincastemastersettings") {
        object Home : AdminAppScreen(R.string.castemaster, R.drawable.ic_logout, "admincastemastersettings")
    }

    object AdminSettingReligionMaster : AdminAppScreen(R.string.religionmaster, R.drawable.ic_logout, "nav_adminreligionmastersettings") {
        object Home : AdminAppScreen(R.string.religionmaster, R.drawable.ic_logout, "adminreligionmastersettings")
    }

    /**
     * The single child is named Capacity, not Home, so code written against the Home naming
     * pattern will not find it.
     */
    object CapacityInfo : AdminAppScreen(R.string.classsectioncapacity, R.drawable.ic_classes, "nav_capacity") {
        object Capacity : AdminAppScreen(R.string.classsectioncapacity, R.drawable.ic_classes, "classcapacity")
    }

    /**
     * The group route "nav_settings" differs from SettingsHome's "nav_settingshome" only by a
     * suffix, and the screen route is just "class".
     */
    object ClassSettings : AdminAppScreen(R.string.classsection, R.drawable.ic_classes, "nav_settings") {
        object Home : AdminAppScreen(R.string.classsection, R.drawable.ic_classes, "class")
    }

    object EmployeeandSubjectHome : AdminAppScreen(R.string.employeeandsubject, R.drawable.ic_new_admission, "nav_empsubjectdashboard") {
        object EmployeeSubHome : AdminAppScreen(R.string.employeeandsubject, R.drawable.ic_new_admission, "employeesubdashboard")
    }

    /**
     * This top-level group is unrelated to AdminAppScreen.EmployeeAdmin.Subject below, which has
     * the same simple name, so references to either need qualifying. SubjectGroup has its own
     * title, R.string.subjectgroup.
     */
    object Subject : AdminAppScreen(R.string.subject, R.drawable.ic_new_admission, "nav_empsubjecthome") {
        object SubjectList : AdminAppScreen(R.string.subject, R.drawable.ic_new_admission, "subjectlist")
        object SubjectGroup : AdminAppScreen(R.string.subjectgroup, R.drawable.ic_new_admission, "subjectgroup")
    }

    /**
     * Home is titled R.string.employee while the group uses R.string.employeeenroll.
     */
    object EmployeeEnrollMent : AdminAppScreen(R.string.employeeenroll, R.drawable.ic_new_admission, "nav_empenrollment") {
        object Home : AdminAppScreen(R.string.employee, R.drawable.ic_new_admission, "enrollempadmin")
    }

    object EmployeeandManagement : AdminAppScreen(R.string.employeemanage, R.drawable.ic_new_admission, "nav_empmanagement") {
        object Home : AdminAppScreen(R.string.employeemanage, R.drawable.ic_new_admission, "empmanagement")
    }

    /**
     * Here nine screens share R.string.employee and one icon while the group uses
     * R.string.employeelhome. Titles cannot tell these screens apart; only their routes differ.
     */
    object EmployeeAdmin : AdminAppScreen(R.string.employeelhome, R.drawable.ic_new_admission, "nav_employeeadmin") {
        object Address : AdminAppScreen(R.string.employee, R.drawable.ic_new_admission, "empaddress")
        object Home : AdminAppScreen(R.string.employee, R.drawable.ic_new_admission, "employeehomeadmin")
        object Info : AdminAppScreen(R.string.employee, R.drawable.ic_new_admission, "infoempadmin")
        object EmpEdit : AdminAppScreen(R.string.employee, R.drawable.ic_new_admission, "empedit")
        object ClassSection : AdminAppScreen(R.string.employee, R.drawable.ic_new_admission, "empclasssection")
        object Subject : AdminAppScreen(R.string.employee, R.drawable.ic_new_admission, "empsubject")
        object SubjectTeacher : AdminAppScreen(R.string.employee, R.drawable.ic_new_admission, "empsubjectteacher")
        object ClassTeacher : AdminAppScreen(R.string.employee, R.drawable.ic_new_admission, "empclasssteacher")
        object Designation : AdminAppScreen(R.string.employee, R.drawable.ic_new_admission, "empdesignation")
    }

    /**
     * The three screens keep one title and icon; Home's route is "assignmentsdetailshome",
     * separate from the Details route "assignmentsdetails".
     */
    object Assignments : AdminAppScreen(R.string.assignments, R.drawable.ic_new_admission, "nav_assignments") {
        object Home : AdminAppScreen(R.string.assignments, R.drawable.ic_new_admission, "assignmentsdetailshome")
        object Create : AdminAppScreen(R.string.assignments, R.drawable.ic_new_admission, "assignmentscreate")
        object Details : AdminAppScreen(R.string.assignments, R.drawable.ic_new_admission, "assignmentsdetails")
    }

    object EmployeeFilterByClass : AdminAppScreen(R.string.employeefilterbyclass, R.drawable.ic_new_admission, "nav_empfilterbyclass") {
        object Home : AdminAppScreen(R.string.employeefilterbyclass, R.drawable.ic_new_admission, "empfilterbyclass")
    }

    /**
     * NewAdmission and Logout are standalone objects whose routes have no prefix. Students, just
     * below, is a group whose one child is EnrollNew, routed as "enroll".
     */
    object NewAdmission : AdminAppScreen(R.string.admission, R.drawable.ic_new_admission, "admission")
    object Logout : AdminAppScreen(R.string.logout, R.drawable.ic_logout, "logout")
    object Students : AdminAppScreen(R.string.studentadmission, R.drawable.ic_classes, "nav_student") {
        object EnrollNew : AdminAppScreen(R.string.studentadmission, R.drawable.ic_classes, "enroll")
    }

    object StudentsDetails : AdminAppScreen(R.string.studentdetails, R.drawable.ic_classes, "nav_studentdetails") {
        object Home : AdminAppScreen(R.string.studentdetails, R.drawable.ic_classes, "studentdetails")
    }

    object StudentsSearch : AdminAppScreen(R.string.studentsearch, R.drawable.ic_classes, "nav_studentsearch") {
        object Home : AdminAppScreen(R.string.studentsearch, R.drawable.ic_classes, "studentsearch")
    }

    object StudentsIndInfo : AdminAppScreen(R.string.studentindinfo, R.drawable.ic_classes, "nav_studentindinfo") {
        /**
         * The route holds one brace-marked segment after a slash. Filling it with a student id
         * such as 42 gives "studentindinfo/42".
         */
        object Info : AdminAppScreen(R.string.studentindinfo, R.drawable.ic_classes, "studentindinfo/{studentid}")
    }

    object StudentsHome : AdminAppScreen(R.string.student, R.drawable.ic_people_blue, "nav_studenthome") {
        object Home : AdminAppScreen(R.string.student, R.drawable.ic_people_blue, "studenthome")
    }

    object ContactUs : AdminAppScreen(R.string.contactus, R.drawable.ic_contact_support, "nav_contactus") {
        object Home : AdminAppScreen(R.string.contactus, R.drawable.ic_contact_support, "contactus")
    }

    /**
     * This is a standalone object with the route "password" and no group wrapper.
     */
    object ChangePassword : AdminAppScreen(R.string.chnagepassword, R.drawable.ic_chnagepassword, "password")

    object TodayHiglight : AdminAppScreen(R.string.todayhigligh, R.drawable.ic_classes, "nav_todayhiglight") {
        /**
         * The route carries three slash-separated segments in the order fee, birthday, then leave
         * count. For example, counts 3, 5 and 0 give "todayhiglight/3/5/0". The three card objects
         * below take no segments.
         */
        object Home : AdminAppScreen(R.string.todayhigligh, R.drawable.ic_classes, "todayhiglight/{feecount}/{dobcount}/{leavecount}")
        object FeeCard : AdminAppScreen(R.string.todayfeehiglight, R.drawable.ic_classes, "todayfeehiglight")
        object BirthDayCard : AdminAppScreen(R.string.todaybirthdayhiglight, R.drawable.ic_classes, "todaybirthdayhiglight")
        object LeaveCard : AdminAppScreen(R.string.todayleavehiglight, R.drawable.ic_classes, "todayleavehiglight")
    }

    object SMSTemplate : AdminAppScreen(R.string.smstemplate, R.drawable.ic_classes, "nav_smstemplate") {
        /**
         * The child is named Template, not Home, and its route "template" has no "sms" stem.
         */
        object Template : AdminAppScreen(R.string.smstemplate, R.drawable.ic_classes, "template")
    }

    /**
     * Report and ReportInfo share the group's title, so only their routes set them apart.
     */
    object SMSReport : AdminAppScreen(R.string.smsreport, R.drawable.ic_classes, "nav_smsreport") {
        object Report : AdminAppScreen(R.string.smsreport, R.drawable.ic_classes, "smsreport")
        object ReportInfo : AdminAppScreen(R.string.smsreport, R.drawable.ic_classes, "smsreportinfo")
    }

    /**
     * Each of the four ledger screens has its own title resource, from R.string.ledger_home to
     * R.string.ledger_filter, and all share the fee icon.
     */
    object LedgerManage : AdminAppScreen(R.string.ledger_home, R.drawable.ic_fee, "nav_ledger") {
        object Home : AdminAppScreen(R.string.ledger_home, R.drawable.ic_fee, "ledgerhome")
        object Records : AdminAppScreen(R.string.ledger_records, R.drawable.ic_fee, "ledgerrecords")
        object Heads : AdminAppScreen(R.string.ledger_heads, R.drawable.ic_fee, "ledgerheads")
        object DetailsInfoByFilter : AdminAppScreen(R.string.ledger_filter, R.drawable.ic_fee, "ledgerfilter")
    }

    /**
     * Holds the fee screens for one student. Only Home and StudentPayCategorySetup take segments
     * in their routes; the other ten routes are plain strings.
     */
    object StudentFeeProfile : AdminAppScreen(R.string.fee_info, R.drawable.ic_fee, "nav_feeinfo") {
        /**
         * The route is built from two literals, with the joining slash at the start of the second,
         * and holds nine segments. In order they are studentuid, classid, classname, sectionid,
         * sectionname, name, schooladmissionno, contactno and offlinefeeledgerno.
         */
        object Home : AdminAppScreen(
            R.string.fee_info, R.drawable.ic_fee, "feeinfo/{studentuid}/{classid}/{classname}/{sectionid}/{sectionname}" +
                    "/{name}/{schooladmissionno}/{contactno}/{offlinefeeledgerno}"
        )
        /**
         * Here the joining slash ends the first literal. The route carries seven segments, the
         * same first seven as Home, without contactno and offlinefeeledgerno. With sample values
         * 7, 3, Five, 1, A, Asha and 120 it reads "studentfeecategorysetup/7/3/Five/1/A/Asha/120".
         */
        object StudentPayCategorySetup : AdminAppScreen(
            R.string.fee_student_pay_cat_setup, R.drawable.ic_fee,
            "studentfeecategorysetup/{studentuid}/{classid}/{classname}/" +
                    "{sectionid}/{sectionname}/{name}/{schooladmissionno}"
        )
        /**
         * From Collect through ParentCommitment the routes hold no segments, so these screens do
         * not receive the student through their routes.
         */
        object Collect : AdminAppScreen(R.string.fee_collect_scan, R.drawable.ic_fee, "feecollect")
        object Pay : AdminAppScreen(R.string.fee_pay, R.drawable.ic_fee, "feepay")
        object OtherFee : AdminAppScreen(R.string.fee_other, R.drawable.ic_fee, "otherfee")
        object SearchFeeReceipt : AdminAppScreen(R.string.search_fee_receipt, R.drawable.ic_fee, "searchfeereceipt")
        object InMidBalanceClearPayment : AdminAppScreen(R.string.fee_in_mid_bal_clear, R.drawable.ic_fee, "inmidbalanceclear")
        object SelectedFeeStructureInfo : AdminAppScreen(R.string.fee_structure_info, R.drawable.ic_fee, "optedcategoryinfo")
        object StudentAllFeeTransaction : AdminAppScreen(R.string.fee_transaction, R.drawable.ic_fee, "feetransaction")
        object RevertTransaction : AdminAppScreen(R.string.fee_revert, R.drawable.ic_fee, "revertfee")
        object FeePaidDetailsInfo : AdminAppScreen(R.string.fee_paid_details_info, R.drawable.ic_fee, "feepaiddetailsinfo")
        object ParentCommitment : AdminAppScreen(R.string.fee_parent_commitnet, R.drawable.ic_fee, "parentcommitment")
    }
}
