/*
 * Defines a closed set of employee-side screen destinations, each a singleton carrying a string
 * resource ID for its title, a drawable resource ID for its icon and a route string. Top-level
 * objects mostly act as groups whose routes start with "nav_", and the objects nested inside them
 * name the single screens of that group. Nesting only scopes the name, as in
 * EmployeeAppScreen.StaffInfo.Home. Every nested object still extends EmployeeAppScreen directly,
 * so an exhaustive when over this class must list the nested objects too.
 */
package com.belnolia.smsapp.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belnolia.smsapp.R

/**
 * The annotations let lint flag an Int that is not a string or drawable resource ID. Route is the
 * field that identifies each destination, and every route declared in this class is distinct.
 */
sealed class EmployeeAppScreen(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val route: String
) {

    object  Dashboard: EmployeeAppScreen(
        R.string.studenthome,
        R.drawable.ic_home,
        "nav_empdashboard"
    )

    /**
     * Like Dashboard, Logout has no nested screens, but unlike it, its route carries no nav_
     * prefix.
     */
    object  Logout: EmployeeAppScreen(
        R.string.logout,
        R.drawable.ic_logout,
        "logout"
    )

    object  StaffInfo: EmployeeAppScreen(
        R.string.staffdirectory,
        R.drawable.ic_groups_2_24,
        "nav_stafflistemp"
    ) {
        /**
         * Home repeats the title and icon of StaffInfo, but its route drops the nav_ prefix, which
         * keeps the group route and the screen route apart.
         */
        object Home : EmployeeAppScreen(
            R.string.staffdirectory,
            R.drawable.ic_groups_2_24,
            "stafflistemp"
        )
    }

    object  MyProfileInfo: EmployeeAppScreen(
        R.string.myprofileemp,
        R.drawable.ic_account_circle_dashboard,
        "nav_myprofileinfo"
    ) {
        object Home : EmployeeAppScreen(
            R.string.myprofileemp,
            R.drawable.ic_account_circle_dashboard,
            "myprofileinfo"
        )
    }

    object  StudentsDetails: EmployeeAppScreen(
        R.string.studentdetails,
        R.drawable.ic_account_circle_dashboard,
        "nav_studentdetails_emp"
    ) {
        object Home : EmployeeAppScreen(
            R.string.studentdetails,
            R.drawable.ic_account_circle_dashboard,
            "studentdetails_emp"
        )
    }

    object  StudentsIndInfo: EmployeeAppScreen(
        R.string.studentindinfo,
        R.drawable.ic_account_circle_dashboard,
        "nav_studentindinfoemp"
    ) {
        /**
         * This is the only route in this class with a brace-wrapped segment. {studentid} is a
         * placeholder, so a route to one student is built by putting the id in its place, while
         * every other route here is used as written.
         */
        object Info : EmployeeAppScreen(
            R.string.studentindinfo,
            R.drawable.ic_account_circle_dashboard,
            "studentindinfoemp/{studentid}"
        )
    }

    /**
     * The group uses the ic_home icon while every screen nested in it uses ic_leave_dashboard, so
     * the icon shown depends on which object is read.
     */
    object  AttendanceScanner: EmployeeAppScreen(
        R.string.empattendance,
        R.drawable.ic_home,
        "nav_empattendancescan"
    ) {
        object Scan : EmployeeAppScreen(
            R.string.empattendance,
            R.drawable.ic_leave_dashboard,
            "empattendanceqrscan"
        )
        object Info : EmployeeAppScreen(
            R.string.empattendance,
            R.drawable.ic_leave_dashboard,
            "empattendanceinfo"
        )
        /**
         * Success, failure and the AP report use R.string.attendance instead of the group's
         * empattendance title.
         */
        object AttendanceSuccess : EmployeeAppScreen(
            R.string.attendance,
            R.drawable.ic_leave_dashboard,
            "empattendancesuccess"
        )

        object AttendanceFail : EmployeeAppScreen(
            R.string.attendance,
            R.drawable.ic_leave_dashboard,
            "empattendancefail"
        )
        object AttendanceReportAP: EmployeeAppScreen(
            R.string.attendance,
            R.drawable.ic_leave_dashboard,
            "empattendancereportap"
        )
    }

    object  Calendar: EmployeeAppScreen(
        R.string.calender,
        R.drawable.ic_calender_dashboard,
        "nav_calendar_emp"
    ) {
        object Home : EmployeeAppScreen(
            R.string.calender,
            R.drawable.ic_calender_dashboard,
            "calendar_emp"
        )
        object CalendarView: EmployeeAppScreen(
            R.string.calender,
            R.drawable.ic_calender_dashboard,
            "calendarview_emp"
        )
    }

    object  TimeTable: EmployeeAppScreen(
        R.string.timetable,
        R.drawable.ic_timetable,
        "nav_timetable_emp"
    ) {
        object Home : EmployeeAppScreen(
            R.string.timetable,
            R.drawable.ic_timetable,
            "timetable_emp"
        )

        object MangeTimeTable : EmployeeAppScreen(
            R.string.timetable,
            R.drawable.ic_timetable,
            "manageatimetable_emp"
        )
    }

    object  Syllabus: EmployeeAppScreen(
        R.string.syllabus,
        R.drawable.ic_fingerprint_dashboard,
        "nav_syllabus_emp"
    ) {
        object Home : EmployeeAppScreen(
            R.string.syllabus,
            R.drawable.ic_fingerprint_dashboard,
            "syllabus_emp"
        )

    }

    object  Gallery: EmployeeAppScreen(
        R.string.gallery,
        R.drawable.ic_leave_dashboard,
        "nav_gallery_employee"
    ) {
        object Home : EmployeeAppScreen(
            R.string.gallery,
            R.drawable.ic_leave_dashboard,
            "galleryhomeemployee"
        )
        object  Info: EmployeeAppScreen(
            R.string.gallery,
            R.drawable.ic_leave_dashboard,
            "galleryinfoemployee"
        )
        object  VideoHome: EmployeeAppScreen(
            R.string.gallery,
            R.drawable.ic_leave_dashboard,
            "videogalleryhomeemployee"
        )
        object  VideoInfo: EmployeeAppScreen(
            R.string.gallery,
            R.drawable.ic_leave_dashboard,
            "videogalleryinfoemployee"
        )

    }

    /**
     * The group title (leave_student) differs from its Home title (leave), so a caller that shows
     * a title should read it from the object it navigates to.
     */
    object  Leave: EmployeeAppScreen(
        R.string.leave_student,
        R.drawable.ic_leave_dashboard,
        "nav_leave_emp"
    ) {
        object Home : EmployeeAppScreen(
            R.string.leave,
            R.drawable.ic_leave_dashboard,
            "leave_emp"
        )

    }

    /**
     * As with Leave, the group title notification_student differs from the titles its nested
     * screens use.
     */
    object  Notice: EmployeeAppScreen(
        R.string.notification_student,
        R.drawable.ic_newspaper_dashboard,
        "nav_empnotification"
    ) {
        object Home : EmployeeAppScreen(
            R.string.noticeboard,
            R.drawable.ic_newspaper_dashboard,
            "empnotice"
        )
        object NotificationList : EmployeeAppScreen(
            R.string.notificationhistory,
            R.drawable.ic_newspaper_dashboard,
            "empnotificationlist"
        )
        object AudioNotice : EmployeeAppScreen(
            R.string.noticeboard,
            R.drawable.ic_newspaper_dashboard,
            "audio_notice_emp"
        )
        object SimpleNotice : EmployeeAppScreen(
            R.string.noticeboard,
            R.drawable.ic_newspaper_dashboard,
            "simple_notice_emp"
        )

    }

    /**
     * Unlike most groups, this route has no nav_ prefix.
     */
    object  AppMessage: EmployeeAppScreen(
        R.string.appmessage,
        R.drawable.ic_message_blue,
        "app_message_emp"
    ) {
        object Dashboard : EmployeeAppScreen(
            R.string.appmessage,
            R.drawable.ic_message_blue,
            "app_message_dashboard_emp"
        )

        object MessageDetail : EmployeeAppScreen(
            R.string.appmessage,
            R.drawable.ic_message_blue,
            "app_message_message_detail_emp"
        )
        {
            /**
             * ClassSection and Students sit two levels deep inside MessageDetail, yet they extend
             * EmployeeAppScreen directly and take nothing from MessageDetail's route. Their full
             * names are EmployeeAppScreen.AppMessage.MessageDetail.ClassSection and
             * EmployeeAppScreen.AppMessage.MessageDetail.Students.
             */
            object ClassSection : EmployeeAppScreen(
                R.string.appmessage,
                R.drawable.ic_message_blue,
                "app_message_class_section_emp"
            )
            object Students: EmployeeAppScreen(
                R.string.appmessage,
                R.drawable.ic_message_blue,
                "app_message_students_emp"
            )
        }
    }

    object  Assignments: EmployeeAppScreen(
        R.string.assignments,
        R.drawable.ic_new_admission,
        "nav_empassignments"
    ) {
        object Home : EmployeeAppScreen(
            R.string.assignments,
            R.drawable.ic_new_admission,
            "empassignmentsdetailshome"
        )
        /**
         * Create and Details keep the group's title and icon, so they differ from Home and from
         * each other only by route.
         */
        object Create : EmployeeAppScreen(
            R.string.assignments,
            R.drawable.ic_new_admission,
            "empassignmentscreate"
        )
        object Details: EmployeeAppScreen(
            R.string.assignments,
            R.drawable.ic_new_admission,
            "empassignmentsdetails"
        )


    }

    object  ChangePassword: EmployeeAppScreen(
        R.string.chnagepassword,
        R.drawable.ic_chnagepassword,
        "nav_empchnagepassword"
    ) {
        /**
         * Home's route says update where the group route says chnagepassword, so the two routes
         * share no common stem.
         */
        object Home : EmployeeAppScreen(
            R.string.chnagepassword,
            R.drawable.ic_chnagepassword,
            "empupdatepassword"
        )


    }

    object  ContactUs: EmployeeAppScreen(
        R.string.contactus,
        R.drawable.ic_contact_support,
        "nav_contactus"
    ) {
        /**
         * The screen route here is the group route with the nav_ prefix removed.
         */
        object Home : EmployeeAppScreen(
            R.string.contactus,
            R.drawable.ic_contact_support,
            "contactus"
        )

    }
}
