/*
 * Defines a closed set of student-app screens, each a singleton object holding a string resource
 * id for its title, a drawable resource id for its icon and a route string. Most top-level objects
 * use a route beginning with "nav_", and the objects nested inside them use routes without that
 * prefix. Nesting only groups the names: each nested object extends StudentAppScreen directly, so
 * Fee.Home is not a subtype of Fee. Nothing here holds mutable state, and no order of use is
 * required.
 */
package com.belnolia.smsapp.ui

import com.belnolia.smsapp.R

/**
 * title and icon are Android resource ids (R.string and R.drawable), not text or images, so
 * callers must resolve them through a Context or a resource lookup. route is the only field that
 * tells screens apart as text. Because the class is sealed, a when over StudentAppScreen is
 * exhaustive only if it covers every object, nested ones included.
 */
sealed class StudentAppScreen(val title: Int, val icon: Int, val route: String)
{
    /**
     * The parent and its Home child share the same title and icon and differ only in route:
     * "nav_todayactivity" for the parent and "activity" for the child.
     */
    object Activity :
        StudentAppScreen(R.string.todayactivity, R.drawable.ic_view_activity, "nav_todayactivity")
    {
        object Home :
            StudentAppScreen(R.string.todayactivity, R.drawable.ic_view_activity, "activity")
    }

    /**
     * Analytics has no nested objects, and its route has no "nav_" prefix, unlike most other
     * top-level entries.
     */
    object Analytics :
        StudentAppScreen(R.string.analytics, R.drawable.ic_analytics, "analytics")

    object AppMessage :
        StudentAppScreen(R.string.studentappmessage, R.drawable.ic_fee, "nav_appmessage")
    {
        /**
         * Details and Dashboard reuse ic_dashboard, while their parent AppMessage uses ic_fee, so
         * the icon can differ between a parent and its children.
         */
        object Details :
            StudentAppScreen(R.string.studentappmessage, R.drawable.ic_dashboard, "appmessage_details")

        object Dashboard :
            StudentAppScreen(R.string.studentappmessage, R.drawable.ic_dashboard, "appmessage_dashboard")
    }

    object Assignment :
        StudentAppScreen(R.string.assignment, R.drawable.ic_assignment, "nav_assignment")
    {
        object Home :
            StudentAppScreen(R.string.assignment, R.drawable.ic_assignment, "assignment")

        object AssignmentsDetails :
            StudentAppScreen(R.string.assignments, R.drawable.ic_assignment, "assignments_details")
    }

    object AttenDance :
        StudentAppScreen(R.string.attendance, R.drawable.ic_fingerprint_dashboard, "nav_attendance")
    {
        object Home :
            StudentAppScreen(R.string.attendance, R.drawable.ic_fingerprint_dashboard, "attendance")
    }

    object Calendar :
        StudentAppScreen(R.string.calender, R.drawable.ic_fingerprint_dashboard, "nav_calendar")
    {
        object Home :
            StudentAppScreen(R.string.calender, R.drawable.ic_fingerprint_dashboard, "calendar")

        object CalendarView :
            StudentAppScreen(R.string.calender, R.drawable.ic_fingerprint_dashboard, "calendarview")
    }

    object ChangePassword :
        StudentAppScreen(R.string.chnagepassword, R.drawable.ic_chnagepassword, "nav_chnagepassword")
    {
        object Home :
            StudentAppScreen(R.string.chnagepassword, R.drawable.ic_chnagepassword, "updatepassword")
    }

    object ContactUs :
        StudentAppScreen(R.string.contactus, R.drawable.ic_contact_support, "nav_contactus")
    {
        object Home :
            StudentAppScreen(R.string.contactus, R.drawable.ic_contact_support, "contactus")
    }

    /**
     * The parent uses the fee_student title, but every nested Fee object uses the plain fee title.
     */
    object Fee :
        StudentAppScreen(R.string.fee_student, R.drawable.ic_fee, "nav_fee")
    {
        object Home :
            StudentAppScreen(R.string.fee, R.drawable.ic_fee, "fee")

        object ManageFee :
            StudentAppScreen(R.string.fee, R.drawable.ic_fee, "managefee")

        object FeePayPreview :
            StudentAppScreen(R.string.fee, R.drawable.ic_fee, "feepaypreview")

        object FeeDetails :
            StudentAppScreen(R.string.fee, R.drawable.ic_fee, "managefee")
    }

    object Gallery :
        StudentAppScreen(R.string.gallery, R.drawable.ic_leave_dashboard, "nav_gallery_student")
    {
        object Home :
            StudentAppScreen(R.string.gallery, R.drawable.ic_leave_dashboard, "galleryhomestudent")

        object Info :
            StudentAppScreen(R.string.gallery, R.drawable.ic_leave_dashboard, "galleryinfostudent")

        object VideoHome :
            StudentAppScreen(R.string.gallery, R.drawable.ic_leave_dashboard, "videogalleryhomestudent")

        object VideoInfo :
            StudentAppScreen(R.string.gallery, R.drawable.ic_leave_dashboard, "videogalleryinfostudent")
    }

    object KnowYourClass :
        StudentAppScreen(R.string.knowurclass, R.drawable.ic_fingerprint_dashboard, "nav_knowurclass")
    {
        object Home :
            StudentAppScreen(R.string.knowurclass, R.drawable.ic_fingerprint_dashboard, "knowurclass")
    }

    object Leave :
        StudentAppScreen(R.string.leave_student, R.drawable.ic_leave_dashboard, "nav_leave")
    {
        object Home :
            StudentAppScreen(R.string.leave, R.drawable.ic_leave_dashboard, "leave")
    }

    /**
     * Logout is a flat entry with the route "logout" and no nested screens, in the same way as
     * Analytics.
     */
    object Logout :
        StudentAppScreen(R.string.logout, R.drawable.ic_logout, "logout")

    /**
     * MyTeacherList and its Home child both use the knowurteachers title, with the routes
     * "nav_knowurteacher" and "knowurteacher".
     */
    object MyTeacherList : StudentAppScreen(
        R.string.knowurteachers,
        R.drawable.ic_fingerprint_dashboard,
        "nav_knowurteacher"
    ) {
        object Home :
            StudentAppScreen(
                R.string.knowurteachers,
                R.drawable.ic_fingerprint_dashboard,
                "knowurteacher"
            )
    }

    /**
     * Notice uses notification_student as its title, while its nested screens use noticeboard or
     * notificationhistory.
     */
    object Notice :
        StudentAppScreen(R.string.notification_student, R.drawable.ic_newspaper_dashboard, "nav_notification")
    {
        object Home :
            StudentAppScreen(R.string.noticeboard, R.drawable.ic_newspaper_dashboard, "notice")

        /**
         * This nested route carries an "std" prefix instead of following the bare-name pattern of
         * the other nested routes, so anything that matches on it must use "stdnotificationlist"
         * exactly.
         */
        object NotificationList :
            StudentAppScreen(R.string.notificationhistory, R.drawable.ic_newspaper_dashboard, "stdnotificationlist")

        object SimpleNotice :
            StudentAppScreen(
                R.string.noticeboard,
                R.drawable.ic_newspaper_dashboard,
                "simple_notice_std"
            )

        object AudioNotice :
            StudentAppScreen(
                R.string.noticeboard,
                R.drawable.ic_newspaper_dashboard,
                "audio_notice_std"
            )
    }

    object Profile :
        StudentAppScreen(R.string.profile_student, R.drawable.ic_view_activity, "nav_std_profile")
    {
        object Home :
            StudentAppScreen(R.string.profile_student, R.drawable.ic_view_activity, "std_profile")
    }

    object Syllabus :
        StudentAppScreen(R.string.syllabus, R.drawable.ic_fingerprint_dashboard, "nav_syllabus")
    {
        object Home :
            StudentAppScreen(R.string.syllabus, R.drawable.ic_fingerprint_dashboard, "syllabus")
    }

    object TimeTable :
        StudentAppScreen(R.string.timetable, R.drawable.ic_timetable, "nav_timetable")
    {
        object Home :
            StudentAppScreen(R.string.timetable, R.drawable.ic_timetable, "timetable")

        /**
         * Like the ChangePassword entries, the route "manageatimetable" does not match the object
         * name, so code that looks up a screen by route must use the string as written here, not a
         * form derived from the name.
         */
        object MangeTimeTable :
            StudentAppScreen(R.string.timetable, R.drawable.ic_timetable, "manageatimetable")
    }

    /**
     * UserHome keeps the "nav_" route form but declares no nested screens, so "nav_userhome" is
     * its only route.
     */
    object UserHome :
        StudentAppScreen(R.string.studenthome, R.drawable.ic_home, "nav_userhome")


}
