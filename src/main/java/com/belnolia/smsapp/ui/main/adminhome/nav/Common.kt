/*
 * Maps a navigation back stack entry to the title of the admin section it sits in, so a header can
 * be picked from the current entry. The one extension function compares the route of the entry's
 * parent graph with each AdminAppScreen route and returns that screen's title.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.navigation.NavBackStackEntry

import com.belnolia.smsapp.ui.AdminAppScreen

/**
 * Always returns an Int title. A parent route that matches no branch falls through to the
 * AdminDashboard title, as do a missing parent and a parent with no route. A new nested graph not
 * listed here therefore shows the dashboard title rather than failing.
 */
fun NavBackStackEntry.getTitle(): Int{
    // Matches the parent graph's route, not the destination's own route, so every screen inside
    // one nested graph shares a title. For example, the ContactUs graph starts at ContactUs.Home,
    // whose parent route equals ContactUs.route and yields ContactUs.title. Branches are tried top
    // to bottom and the first equal route wins, so if two screens share a route string the earlier
    // line decides.
    return when(this.destination.parent?.route){
        // The dashboard graph gets the same title as the fallback, so removing this branch would
        // not change what it returns.
        AdminAppScreen.AdminDashboard.route -> AdminAppScreen.AdminDashboard.title
        AdminAppScreen.ClassSettings.route -> AdminAppScreen.ClassSettings.title
        AdminAppScreen.CapacityInfo.route -> AdminAppScreen.CapacityInfo.title
        AdminAppScreen.SchoolInfo.route -> AdminAppScreen.SchoolInfo.title
        AdminAppScreen.AdmissionSetting.route -> AdminAppScreen.AdmissionSetting.title
        AdminAppScreen.FeeSetting.route -> AdminAppScreen.FeeSetting.title
        AdminAppScreen.FeeCategory.route -> AdminAppScreen.FeeCategory.title
        AdminAppScreen.FeeStructure.route -> AdminAppScreen.FeeStructure.title
        AdminAppScreen.FeePreview.route -> AdminAppScreen.FeePreview.title
        AdminAppScreen.FeeReport.route -> AdminAppScreen.FeeReport.title
        AdminAppScreen.NewAdmission.route -> AdminAppScreen.NewAdmission.title
        AdminAppScreen.StudentFeeProfile.route -> AdminAppScreen.StudentFeeProfile.title

        //SMS Admin App Screen
        AdminAppScreen.StudentsHome.route -> AdminAppScreen.StudentsHome.title
        AdminAppScreen.Students.route -> AdminAppScreen.Students.title
        AdminAppScreen.StudentsDetails.route -> AdminAppScreen.StudentsDetails.title
        AdminAppScreen.StudentsSearch.route -> AdminAppScreen.StudentsSearch.title
        AdminAppScreen.StudentsIndInfo.route -> AdminAppScreen.StudentsIndInfo.title
        AdminAppScreen.NotificationHome.route -> AdminAppScreen.NotificationHome.title
        AdminAppScreen.SMSTemplate.route -> AdminAppScreen.SMSTemplate.title
        AdminAppScreen.SMSReport.route -> AdminAppScreen.SMSReport.title
        // Checked like the other screens, so this branch only matches when a nested graph is
        // registered under the Template route itself.
        AdminAppScreen.SMSTemplate.Template.route -> AdminAppScreen.SMSTemplate.Template.title
        AdminAppScreen.SendSMS.route -> AdminAppScreen.SendSMS.title
        AdminAppScreen.SimpleNotice.route -> AdminAppScreen.SimpleNotice.title
        AdminAppScreen.AudioNotice.route -> AdminAppScreen.AudioNotice.title
        AdminAppScreen.TodayHiglight.route -> AdminAppScreen.TodayHiglight.title
        AdminAppScreen.PrinterAndBluetoothSetting.route -> AdminAppScreen.PrinterAndBluetoothSetting.title
        AdminAppScreen.TransportHome.route -> AdminAppScreen.TransportHome.title
        AdminAppScreen.SettingsHome.route -> AdminAppScreen.SettingsHome.title
        AdminAppScreen.ReportHome.route -> AdminAppScreen.ReportHome.title
        AdminAppScreen.ContactUs.route -> AdminAppScreen.ContactUs.title

        //Ledger App Screen
        AdminAppScreen.LedgerManage.route -> AdminAppScreen.LedgerManage.title

        //Employe and Subject
        AdminAppScreen.EmployeeandSubjectHome.route -> AdminAppScreen.EmployeeandSubjectHome.title

        AdminAppScreen.Assignments.route -> AdminAppScreen.Assignments.title

        AdminAppScreen.CalendarNav.route -> AdminAppScreen.CalendarNav.title

        //Admin Leave
        AdminAppScreen.AdminLeave.route -> AdminAppScreen.AdminLeave.title

        //Admin Dashboard
        AdminAppScreen.AdminDashboardSearch.route -> AdminAppScreen.AdminDashboardSearch.title

        //Students App Screen
        AdminAppScreen.StudentsMangement.route -> AdminAppScreen.StudentsMangement.title

        AdminAppScreen.AppPermissionSetting.route-> AdminAppScreen.AppPermissionSetting.title

        //Religion and Caste master app screen
        AdminAppScreen.AdminSettingReligionMaster.route-> AdminAppScreen.AdminSettingReligionMaster.title
        AdminAppScreen.AdminSettingCasteMaster.route-> AdminAppScreen.AdminSettingCasteMaster.title
        //Whatsapp
        AdminAppScreen.WhatsAppCloudMsgSetting.route->AdminAppScreen.WhatsAppCloudMsgSetting.title
        //AdminGallery
        AdminAppScreen.AdminGallery.route->AdminAppScreen.AdminGallery.title
        AdminAppScreen.AdminSyllabus.route->AdminAppScreen.AdminSyllabus.title
        AdminAppScreen.AdminTimeTable.route->AdminAppScreen.AdminTimeTable.title
        AdminAppScreen.EmployeeAdmin.route->AdminAppScreen.EmployeeAdmin.title
        AdminAppScreen.Subject.route->AdminAppScreen.Subject.title
        AdminAppScreen.EmployeeandManagement.route->AdminAppScreen.EmployeeandManagement.title
        AdminAppScreen.EmployeeFilterByClass.route->AdminAppScreen.EmployeeFilterByClass.title
        AdminAppScreen.EmployeeEnrollMent.route->AdminAppScreen.EmployeeEnrollMent.title
        AdminAppScreen.AppMessage.route->AdminAppScreen.AppMessage.title
        AdminAppScreen.ChangePassword.route->AdminAppScreen.ChangePassword.title

        //Staff Attendance
        AdminAppScreen.AttendanceSettings.route->AdminAppScreen.AttendanceSettings.title
        // Last listed branch; any route not matched above falls back to the dashboard title, so
        // each new section graph needs its own line above the fallback.
        AdminAppScreen.AttendanceReport.route->AdminAppScreen.AttendanceReport.title

        else -> AdminAppScreen.AdminDashboard.title
    }
}
