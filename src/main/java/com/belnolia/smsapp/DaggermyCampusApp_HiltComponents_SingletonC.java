/*
 * Builds the object graph for a Hilt-based Android app: a singleton component holds the app-wide
 * modules, and from it come activity-retained, activity, fragment, view, view-model and service
 * components, each holding references to the components above it. Repositories are wired the same
 * way each time: an implementation class gets an HttpClient and usually an FcmLog, and an
 * AppModule method then binds it to its interface. Only UserPreferences (once per SingletonCImpl)
 * and ActivityRetainedLifecycle (once per ActivityRetainedCImpl) are memoized through DoubleCheck.
 * Nothing here caches the other calls, so each repository method runs its whole chain again. View
 * models are looked up by fully qualified class name in a map of integer-keyed SwitchingProviders,
 * which build each view model on demand.
 */
package com.belnolia.smsapp;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.belnolia.smsapp.data.UserPreferences;
import com.belnolia.smsapp.data.network.SMSHttpClient;
import com.belnolia.smsapp.data.repo.adminsettings.Admission;
import com.belnolia.smsapp.data.repo.adminsettings.AdmissionImpl;
import com.belnolia.smsapp.data.repo.adminsettings.Caste;
import com.belnolia.smsapp.data.repo.adminsettings.CasteImpl;
import com.belnolia.smsapp.data.repo.adminsettings.Lookup;
import com.belnolia.smsapp.data.repo.adminsettings.LookupImpl;
import com.belnolia.smsapp.data.repo.adminsettings.Religion;
import com.belnolia.smsapp.data.repo.adminsettings.ReligionImpl;
import com.belnolia.smsapp.data.repo.adminsettings.Schoolinfo;
import com.belnolia.smsapp.data.repo.adminsettings.SchoolinfoImpl;
import com.belnolia.smsapp.data.repo.adminsettings.SettingsDashBoard;
import com.belnolia.smsapp.data.repo.adminsettings.SettingsDashBoardImpl;
import com.belnolia.smsapp.data.repo.applog.FcmLog;
import com.belnolia.smsapp.data.repo.applog.FcmLogImpl;
import com.belnolia.smsapp.data.repo.appmessage.AppMessage;
import com.belnolia.smsapp.data.repo.appmessage.AppMessageImpl;
import com.belnolia.smsapp.data.repo.assignments.Assignment;
import com.belnolia.smsapp.data.repo.assignments.AssignmentImpl;
import com.belnolia.smsapp.data.repo.assignments.Assignments;
import com.belnolia.smsapp.data.repo.assignments.AssignmentsImpl;
import com.belnolia.smsapp.data.repo.attendance.Attendance;
import com.belnolia.smsapp.data.repo.attendance.AttendanceImpl;
import com.belnolia.smsapp.data.repo.auth.Login;
import com.belnolia.smsapp.data.repo.auth.LoginImpl;
import com.belnolia.smsapp.data.repo.auth.OtpOnBehalf;
import com.belnolia.smsapp.data.repo.auth.OtpOnBehalfImpl;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.auth.UserPrefImpl;
import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.classsection.ClassSectionImp;
import com.belnolia.smsapp.data.repo.dashboard.AdminDashboard;
import com.belnolia.smsapp.data.repo.dashboard.AdminDashboardImpl;
import com.belnolia.smsapp.data.repo.employee.Employee;
import com.belnolia.smsapp.data.repo.employee.EmployeeImpl;
import com.belnolia.smsapp.data.repo.fee.Fee;
import com.belnolia.smsapp.data.repo.fee.FeeImpl;
import com.belnolia.smsapp.data.repo.filedownloader.Downloader;
import com.belnolia.smsapp.data.repo.filedownloader.DownloaderImpl;
import com.belnolia.smsapp.data.repo.gallery.Gallery;
import com.belnolia.smsapp.data.repo.gallery.GalleryImpl;
import com.belnolia.smsapp.data.repo.ledger.Ledger;
import com.belnolia.smsapp.data.repo.ledger.LedgerImpl;
import com.belnolia.smsapp.data.repo.notification.Notification;
import com.belnolia.smsapp.data.repo.notification.NotificationImpl;
import com.belnolia.smsapp.data.repo.playback.AudioPlayer;
import com.belnolia.smsapp.data.repo.record.AudioRecorder;
import com.belnolia.smsapp.data.repo.report.Report;
import com.belnolia.smsapp.data.repo.report.ReportImpl;
import com.belnolia.smsapp.data.repo.student.Student;
import com.belnolia.smsapp.data.repo.student.StudentImpl;
import com.belnolia.smsapp.data.repo.subject.Subject;
import com.belnolia.smsapp.data.repo.subject.SubjectImpl;
import com.belnolia.smsapp.data.repo.syllabus.Syllabus;
import com.belnolia.smsapp.data.repo.syllabus.SyllabusImpl;
import com.belnolia.smsapp.data.repo.timetable.TimeTable;
import com.belnolia.smsapp.data.repo.timetable.TimeTableImpl;
import com.belnolia.smsapp.data.repo.transport.Transport;
import com.belnolia.smsapp.data.repo.transport.TransportImpl;
import com.belnolia.smsapp.data.repo.upload.Upload;
import com.belnolia.smsapp.data.repo.upload.UploadImpl;
import com.belnolia.smsapp.data.repo.user.User;
import com.belnolia.smsapp.data.repo.user.UserImpl;
import com.belnolia.smsapp.di.AppModule;
import com.belnolia.smsapp.di.AppModule_GetAdminDashBoardRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetAdmissionSettingsRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetAssignmentsRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetAssignmentsRepoV1Factory;
import com.belnolia.smsapp.di.AppModule_GetCasteRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetClassSchoolInfoRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetClassWithSectionRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetFeeSettingsRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetHttpClientFactory;
import com.belnolia.smsapp.di.AppModule_GetLedgerRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetLoginRepositoryFactory;
import com.belnolia.smsapp.di.AppModule_GetLoginSessionRepositoryFactory;
import com.belnolia.smsapp.di.AppModule_GetLookupRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetReligionRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetReportRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetSMSRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetSettingsDashBoardRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetStudentRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetSubjectRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetTransportRepoFactory;
import com.belnolia.smsapp.di.AppModule_GetUploadRepositoryFactory;
import com.belnolia.smsapp.di.AppModule_ProvideAppMessageFactory;
import com.belnolia.smsapp.di.AppModule_ProvideAttendanceFactory;
import com.belnolia.smsapp.di.AppModule_ProvideContextFactory;
import com.belnolia.smsapp.di.AppModule_ProvideDownloaderFactory;
import com.belnolia.smsapp.di.AppModule_ProvideEmployeeFactory;
import com.belnolia.smsapp.di.AppModule_ProvideFcmLogFactory;
import com.belnolia.smsapp.di.AppModule_ProvideGalleryFactory;
import com.belnolia.smsapp.di.AppModule_ProvideOtpOnBehalfFactory;
import com.belnolia.smsapp.di.AppModule_ProvidePlayerFactory;
import com.belnolia.smsapp.di.AppModule_ProvideRecorderFactory;
import com.belnolia.smsapp.di.AppModule_ProvideSyllabusFactory;
import com.belnolia.smsapp.di.AppModule_ProvideTimeTableFactory;
import com.belnolia.smsapp.di.AppModule_ProvideUserFactory;
import com.belnolia.smsapp.di.AppModule_ProvideUserPreferencesFactory;
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel;
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.common.calendar.CalendarViewModel;
import com.belnolia.smsapp.ui.common.calendar.CalendarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.common.calendar.CalendarViewModel_Old;
import com.belnolia.smsapp.ui.common.calendar.CalendarViewModel_Old_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.common.gallery.GalleryViewModel;
import com.belnolia.smsapp.ui.common.gallery.GalleryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.common.leave.LeaveViewModel;
import com.belnolia.smsapp.ui.common.leave.LeaveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.common.notification.NotificationViewModel;
import com.belnolia.smsapp.ui.common.notification.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel;
import com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel_Factory;
import com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel_MembersInjector;
import com.belnolia.smsapp.ui.common.paymentgateway.razorpay.PaymentActivity;
import com.belnolia.smsapp.ui.common.studentdetailsbyfilter.StudentDetailsViewModel;
import com.belnolia.smsapp.ui.common.studentdetailsbyfilter.StudentDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.common.studentprofile.InfoScreenViewModel;
import com.belnolia.smsapp.ui.common.studentprofile.InfoScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.common.syllabus.SyllabusViewModel;
import com.belnolia.smsapp.ui.common.syllabus.SyllabusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.common.timetable.TimeTableViewModel;
import com.belnolia.smsapp.ui.common.timetable.TimeTableViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel;
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.AuthActivity;
import com.belnolia.smsapp.ui.main.AuthViewModel;
import com.belnolia.smsapp.ui.main.AuthViewModel_Factory;
import com.belnolia.smsapp.ui.main.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.AuthViewModel_MembersInjector;
import com.belnolia.smsapp.ui.main.adminhome.HomeActivity;
import com.belnolia.smsapp.ui.main.adminhome.assignment_old.AssignmentViewModel;
import com.belnolia.smsapp.ui.main.adminhome.assignment_old.AssignmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel;
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.attendance.AttendanceViewModel;
import com.belnolia.smsapp.ui.main.adminhome.attendance.AttendanceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarViewModel;
import com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel;
import com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel_Factory;
import com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel_MembersInjector;
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel;
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.employee.dashboard.EmployeeDashboardViewModel;
import com.belnolia.smsapp.ui.main.adminhome.employee.dashboard.EmployeeDashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.employee.filter.FilterByClassViewModel;
import com.belnolia.smsapp.ui.main.adminhome.employee.filter.FilterByClassViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.employee.manage.EmployeeManageViewModel;
import com.belnolia.smsapp.ui.main.adminhome.employee.manage.EmployeeManageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel;
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel_Factory;
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel_MembersInjector;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.category.FeeCategoryViewModel;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.category.FeeCategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig.FeeConfigViewModel;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig.FeeConfigViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview.FeePreviewViewModel;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview.FeePreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure.FeeStructureViewModel;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure.FeeStructureViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.fee.home.FeeHomeViewModel;
import com.belnolia.smsapp.ui.main.adminhome.fee.home.FeeHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel;
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel_Factory;
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel_MembersInjector;
import com.belnolia.smsapp.ui.main.adminhome.leave.AdminLeaveViewModel;
import com.belnolia.smsapp.ui.main.adminhome.leave.AdminLeaveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel;
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.notification.home.NotificationHomeViewModel;
import com.belnolia.smsapp.ui.main.adminhome.notification.home.NotificationHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel;
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.details.NoticeDetailsViewModel;
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.details.NoticeDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.report.SMSReportViewModel;
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.report.SMSReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms.SendSMSViewModel;
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms.SendSMSViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplateViewModel;
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.report.home.ReportHomeViewModel;
import com.belnolia.smsapp.ui.main.adminhome.report.home.ReportHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel;
import com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.settings.admission.AdmissionSettingsViewModel;
import com.belnolia.smsapp.ui.main.adminhome.settings.admission.AdmissionSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo.CapacityViewModel;
import com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo.CapacityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.settings.classsection.ClassSectionViewModel;
import com.belnolia.smsapp.ui.main.adminhome.settings.classsection.ClassSectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo.SchoolinfoViewModel;
import com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo.SchoolinfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.student.StudentUploadViewModel;
import com.belnolia.smsapp.ui.main.adminhome.student.StudentUploadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.student.admission.StudentEnrollViewModel;
import com.belnolia.smsapp.ui.main.adminhome.student.admission.StudentEnrollViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.student.home.StudentHomeViewModel;
import com.belnolia.smsapp.ui.main.adminhome.student.home.StudentHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.student.manage.StudentManageViewModel;
import com.belnolia.smsapp.ui.main.adminhome.student.manage.StudentManageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel;
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.SubjectGroupViewModel;
import com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.SubjectGroupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.todayhighlight.HighLightViewModel;
import com.belnolia.smsapp.ui.main.adminhome.todayhighlight.HighLightViewModel_Factory;
import com.belnolia.smsapp.ui.main.adminhome.todayhighlight.HighLightViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.adminhome.todayhighlight.HighLightViewModel_MembersInjector;
import com.belnolia.smsapp.ui.main.adminhome.transport.home.TransportHomeViewModel;
import com.belnolia.smsapp.ui.main.adminhome.transport.home.TransportHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel_Factory;
import com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel_MembersInjector;
import com.belnolia.smsapp.ui.main.employeehome.myprofile.MyProfileViewModel;
import com.belnolia.smsapp.ui.main.employeehome.myprofile.MyProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.employeehome.staffdirectory.StaffViewModel;
import com.belnolia.smsapp.ui.main.employeehome.staffdirectory.StaffViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.employeehome.studentprofile.ProfileViewModel;
import com.belnolia.smsapp.ui.main.employeehome.studentprofile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.qrattendencehome.QRAttendanceHomeViewModel;
import com.belnolia.smsapp.ui.main.qrattendencehome.QRAttendanceHomeViewModel_Factory;
import com.belnolia.smsapp.ui.main.qrattendencehome.QRAttendanceHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.qrattendencehome.QRAttendanceHomeViewModel_MembersInjector;
import com.belnolia.smsapp.ui.main.studenthome.appmessage.StudentAppMessageViewModel;
import com.belnolia.smsapp.ui.main.studenthome.appmessage.StudentAppMessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.studenthome.assignments.StudentsAssignmentsViewModel;
import com.belnolia.smsapp.ui.main.studenthome.assignments.StudentsAssignmentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel;
import com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel_Factory;
import com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel_MembersInjector;
import com.belnolia.smsapp.ui.main.studenthome.knowurclass.KnowUrClassViewModel;
import com.belnolia.smsapp.ui.main.studenthome.knowurclass.KnowUrClassViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.studenthome.myteacherslist.MyTeachersViewModel;
import com.belnolia.smsapp.ui.main.studenthome.myteacherslist.MyTeachersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belnolia.smsapp.ui.main.studenthome.todayactivity.ActivityViewModel;
import com.belnolia.smsapp.ui.main.studenthome.todayactivity.ActivityViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import java.util.Map;
import java.util.Set;

/**
 * Root entry point for the dependency graph. Callers get a SingletonC only through builder(), and
 * every narrower component is reached from that object's builder methods. The nested classes come
 * in Builder/Impl pairs: each builder collects one required runtime object and then creates its
 * Impl, passing along the parent components it was given.
 */
public final class DaggermyCampusApp_HiltComponents_SingletonC {
  /**
   * The private constructor means no instance of the outer class exists. It only groups the static
   * builder() method and the nested component classes.
   */
  private DaggermyCampusApp_HiltComponents_SingletonC() {}

  /**
   * Each call returns a separate Builder with both modules unset. Two builders used in turn give
   * two unrelated SingletonCImpl graphs, each with its own memoized UserPreferences.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules the singleton component needs. Setters may be called in any order and
   * more than once, and the last non-null value wins. Nothing is validated until build().
   */
  public static final class Builder {
    /**
     * Optional: build() puts in a new AppModule when this field is still null, so callers only set
     * it when they need a specific instance.
     */
    private AppModule appModule;

    /**
     * Required: build() fails when this is still null, because every Context the graph hands out
     * is derived from this module.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws at once on null, so a null module is rejected here rather
     * than being quietly replaced by the default in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The null check is the same as in appModule(). This setter has no default to fall back on, so
     * it must be called before build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Finishes the graph. For example, if only applicationContextModule(m) was called, a new
     * AppModule is created here and both modules go to SingletonCImpl. If applicationContextModule
     * was never called, the requirement check throws and no component is created.
     */
    public belnoLiaApp_HiltComponents.SingletonC build() {
      // Filling in the default here, not in a field initializer, lets an AppModule passed in
      // earlier override it. The builder keeps the defaulted module, so a second build() call
      // reuses the same AppModule instance.
      if(appModule == null) {
        this.appModule = new AppModule();
      }
      // This check comes after the AppModule default because ApplicationContextModule has no
      // fallback. Dagger's checkBuilderRequirement throws IllegalStateException naming the missing
      // class.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The SingletonCImpl constructor runs initialize(), so the returned component already has
      // its UserPreferences provider set up.
      return new SingletonCImpl(appModule, applicationContextModule);
    }
  }

  /**
   * Builder for the view component under a fragment. It is reachable only from
   * FragmentCImpl.viewWithFragmentComponentBuilder(), which passes in all four ancestors, so the
   * view is the only value the caller supplies.
   */
  private static final class ViewWithFragmentCBuilder implements belnoLiaApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Stays null until view() is called. build() checks that it was set.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null right away, so an error shows up at the call that passed the bad view, not
      // later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public belnoLiaApp_HiltComponents.ViewWithFragmentC build() {
      // Fails when view() was never called. The four ancestor components come from the constructor
      // and are never null when created through FragmentCImpl.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Component for a view attached to a fragment. It declares no bindings of its own. It keeps the
   * singleton, activity-retained, activity and fragment components so that it shares their scopes.
   */
  private static final class ViewWithFragmentCImpl extends belnoLiaApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * A reference to this object under the same naming pattern the other Impl classes use, so code
     * that passes "the current component" reads the same in every class.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The View argument passed the builder's non-null check, but the constructor does not store
     * it. Only the ancestor references are kept.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builder for a fragment-level component. ActivityCImpl.fragmentCImpl provides the singleton,
   * retained and activity parents, and the caller adds the Fragment.
   */
  private static final class FragmentCBuilder implements belnoLiaApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Same fail-fast null check as the other builder setters.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public belnoLiaApp_HiltComponents.FragmentC build() {
      // Requires fragment() to have been called before building.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment-scoped component. It adds no bindings and forwards view-model factory lookups to its
   * activity, so a fragment and its host activity see the same set of view-model keys.
   */
  private static final class FragmentCImpl extends belnoLiaApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The Fragment argument is checked for null by the builder and then only used to pick this
     * constructor. The three parent components are stored for delegation and for child builders.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Asks the parent activity component instead of building its own factory, so every fragment
     * under one activity gets a factory made from the same key set and the same retained
     * component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Builder for a view component attached straight to an activity (no fragment). It gets its
   * parents from ActivityCImpl.viewComponentBuilder().
   */
  private static final class ViewCBuilder implements belnoLiaApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null at once, as the other builders do.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public belnoLiaApp_HiltComponents.ViewC build() {
      // Fails when view() was not called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Activity-level view component. It declares no bindings and keeps its three ancestors so
   * lookups can be resolved in wider scopes.
   */
  private static final class ViewCImpl extends belnoLiaApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Builder for the per-activity component. It is created by
   * ActivityRetainedCImpl.activityComponentBuilder(), so each activity component shares the
   * retained component of the builder that made it.
   */
  private static final class ActivityCBuilder implements belnoLiaApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects a null activity before build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public belnoLiaApp_HiltComponents.ActivityC build() {
      // Requires activity() to have been called. The activity itself is not stored in the
      // component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity component. It answers view-model factory requests, lists which view-model classes
   * this graph can build, creates fragment and view child builders, and injects activity fields.
   * Only MainActivity gets a field, UserPreferences, and the other activity inject methods do
   * nothing.
   */
  private static final class ActivityCImpl extends belnoLiaApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each call makes a fresh ViewModelCBuilder tied to this activity's retained component and
     * pairs it with the key set. A ViewModelCImpl comes from that builder only after a
     * SavedStateHandle and a ViewModelLifecycle have been given to it.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * The set holds one key per view-model class that ViewModelCImpl can build, in the same
     * alphabetical order as the map there. Adding a view model means updating this set, the
     * provider fields, the ids in initialize, the switch cases and the map together.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // Each element comes from a per-class KeyModule factory. Classes that share a simple name,
      // such as the two AttendanceViewModel classes, are told apart by their package-qualified
      // factory names, so both land in the set.
      return ImmutableSet.<String>of(ActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AdminCalendarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AdminLeaveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AdminNoticeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AdmissionSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AppMessageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AssignmentEmpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AssignmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AttendanceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CalendarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CalendarViewModel_Old_HiltModules_KeyModule_ProvideFactory.provide(), CapacityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ClassSectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashBoardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EmployeeDashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EmployeeHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EmployeeManageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeeCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeeConfigViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeeHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeePreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeeReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeeStructureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FilterByClassViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GalleryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HighLightViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InfoScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KnowUrClassViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LeaveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LedgerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyTeachersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NoticeDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PasswordUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.belnolia.smsapp.ui.main.studenthome.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QRAttendanceHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SMSReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SMSTemplateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SchoolinfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SendSMSViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingAdminViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StaffViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudentAppMessageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudentDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudentEnrollViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudentHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudentManageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudentSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudentUploadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StudentsAssignmentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubjectGroupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SyllabusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimeTableViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.belnolia.smsapp.ui.main.adminhome.timetable.TimeTableViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TransportHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a new builder on each call, so no ViewModelCImpl is shared between calls. Each built
     * view-model component has its own 68 providers.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Child fragment components capture this activity component, which is how FragmentCImpl can
     * forward getHiltInternalFactoryFactory here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Same wiring as fragmentComponentBuilder(), except the result is a view component with no
     * fragment in its chain.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Hands off to a private helper that returns the instance. This keeps the void interface
     * method apart from the routine that actually sets fields.
     */
    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    /**
     * These activity types have no injected members, so nothing is set on them. Hilt still calls
     * these methods, which is why they exist as no-ops.
     */
    @Override
    public void injectAuthActivity(AuthActivity arg0) {
    }

    @Override
    public void injectHomeActivity(com.belnolia.smsapp.ui.main.employeehome.HomeActivity arg0) {
    }

    @Override
    public void injectHomeActivity(com.belnolia.smsapp.ui.main.qrattendencehome.HomeActivity arg0) {
    }

    @Override
    public void injectHomeActivity(HomeActivity arg0) {
    }

    @Override
    public void injectHomeActivity(com.belnolia.smsapp.ui.main.studenthome.HomeActivity arg0) {
    }

    @Override
    public void injectPaymentActivity(PaymentActivity arg0) {
    }

    /**
     * Sets MainActivity's UserPreferences field through its members injector. The value comes from
     * the singleton's DoubleCheck provider, so every MainActivity gets the same instance as every
     * view model that uses UserPreferences.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Collects the two runtime inputs a ViewModelCImpl needs. Instances come from ActivityCImpl,
   * which passes the singleton and retained components. Both setters must be called before
   * build().
   */
  private static final class ViewModelCBuilder implements belnoLiaApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks both inputs in order: a missing SavedStateHandle is reported first, even when the
     * lifecycle is also missing.
     */
    @Override
    public belnoLiaApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View-model component. It holds one provider per view-model class and exposes them in a map
   * keyed by class name. A lookup such as "com.belnolia.smsapp.ui.main.AuthViewModel" finds
   * authViewModelProvider, whose get() builds a new AuthViewModel from repositories made fresh by
   * the singleton component.
   */
  private static final class ViewModelCImpl extends belnoLiaApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below gets a SwitchingProvider in initialize(). None is wrapped in
     * DoubleCheck, so each get() creates a new view model.
     */
    private Provider<ActivityViewModel> activityViewModelProvider;

    private Provider<AdminCalendarViewModel> adminCalendarViewModelProvider;

    private Provider<AdminLeaveViewModel> adminLeaveViewModelProvider;

    private Provider<AdminNoticeViewModel> adminNoticeViewModelProvider;

    private Provider<AdmissionSettingsViewModel> admissionSettingsViewModelProvider;

    private Provider<AppMessageViewModel> appMessageViewModelProvider;

    private Provider<AssignmentEmpViewModel> assignmentEmpViewModelProvider;

    private Provider<AssignmentViewModel> assignmentViewModelProvider;

    private Provider<AttendanceViewModel> attendanceViewModelProvider;

    /**
     * The "2" suffix marks the second class with the same simple name (here the employeehome
     * AttendanceViewModel). The fields follow the same alphabetical-by-package order as the map.
     */
    private Provider<com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceViewModel> attendanceViewModelProvider2;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<CalendarViewModel> calendarViewModelProvider;

    private Provider<CalendarViewModel_Old> calendarViewModel_OldProvider;

    private Provider<CapacityViewModel> capacityViewModelProvider;

    private Provider<ClassSectionViewModel> classSectionViewModelProvider;

    private Provider<CommonViewModel> commonViewModelProvider;

    private Provider<DashBoardViewModel> dashBoardViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<EmployeeDashboardViewModel> employeeDashboardViewModelProvider;

    /**
     * Second EmployeeDashboardViewModel, from employeehome.dashboard. This is the one that goes
     * through member injection in the switch (id 19).
     */
    private Provider<com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel> employeeDashboardViewModelProvider2;

    private Provider<EmployeeHomeViewModel> employeeHomeViewModelProvider;

    private Provider<EmployeeManageViewModel> employeeManageViewModelProvider;

    private Provider<FeeCategoryViewModel> feeCategoryViewModelProvider;

    private Provider<FeeConfigViewModel> feeConfigViewModelProvider;

    private Provider<FeeHomeViewModel> feeHomeViewModelProvider;

    private Provider<FeePreviewViewModel> feePreviewViewModelProvider;

    private Provider<FeeReportViewModel> feeReportViewModelProvider;

    private Provider<FeeStructureViewModel> feeStructureViewModelProvider;

    private Provider<FeeViewModel> feeViewModelProvider;

    /**
     * The studenthome FeeViewModel. Unlike the adminhome FeeViewModel, its constructor is called
     * directly and it gets no field injection.
     */
    private Provider<com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel> feeViewModelProvider2;

    private Provider<FilterByClassViewModel> filterByClassViewModelProvider;

    private Provider<GalleryViewModel> galleryViewModelProvider;

    private Provider<com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel> galleryViewModelProvider2;

    private Provider<HighLightViewModel> highLightViewModelProvider;

    private Provider<InfoScreenViewModel> infoScreenViewModelProvider;

    private Provider<KnowUrClassViewModel> knowUrClassViewModelProvider;

    private Provider<LeaveViewModel> leaveViewModelProvider;

    private Provider<LedgerViewModel> ledgerViewModelProvider;

    private Provider<MyProfileViewModel> myProfileViewModelProvider;

    private Provider<MyTeachersViewModel> myTeachersViewModelProvider;

    private Provider<NoticeDetailsViewModel> noticeDetailsViewModelProvider;

    private Provider<NotificationHomeViewModel> notificationHomeViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<PasswordUpdateViewModel> passwordUpdateViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<com.belnolia.smsapp.ui.main.studenthome.profile.ProfileViewModel> profileViewModelProvider2;

    private Provider<QRAttendanceHomeViewModel> qRAttendanceHomeViewModelProvider;

    private Provider<ReportHomeViewModel> reportHomeViewModelProvider;

    private Provider<SMSReportViewModel> sMSReportViewModelProvider;

    private Provider<SMSTemplateViewModel> sMSTemplateViewModelProvider;

    private Provider<SchoolinfoViewModel> schoolinfoViewModelProvider;

    private Provider<SendSMSViewModel> sendSMSViewModelProvider;

    private Provider<SettingAdminViewModel> settingAdminViewModelProvider;

    private Provider<StaffViewModel> staffViewModelProvider;

    private Provider<StudentAppMessageViewModel> studentAppMessageViewModelProvider;

    private Provider<StudentDetailsViewModel> studentDetailsViewModelProvider;

    private Provider<StudentEnrollViewModel> studentEnrollViewModelProvider;

    private Provider<StudentHomeViewModel> studentHomeViewModelProvider;

    private Provider<StudentManageViewModel> studentManageViewModelProvider;

    private Provider<StudentSearchViewModel> studentSearchViewModelProvider;

    private Provider<StudentUploadViewModel> studentUploadViewModelProvider;

    private Provider<StudentsAssignmentsViewModel> studentsAssignmentsViewModelProvider;

    private Provider<SubjectGroupViewModel> subjectGroupViewModelProvider;

    private Provider<SyllabusViewModel> syllabusViewModelProvider;

    private Provider<com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusViewModel> syllabusViewModelProvider2;

    private Provider<TimeTableViewModel> timeTableViewModelProvider;

    private Provider<com.belnolia.smsapp.ui.main.adminhome.timetable.TimeTableViewModel> timeTableViewModelProvider2;

    private Provider<TransportHomeViewModel> transportHomeViewModelProvider;

    /**
     * The fields are set before initialize() runs so the SwitchingProviders made there capture
     * non-null parents. The SavedStateHandle and lifecycle arguments go to initialize() and are
     * not kept as fields.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      // Must run in the constructor. getHiltViewModelMap() reads the provider fields and would put
      // nulls in the map if this had not run.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Gives ids 0 to 67 in field order. The id is the only thing that selects which constructor
     * SwitchingProvider.get() calls, so an id here must equal the case number of the class it
     * names. For example, id 10 must stay with authViewModelProvider because case 10 builds an
     * AuthViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Every provider gets the same three component references. What differs is only the id,
      // which sets the branch taken later in get().
      this.activityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.adminCalendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.adminLeaveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.adminNoticeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.admissionSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.appMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.assignmentEmpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.assignmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.attendanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.attendanceViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.calendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.calendarViewModel_OldProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.capacityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.classSectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.commonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.dashBoardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.employeeDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.employeeDashboardViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.employeeHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.employeeManageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.feeCategoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.feeConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.feeHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.feePreviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.feeReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.feeStructureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.feeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.feeViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.filterByClassViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.galleryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.galleryViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.highLightViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.infoScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.knowUrClassViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.leaveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.ledgerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.myProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.myTeachersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.noticeDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.notificationHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.passwordUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.profileViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.qRAttendanceHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.reportHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.sMSReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.sMSTemplateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.schoolinfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.sendSMSViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.settingAdminViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.staffViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.studentAppMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.studentDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.studentEnrollViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.studentHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.studentManageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.studentSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.studentUploadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.studentsAssignmentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.subjectGroupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.syllabusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.syllabusViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.timeTableViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.timeTableViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      // The last id, 67, is also the highest case in the switch. A larger id would reach the
      // default branch and throw AssertionError.
      this.transportHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
    }

    /**
     * Hilt looks up view models here by class name. The builder is sized for 68 entries, one per
     * provider field. The raw (Provider) cast is needed because a Provider<AuthViewModel> is not a
     * Provider<ViewModel> under Java generics, even though each one yields a ViewModel.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified names, so classes with the same simple name in different packages
      // (two GalleryViewModel, two SyllabusViewModel, two TimeTableViewModel and others) each get
      // their own entry. ImmutableMap.build() throws if the same key is put twice.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(68).put("com.belnolia.smsapp.ui.main.studenthome.todayactivity.ActivityViewModel", (Provider) activityViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarViewModel", (Provider) adminCalendarViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.leave.AdminLeaveViewModel", (Provider) adminLeaveViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel", (Provider) adminNoticeViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.settings.admission.AdmissionSettingsViewModel", (Provider) admissionSettingsViewModelProvider).put("com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel", (Provider) appMessageViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel", (Provider) assignmentEmpViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.assignment_old.AssignmentViewModel", (Provider) assignmentViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.attendance.AttendanceViewModel", (Provider) attendanceViewModelProvider).put("com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceViewModel", (Provider) attendanceViewModelProvider2).put("com.belnolia.smsapp.ui.main.AuthViewModel", (Provider) authViewModelProvider).put("com.belnolia.smsapp.ui.common.calendar.CalendarViewModel", (Provider) calendarViewModelProvider).put("com.belnolia.smsapp.ui.common.calendar.CalendarViewModel_Old", (Provider) calendarViewModel_OldProvider).put("com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo.CapacityViewModel", (Provider) capacityViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.settings.classsection.ClassSectionViewModel", (Provider) classSectionViewModelProvider).put("com.belnolia.smsapp.ui.common.viewModel.CommonViewModel", (Provider) commonViewModelProvider).put("com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel", (Provider) dashBoardViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel", (Provider) dashboardViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.employee.dashboard.EmployeeDashboardViewModel", (Provider) employeeDashboardViewModelProvider).put("com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel", (Provider) employeeDashboardViewModelProvider2).put("com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel", (Provider) employeeHomeViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.employee.manage.EmployeeManageViewModel", (Provider) employeeManageViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.category.FeeCategoryViewModel", (Provider) feeCategoryViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig.FeeConfigViewModel", (Provider) feeConfigViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.fee.home.FeeHomeViewModel", (Provider) feeHomeViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview.FeePreviewViewModel", (Provider) feePreviewViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel", (Provider) feeReportViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure.FeeStructureViewModel", (Provider) feeStructureViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel", (Provider) feeViewModelProvider).put("com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel", (Provider) feeViewModelProvider2).put("com.belnolia.smsapp.ui.main.adminhome.employee.filter.FilterByClassViewModel", (Provider) filterByClassViewModelProvider).put("com.belnolia.smsapp.ui.common.gallery.GalleryViewModel", (Provider) galleryViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel", (Provider) galleryViewModelProvider2).put("com.belnolia.smsapp.ui.main.adminhome.todayhighlight.HighLightViewModel", (Provider) highLightViewModelProvider).put("com.belnolia.smsapp.ui.common.studentprofile.InfoScreenViewModel", (Provider) infoScreenViewModelProvider).put("com.belnolia.smsapp.ui.main.studenthome.knowurclass.KnowUrClassViewModel", (Provider) knowUrClassViewModelProvider).put("com.belnolia.smsapp.ui.common.leave.LeaveViewModel", (Provider) leaveViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel", (Provider) ledgerViewModelProvider).put("com.belnolia.smsapp.ui.main.employeehome.myprofile.MyProfileViewModel", (Provider) myProfileViewModelProvider).put("com.belnolia.smsapp.ui.main.studenthome.myteacherslist.MyTeachersViewModel", (Provider) myTeachersViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.notification.notice.details.NoticeDetailsViewModel", (Provider) noticeDetailsViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.notification.home.NotificationHomeViewModel", (Provider) notificationHomeViewModelProvider).put("com.belnolia.smsapp.ui.common.notification.NotificationViewModel", (Provider) notificationViewModelProvider).put("com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel", (Provider) passwordUpdateViewModelProvider).put("com.belnolia.smsapp.ui.main.employeehome.studentprofile.ProfileViewModel", (Provider) profileViewModelProvider).put("com.belnolia.smsapp.ui.main.studenthome.profile.ProfileViewModel", (Provider) profileViewModelProvider2).put("com.belnolia.smsapp.ui.main.qrattendencehome.QRAttendanceHomeViewModel", (Provider) qRAttendanceHomeViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.report.home.ReportHomeViewModel", (Provider) reportHomeViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.notification.sms.report.SMSReportViewModel", (Provider) sMSReportViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplateViewModel", (Provider) sMSTemplateViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo.SchoolinfoViewModel", (Provider) schoolinfoViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms.SendSMSViewModel", (Provider) sendSMSViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel", (Provider) settingAdminViewModelProvider).put("com.belnolia.smsapp.ui.main.employeehome.staffdirectory.StaffViewModel", (Provider) staffViewModelProvider).put("com.belnolia.smsapp.ui.main.studenthome.appmessage.StudentAppMessageViewModel", (Provider) studentAppMessageViewModelProvider).put("com.belnolia.smsapp.ui.common.studentdetailsbyfilter.StudentDetailsViewModel", (Provider) studentDetailsViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.student.admission.StudentEnrollViewModel", (Provider) studentEnrollViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.student.home.StudentHomeViewModel", (Provider) studentHomeViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.student.manage.StudentManageViewModel", (Provider) studentManageViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel", (Provider) studentSearchViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.student.StudentUploadViewModel", (Provider) studentUploadViewModelProvider).put("com.belnolia.smsapp.ui.main.studenthome.assignments.StudentsAssignmentsViewModel", (Provider) studentsAssignmentsViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.SubjectGroupViewModel", (Provider) subjectGroupViewModelProvider).put("com.belnolia.smsapp.ui.common.syllabus.SyllabusViewModel", (Provider) syllabusViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusViewModel", (Provider) syllabusViewModelProvider2).put("com.belnolia.smsapp.ui.common.timetable.TimeTableViewModel", (Provider) timeTableViewModelProvider).put("com.belnolia.smsapp.ui.main.adminhome.timetable.TimeTableViewModel", (Provider) timeTableViewModelProvider2).put("com.belnolia.smsapp.ui.main.adminhome.transport.home.TransportHomeViewModel", (Provider) transportHomeViewModelProvider).build();
    }

    /**
     * No view model in this graph uses assisted construction, so the assisted map is empty and
     * callers find nothing under any key.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Runs after AuthViewModel_Factory.newInstance has called the constructor, then sets the
     * UserPreferences field. Callers get back the same instance they passed in, so the switch can
     * return the result straight away.
     */
    private AuthViewModel injectAuthViewModel(AuthViewModel instance) {
      AuthViewModel_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Same pattern for the student-dashboard view model: the constructor gets userPref, login and
     * student repositories, then the shared UserPreferences is set as a field.
     */
    private DashBoardViewModel injectDashBoardViewModel(DashBoardViewModel instance) {
      DashBoardViewModel_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Admin-dashboard counterpart. It takes six repositories through its constructor and then
     * receives the shared UserPreferences through its members injector.
     */
    private DashboardViewModel injectDashboardViewModel(DashboardViewModel instance) {
      DashboardViewModel_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * The class is written fully qualified because the admin EmployeeDashboardViewModel holds the
     * simple name in this file. Only the employeehome version has this injection step.
     */
    private com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel injectEmployeeDashboardViewModel(
        com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel instance) {
      EmployeeDashboardViewModel_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * After construction with fee, classSection and userPref, the shared UserPreferences field is
     * set.
     */
    private FeeReportViewModel injectFeeReportViewModel(FeeReportViewModel instance) {
      FeeReportViewModel_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * This is the adminhome FeeViewModel only. The studenthome class of the same name is built
     * directly in case 29 and skips this step.
     */
    private FeeViewModel injectFeeViewModel(FeeViewModel instance) {
      FeeViewModel_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets the shared UserPreferences on a HighLightViewModel built from fee, student and userPref
     * repositories.
     */
    private HighLightViewModel injectHighLightViewModel(HighLightViewModel instance) {
      HighLightViewModel_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Injects UserPreferences into a PasswordUpdateViewModel built from the user, userPref and
     * login repositories in case 43.
     */
    private PasswordUpdateViewModel injectPasswordUpdateViewModel(
        PasswordUpdateViewModel instance) {
      PasswordUpdateViewModel_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Last members-injection helper. It serves case 46 and sets the same singleton UserPreferences
     * on a QRAttendanceHomeViewModel.
     */
    private QRAttendanceHomeViewModel injectQRAttendanceHomeViewModel(
        QRAttendanceHomeViewModel instance) {
      QRAttendanceHomeViewModel_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * A single class covers all 68 view-model providers and dispatches on an integer id in get().
     * The three component references let each case reach singleton repositories and this
     * component's inject helpers.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Set once in the constructor. It must be in the range 0 to 67, or get() throws
       * AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Repository arguments are made fresh for each call. For example, case 3 calls
        // notification(), upload(), audioRecorder(), audioPlayer() and downloader(), and each call
        // builds its own HttpClient or Context chain through SingletonCImpl.
        switch (id) {
          case 0: // com.belnolia.smsapp.ui.main.studenthome.todayactivity.ActivityViewModel 
          // This view model has a no-argument constructor, so it is the one case that needs
          // nothing from the singleton component.
          return (T) new ActivityViewModel();

          case 1: // com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarViewModel 
          // The Notification repository and the UserPref wrapper are both built on this call. Only
          // the UserPreferences beneath UserPref is shared with the rest of the app.
          return (T) new AdminCalendarViewModel(singletonCImpl.notification(), singletonCImpl.userPref());

          case 2: // com.belnolia.smsapp.ui.main.adminhome.leave.AdminLeaveViewModel 
          return (T) new AdminLeaveViewModel(singletonCImpl.notification());

          case 3: // com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel 
          // Besides the notification repository, this view model takes media helpers (recorder,
          // player) and file services (upload, downloader). The recorder and player both receive
          // the application context.
          return (T) new AdminNoticeViewModel(singletonCImpl.notification(), singletonCImpl.upload(), singletonCImpl.audioRecorder(), singletonCImpl.audioPlayer(), singletonCImpl.downloader());

          case 4: // com.belnolia.smsapp.ui.main.adminhome.settings.admission.AdmissionSettingsViewModel 
          return (T) new AdmissionSettingsViewModel(singletonCImpl.admission(), singletonCImpl.userPref());

          case 5: // com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel 
          // The longest repository list among the common view models. appMessage() is one of only
          // two repositories built without an FcmLog.
          return (T) new AppMessageViewModel(singletonCImpl.appMessage(), singletonCImpl.audioRecorder(), singletonCImpl.upload(), singletonCImpl.notification(), singletonCImpl.classSection(), singletonCImpl.userPref(), singletonCImpl.downloader());

          case 6: // com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel 
          // assignment() here is the singular repository bound by getAssignmentsRepoV1. It is a
          // different binding from the assignments() used in case 7.
          return (T) new AssignmentEmpViewModel(singletonCImpl.assignment(), singletonCImpl.subject(), singletonCImpl.classSection(), singletonCImpl.lookup(), singletonCImpl.student(), singletonCImpl.upload(), singletonCImpl.downloader());

          case 7: // com.belnolia.smsapp.ui.main.adminhome.assignment_old.AssignmentViewModel 
          // Uses the plural Assignments repository through getAssignmentsRepo. Keep it apart from
          // case 6, which takes the singular Assignment type.
          return (T) new AssignmentViewModel(singletonCImpl.assignments());

          case 8: // com.belnolia.smsapp.ui.main.adminhome.attendance.AttendanceViewModel 
          return (T) new AttendanceViewModel(singletonCImpl.attendance(), singletonCImpl.employee());

          case 9: // com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceViewModel 
          // Fully qualified to tell it apart from the adminhome AttendanceViewModel in case 8.
          // Both get an attendance and an employee repository, and this one also gets userPref and
          // login.
          return (T) new com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceViewModel(singletonCImpl.userPref(), singletonCImpl.login(), singletonCImpl.attendance(), singletonCImpl.employee());

          case 10: // com.belnolia.smsapp.ui.main.AuthViewModel 
          // Worked path for the key "com.belnolia.smsapp.ui.main.AuthViewModel": id 10 comes here,
          // builds login(), notification(), userPref() and context(), and calls the factory's
          // newInstance with them. injectAuthViewModel then sets UserPreferences and returns the
          // same object.
          return (T) viewModelCImpl.injectAuthViewModel(AuthViewModel_Factory.newInstance(singletonCImpl.login(), singletonCImpl.notification(), singletonCImpl.userPref(), singletonCImpl.context()));

          case 11: // com.belnolia.smsapp.ui.common.calendar.CalendarViewModel 
          // The current and _Old calendar view models both take only a Notification repository,
          // each built separately on its own call.
          return (T) new CalendarViewModel(singletonCImpl.notification());

          case 12: // com.belnolia.smsapp.ui.common.calendar.CalendarViewModel_Old 
          return (T) new CalendarViewModel_Old(singletonCImpl.notification());

          case 13: // com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo.CapacityViewModel 
          // Needs only class/section data. classSection() builds a ClassSectionImp with a new
          // HttpClient and FcmLog.
          return (T) new CapacityViewModel(singletonCImpl.classSection());

          case 14: // com.belnolia.smsapp.ui.main.adminhome.settings.classsection.ClassSectionViewModel 
          return (T) new ClassSectionViewModel(singletonCImpl.classSection(), singletonCImpl.userPref());

          case 15: // com.belnolia.smsapp.ui.common.viewModel.CommonViewModel 
          // Shared by several screens. It needs student and class data plus the OTP-on-behalf
          // repository.
          return (T) new CommonViewModel(singletonCImpl.student(), singletonCImpl.classSection(), singletonCImpl.otpOnBehalf());

          case 16: // com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel 
          // The student-home dashboard. It goes through the factory and members injector so its
          // UserPreferences field is filled after construction.
          return (T) viewModelCImpl.injectDashBoardViewModel(DashBoardViewModel_Factory.newInstance(singletonCImpl.userPref(), singletonCImpl.login(), singletonCImpl.student()));

          case 17: // com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel 
          // The admin dashboard takes six constructor dependencies, including the schoolinfo,
          // settings-dashboard and admin-dashboard repositories, and then gets UserPreferences
          // injected.
          return (T) viewModelCImpl.injectDashboardViewModel(DashboardViewModel_Factory.newInstance(singletonCImpl.userPref(), singletonCImpl.login(), singletonCImpl.schoolinfo(), singletonCImpl.settingsDashBoard(), singletonCImpl.adminDashboard(), singletonCImpl.downloader()));

          case 18: // com.belnolia.smsapp.ui.main.adminhome.employee.dashboard.EmployeeDashboardViewModel 
          // The adminhome employee dashboard takes its dependencies only through the constructor,
          // unlike the employeehome class in case 19.
          return (T) new EmployeeDashboardViewModel(singletonCImpl.employee(), singletonCImpl.admission());

          case 19: // com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel 
          // The employeehome dashboard, built through its factory and then members-injected. The
          // fully qualified name avoids a clash with case 18's class.
          return (T) viewModelCImpl.injectEmployeeDashboardViewModel(EmployeeDashboardViewModel_Factory.newInstance(singletonCImpl.userPref(), singletonCImpl.login(), singletonCImpl.classSection(), singletonCImpl.employee()));

          case 20: // com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel 
          // Ten repositories, the most in this switch. Each argument is built in turn, so this one
          // get() makes nine separate HttpClient chains (all but userPref).
          return (T) new EmployeeHomeViewModel(singletonCImpl.lookup(), singletonCImpl.caste(), singletonCImpl.religion(), singletonCImpl.employee(), singletonCImpl.classSection(), singletonCImpl.upload(), singletonCImpl.userPref(), singletonCImpl.subject(), singletonCImpl.student(), singletonCImpl.otpOnBehalf());

          case 21: // com.belnolia.smsapp.ui.main.adminhome.employee.manage.EmployeeManageViewModel 
          return (T) new EmployeeManageViewModel(singletonCImpl.employee());

          case 22: // com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.category.FeeCategoryViewModel 
          // Fee category settings. The fee repository is wired like the others, as FeeImpl bound
          // through getFeeSettingsRepo.
          return (T) new FeeCategoryViewModel(singletonCImpl.fee(), singletonCImpl.userPref());

          case 23: // com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig.FeeConfigViewModel 
          return (T) new FeeConfigViewModel(singletonCImpl.fee());

          case 24: // com.belnolia.smsapp.ui.main.adminhome.fee.home.FeeHomeViewModel 
          return (T) new FeeHomeViewModel(singletonCImpl.fee());

          case 25: // com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview.FeePreviewViewModel 
          return (T) new FeePreviewViewModel(singletonCImpl.fee(), singletonCImpl.classSection());

          case 26: // com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel 
          // The fee report goes through the factory and then members injection, so besides the
          // userPref constructor argument it also gets the shared UserPreferences field.
          return (T) viewModelCImpl.injectFeeReportViewModel(FeeReportViewModel_Factory.newInstance(singletonCImpl.fee(), singletonCImpl.classSection(), singletonCImpl.userPref()));

          case 27: // com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure.FeeStructureViewModel 
          return (T) new FeeStructureViewModel(singletonCImpl.fee(), singletonCImpl.classSection());

          case 28: // com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel 
          // The adminhome FeeViewModel: constructor arguments are fee, userPref and student, in
          // that order, and then UserPreferences is injected.
          return (T) viewModelCImpl.injectFeeViewModel(FeeViewModel_Factory.newInstance(singletonCImpl.fee(), singletonCImpl.userPref(), singletonCImpl.student()));

          case 29: // com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel 
          // The studenthome FeeViewModel takes the same three repositories in a different order
          // (fee, student, userPref) and is built with plain new, with no field injection.
          return (T) new com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel(singletonCImpl.fee(), singletonCImpl.student(), singletonCImpl.userPref());

          case 30: // com.belnolia.smsapp.ui.main.adminhome.employee.filter.FilterByClassViewModel 
          return (T) new FilterByClassViewModel(singletonCImpl.employee(), singletonCImpl.classSection());

          case 31: // com.belnolia.smsapp.ui.common.gallery.GalleryViewModel 
          // The common gallery view model only reads the gallery repository. The adminhome one in
          // case 32 also gets upload and notification.
          return (T) new GalleryViewModel(singletonCImpl.gallery());

          case 32: // com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel 
          return (T) new com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel(singletonCImpl.upload(), singletonCImpl.gallery(), singletonCImpl.notification());

          case 33: // com.belnolia.smsapp.ui.main.adminhome.todayhighlight.HighLightViewModel 
          // Built through the factory and members-injected like the other view models that have a
          // UserPreferences field.
          return (T) viewModelCImpl.injectHighLightViewModel(HighLightViewModel_Factory.newInstance(singletonCImpl.fee(), singletonCImpl.student(), singletonCImpl.userPref()));

          case 34: // com.belnolia.smsapp.ui.common.studentprofile.InfoScreenViewModel 
          // The profile info screen takes seven dependencies, including the lookup, religion and
          // caste repositories from the admin-settings package.
          return (T) new InfoScreenViewModel(singletonCImpl.student(), singletonCImpl.upload(), singletonCImpl.classSection(), singletonCImpl.lookup(), singletonCImpl.religion(), singletonCImpl.caste(), singletonCImpl.userPref());

          case 35: // com.belnolia.smsapp.ui.main.studenthome.knowurclass.KnowUrClassViewModel 
          return (T) new KnowUrClassViewModel(singletonCImpl.student());

          case 36: // com.belnolia.smsapp.ui.common.leave.LeaveViewModel 
          return (T) new LeaveViewModel(singletonCImpl.notification(), singletonCImpl.notification(), singletonCImpl.lookup());

          case 37: // com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel 
          // The ledger repository is LedgerImpl bound through getLedgerRepo, with a new HttpClient
          // and FcmLog.
          return (T) new LedgerViewModel(singletonCImpl.ledger(), singletonCImpl.userPref());

          case 38: // com.belnolia.smsapp.ui.main.employeehome.myprofile.MyProfileViewModel 
          return (T) new MyProfileViewModel(singletonCImpl.employee());

          case 39: // com.belnolia.smsapp.ui.main.studenthome.myteacherslist.MyTeachersViewModel 
          return (T) new MyTeachersViewModel(singletonCImpl.employee());

          case 40: // com.belnolia.smsapp.ui.main.adminhome.notification.notice.details.NoticeDetailsViewModel 
          // Notice details take upload and downloader as well as notification, so attachments can
          // be handled where the notice is shown.
          return (T) new NoticeDetailsViewModel(singletonCImpl.notification(), singletonCImpl.upload(), singletonCImpl.downloader());

          case 41: // com.belnolia.smsapp.ui.main.adminhome.notification.home.NotificationHomeViewModel 
          return (T) new NotificationHomeViewModel(singletonCImpl.notification(), singletonCImpl.userPref());

          case 42: // com.belnolia.smsapp.ui.common.notification.NotificationViewModel 
          return (T) new NotificationViewModel(singletonCImpl.notification(), singletonCImpl.userPref(), singletonCImpl.downloader());

          case 43: // com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel 
          // Uses the user repository, which none of the other view models in this switch take,
          // along with userPref and login. UserPreferences is then injected.
          return (T) viewModelCImpl.injectPasswordUpdateViewModel(PasswordUpdateViewModel_Factory.newInstance(singletonCImpl.user(), singletonCImpl.userPref(), singletonCImpl.login()));

          case 44: // com.belnolia.smsapp.ui.main.employeehome.studentprofile.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.student());

          case 45: // com.belnolia.smsapp.ui.main.studenthome.profile.ProfileViewModel 
          // Second ProfileViewModel (studenthome). Same single student dependency as case 44 but a
          // different class.
          return (T) new com.belnolia.smsapp.ui.main.studenthome.profile.ProfileViewModel(singletonCImpl.student());

          case 46: // com.belnolia.smsapp.ui.main.qrattendencehome.QRAttendanceHomeViewModel 
          // The QR attendance home screen: attendance, userPref and login repositories through the
          // factory, then UserPreferences injection.
          return (T) viewModelCImpl.injectQRAttendanceHomeViewModel(QRAttendanceHomeViewModel_Factory.newInstance(singletonCImpl.attendance(), singletonCImpl.userPref(), singletonCImpl.login()));

          case 47: // com.belnolia.smsapp.ui.main.adminhome.report.home.ReportHomeViewModel 
          // The report repository is used only here. The class/section data supplies the filters.
          return (T) new ReportHomeViewModel(singletonCImpl.report(), singletonCImpl.classSection());

          case 48: // com.belnolia.smsapp.ui.main.adminhome.notification.sms.report.SMSReportViewModel 
          return (T) new SMSReportViewModel(singletonCImpl.notification());

          case 49: // com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplateViewModel 
          return (T) new SMSTemplateViewModel(singletonCImpl.notification());

          case 50: // com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo.SchoolinfoViewModel 
          return (T) new SchoolinfoViewModel(singletonCImpl.schoolinfo());

          case 51: // com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms.SendSMSViewModel 
          return (T) new SendSMSViewModel(singletonCImpl.notification(), singletonCImpl.classSection());

          case 52: // com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel 
          // Settings admin combines settings dashboard, caste, religion and attendance
          // repositories, each built anew on this call.
          return (T) new SettingAdminViewModel(singletonCImpl.settingsDashBoard(), singletonCImpl.caste(), singletonCImpl.religion(), singletonCImpl.attendance());

          case 53: // com.belnolia.smsapp.ui.main.employeehome.staffdirectory.StaffViewModel 
          return (T) new StaffViewModel(singletonCImpl.employee());

          case 54: // com.belnolia.smsapp.ui.main.studenthome.appmessage.StudentAppMessageViewModel 
          return (T) new StudentAppMessageViewModel(singletonCImpl.appMessage(), singletonCImpl.downloader());

          case 55: // com.belnolia.smsapp.ui.common.studentdetailsbyfilter.StudentDetailsViewModel 
          return (T) new StudentDetailsViewModel(singletonCImpl.classSection(), singletonCImpl.student());

          case 56: // com.belnolia.smsapp.ui.main.adminhome.student.admission.StudentEnrollViewModel 
          // Student enrollment takes seven dependencies. admission() also appears in the
          // admission-settings and adminhome employee-dashboard cases.
          return (T) new StudentEnrollViewModel(singletonCImpl.student(), singletonCImpl.classSection(), singletonCImpl.religion(), singletonCImpl.lookup(), singletonCImpl.caste(), singletonCImpl.userPref(), singletonCImpl.admission());

          case 57: // com.belnolia.smsapp.ui.main.adminhome.student.home.StudentHomeViewModel 
          return (T) new StudentHomeViewModel(singletonCImpl.student());

          case 58: // com.belnolia.smsapp.ui.main.adminhome.student.manage.StudentManageViewModel 
          return (T) new StudentManageViewModel(singletonCImpl.student());

          case 59: // com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel 
          return (T) new StudentSearchViewModel(singletonCImpl.student(), singletonCImpl.classSection(), singletonCImpl.religion(), singletonCImpl.caste());

          case 60: // com.belnolia.smsapp.ui.main.adminhome.student.StudentUploadViewModel 
          return (T) new StudentUploadViewModel(singletonCImpl.upload());

          case 61: // com.belnolia.smsapp.ui.main.studenthome.assignments.StudentsAssignmentsViewModel 
          // The student-side assignments list uses the same singular Assignment binding as case 6,
          // plus a downloader.
          return (T) new StudentsAssignmentsViewModel(singletonCImpl.assignment(), singletonCImpl.downloader());

          case 62: // com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.SubjectGroupViewModel 
          return (T) new SubjectGroupViewModel(singletonCImpl.subject(), singletonCImpl.lookup(), singletonCImpl.userPref());

          case 63: // com.belnolia.smsapp.ui.common.syllabus.SyllabusViewModel 
          return (T) new SyllabusViewModel(singletonCImpl.syllabus(), singletonCImpl.downloader());

          case 64: // com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusViewModel 
          // The admin syllabus view model takes notification, upload and classSection as well as
          // syllabus and downloader. The common one in case 63 takes only the last two.
          return (T) new com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusViewModel(singletonCImpl.syllabus(), singletonCImpl.notification(), singletonCImpl.upload(), singletonCImpl.classSection(), singletonCImpl.downloader());

          case 65: // com.belnolia.smsapp.ui.common.timetable.TimeTableViewModel 
          return (T) new TimeTableViewModel(singletonCImpl.timeTable(), singletonCImpl.downloader());

          case 66: // com.belnolia.smsapp.ui.main.adminhome.timetable.TimeTableViewModel 
          // Mirrors case 64 for time tables: same extra dependencies on top of the time-table
          // repository and downloader.
          return (T) new com.belnolia.smsapp.ui.main.adminhome.timetable.TimeTableViewModel(singletonCImpl.timeTable(), singletonCImpl.notification(), singletonCImpl.upload(), singletonCImpl.classSection(), singletonCImpl.downloader());

          case 67: // com.belnolia.smsapp.ui.main.adminhome.transport.home.TransportHomeViewModel 
          // The last valid id. The transport repository appears only here.
          return (T) new TransportHomeViewModel(singletonCImpl.transport());

          // Reached only if a SwitchingProvider was made with an id outside 0 to 67. The
          // AssertionError carries the bad id to make the mismatch easy to trace.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the activity-retained component, created by
   * SingletonCImpl.retainedComponentBuilder(). The SavedStateHandleHolder must be set before
   * build().
   */
  private static final class ActivityRetainedCBuilder implements belnoLiaApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null at the setter, as every other builder here does.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public belnoLiaApp_HiltComponents.ActivityRetainedC build() {
      // Fails when savedStateHandleHolder() was not called. The holder is passed to the component
      // constructor.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Component that outlives individual activity instances. It memoizes one
   * ActivityRetainedLifecycle and makes the activity component builders, so activity components
   * created from one retained component share that lifecycle.
   */
  private static final class ActivityRetainedCImpl extends belnoLiaApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize(), so the first get() creates the lifecycle and later
     * calls on this component return the same object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Must run before getActivityRetainedLifecycle() is called. The constructor calls it, so a
      // caller never sees a null provider.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Dagger's DoubleCheck memoizes with thread-safe double-checked locking. Without it each
      // get() would create a new lifecycle, and callbacks registered on one would not be seen
      // through another.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here receives this retained component, which is what
      // ActivityCImpl later passes to its ViewModelCBuilder.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the memoized lifecycle. Repeated calls on the same retained component return the
      // same instance.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-dispatch idea as the view-model SwitchingProvider but with a single binding. id 0 is
     * the only valid value.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a Hilt library factory method and takes no arguments from
          // this graph. The surrounding DoubleCheck is what makes it one per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a wiring error and throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for service components. SingletonCImpl.serviceComponentBuilder() creates it with the
   * singleton as its only parent.
   */
  private static final class ServiceCBuilder implements belnoLiaApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects a null service at once.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public belnoLiaApp_HiltComponents.ServiceC build() {
      // Requires service() before build(). The service is then passed to the component
      // constructor.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service-scoped component with no bindings of its own. It keeps only the singleton component,
   * since services sit directly under the application scope.
   */
  private static final class ServiceCImpl extends belnoLiaApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Application-wide component. It owns the two modules and the single memoized UserPreferences,
   * and it has one private method per repository, which the view-model switch calls. Apart from
   * UserPreferences, each call builds its whole chain again, for example notification() →
   * notificationImpl() → httpClient() and fcmLog() → AppModule binding.
   */
  private static final class SingletonCImpl extends belnoLiaApp_HiltComponents.SingletonC {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Holds the only DoubleCheck-wrapped binding in this component. Every UserPreferences consumer
     * (HttpClient, FcmLog, UserPref, the activity and view-model field injection) goes through it
     * and so shares one instance.
     */
    private Provider<UserPreferences> provideUserPreferencesProvider;

    private SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // Sets up the provider after both modules are stored. The SwitchingProvider reads
      // singletonCImpl.appModule and applicationContextModule when get() first runs, so these
      // assignments must come first.
      initialize(appModuleParam, applicationContextModuleParam);

    }

    /**
     * Called once for each repository built. Each call passes a new SMSHttpClient, the shared
     * UserPreferences and the application context to AppModule.getHttpClient. No HttpClient is
     * cached in this class.
     */
    private HttpClient httpClient() {
      return AppModule_GetHttpClientFactory.getHttpClient(appModule, new SMSHttpClient(), provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Rebuilt on each call but always wraps the shared UserPreferences, so log records from
     * different repositories use the same preference store.
     */
    private FcmLogImpl fcmLogImpl() {
      return new FcmLogImpl(provideUserPreferencesProvider.get());
    }

    /**
     * Binds the implementation to the FcmLog interface through AppModule. Most repositories below
     * take the result as their second constructor argument.
     */
    private FcmLog fcmLog() {
      return AppModule_ProvideFcmLogFactory.provideFcmLog(appModule, fcmLogImpl());
    }

    /**
     * Calls httpClient() and then fcmLog(), which fixes the argument order the NotificationImpl
     * constructor expects.
     */
    private NotificationImpl notificationImpl() {
      return new NotificationImpl(httpClient(), fcmLog());
    }

    /**
     * The Notification interface is bound through AppModule.getSMSRepo. This repository is the
     * dependency most often passed to the view models in the switch.
     */
    private Notification notification() {
      return AppModule_GetSMSRepoFactory.getSMSRepo(appModule, notificationImpl());
    }

    /**
     * No HTTP client here: the session wrapper only needs the shared UserPreferences, so it is
     * cheap to build on each call.
     */
    private UserPrefImpl userPrefImpl() {
      return new UserPrefImpl(provideUserPreferencesProvider.get());
    }

    /**
     * Bound through getLoginSessionRepository. View models take this UserPref wrapper as a
     * constructor argument, while the view models that have members injection also get the raw
     * UserPreferences as a field.
     */
    private UserPref userPref() {
      return AppModule_GetLoginSessionRepositoryFactory.getLoginSessionRepository(appModule, userPrefImpl());
    }

    /**
     * Upload implementation with the standard HttpClient plus FcmLog pair.
     */
    private UploadImpl uploadImpl() {
      return new UploadImpl(httpClient(), fcmLog());
    }

    private Upload upload() {
      return AppModule_GetUploadRepositoryFactory.getUploadRepository(appModule, uploadImpl());
    }

    /**
     * Gets the application context straight from ApplicationContextModule, not through context(),
     * so AppModule's own provideContext step is not involved.
     */
    private AudioRecorder audioRecorder() {
      return AppModule_ProvideRecorderFactory.provideRecorder(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Wired the same way as the recorder: AppModule receives the application context directly.
     */
    private AudioPlayer audioPlayer() {
      return AppModule_ProvidePlayerFactory.providePlayer(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The only Context binding that goes through AppModule.provideContext. AuthViewModel (case 10)
     * and DownloaderImpl get their context from here.
     */
    private Context context() {
      return AppModule_ProvideContextFactory.provideContext(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Takes a Context instead of an HttpClient, so building a downloader creates no HTTP client.
     */
    private DownloaderImpl downloaderImpl() {
      return new DownloaderImpl(context(), fcmLog());
    }

    private Downloader downloader() {
      return AppModule_ProvideDownloaderFactory.provideDownloader(appModule, downloaderImpl());
    }

    /**
     * The admission-settings implementation, wired with HttpClient and FcmLog.
     */
    private AdmissionImpl admissionImpl() {
      return new AdmissionImpl(httpClient(), fcmLog());
    }

    private Admission admission() {
      return AppModule_GetAdmissionSettingsRepoFactory.getAdmissionSettingsRepo(appModule, admissionImpl());
    }

    /**
     * Built with an HttpClient only; unlike most repositories it takes no FcmLog.
     */
    private AppMessageImpl appMessageImpl() {
      return new AppMessageImpl(httpClient());
    }

    private AppMessage appMessage() {
      return AppModule_ProvideAppMessageFactory.provideAppMessage(appModule, appMessageImpl());
    }

    /**
     * The implementation class is named ClassSectionImp, not ...Impl. The class/section repository
     * takes the standard pair.
     */
    private ClassSectionImp classSectionImp() {
      return new ClassSectionImp(httpClient(), fcmLog());
    }

    private ClassSection classSection() {
      return AppModule_GetClassWithSectionRepoFactory.getClassWithSectionRepo(appModule, classSectionImp());
    }

    /**
     * The singular Assignment repository, bound below through getAssignmentsRepoV1.
     */
    private AssignmentImpl assignmentImpl() {
      return new AssignmentImpl(httpClient(), fcmLog());
    }

    /**
     * This binding is separate from assignments(). A view model asking for Assignment gets this
     * one and never the plural repository.
     */
    private Assignment assignment() {
      return AppModule_GetAssignmentsRepoV1Factory.getAssignmentsRepoV1(appModule, assignmentImpl());
    }

    private SubjectImpl subjectImpl() {
      return new SubjectImpl(httpClient(), fcmLog());
    }

    private Subject subject() {
      return AppModule_GetSubjectRepoFactory.getSubjectRepo(appModule, subjectImpl());
    }

    private LookupImpl lookupImpl() {
      return new LookupImpl(httpClient(), fcmLog());
    }

    private Lookup lookup() {
      return AppModule_GetLookupRepoFactory.getLookupRepo(appModule, lookupImpl());
    }

    private StudentImpl studentImpl() {
      return new StudentImpl(httpClient(), fcmLog());
    }

    private Student student() {
      return AppModule_GetStudentRepoFactory.getStudentRepo(appModule, studentImpl());
    }

    /**
     * The plural assignments implementation, used only by the case 7 AssignmentViewModel.
     */
    private AssignmentsImpl assignmentsImpl() {
      return new AssignmentsImpl(httpClient(), fcmLog());
    }

    /**
     * Bound through getAssignmentsRepo. It takes its own HttpClient chain, separate from the
     * singular binding.
     */
    private Assignments assignments() {
      return AppModule_GetAssignmentsRepoFactory.getAssignmentsRepo(appModule, assignmentsImpl());
    }

    private AttendanceImpl attendanceImpl() {
      return new AttendanceImpl(httpClient(), fcmLog());
    }

    private Attendance attendance() {
      return AppModule_ProvideAttendanceFactory.provideAttendance(appModule, attendanceImpl());
    }

    private EmployeeImpl employeeImpl() {
      return new EmployeeImpl(httpClient(), fcmLog());
    }

    private Employee employee() {
      return AppModule_ProvideEmployeeFactory.provideEmployee(appModule, employeeImpl());
    }

    /**
     * Like AppMessageImpl, the login implementation takes an HttpClient and no FcmLog.
     */
    private LoginImpl loginImpl() {
      return new LoginImpl(httpClient());
    }

    /**
     * login() is used by the auth, dashboard, attendance, password-update and QR screens. Each use
     * builds its own LoginImpl and HttpClient.
     */
    private Login login() {
      return AppModule_GetLoginRepositoryFactory.getLoginRepository(appModule, loginImpl());
    }

    /**
     * OTP-on-behalf repository with the standard HttpClient and FcmLog pair.
     */
    private OtpOnBehalfImpl otpOnBehalfImpl() {
      return new OtpOnBehalfImpl(httpClient(), fcmLog());
    }

    private OtpOnBehalf otpOnBehalf() {
      return AppModule_ProvideOtpOnBehalfFactory.provideOtpOnBehalf(appModule, otpOnBehalfImpl());
    }

    private SchoolinfoImpl schoolinfoImpl() {
      return new SchoolinfoImpl(httpClient(), fcmLog());
    }

    /**
     * Schoolinfo is bound through a method named getClassSchoolInfoRepo. The AppModule method
     * names do not always match the interface they return, so a maintainer should follow the
     * types, not the names.
     */
    private Schoolinfo schoolinfo() {
      return AppModule_GetClassSchoolInfoRepoFactory.getClassSchoolInfoRepo(appModule, schoolinfoImpl());
    }

    private SettingsDashBoardImpl settingsDashBoardImpl() {
      return new SettingsDashBoardImpl(httpClient(), fcmLog());
    }

    /**
     * Used by both the admin dashboard (case 17) and the settings admin screen (case 52).
     */
    private SettingsDashBoard settingsDashBoard() {
      return AppModule_GetSettingsDashBoardRepoFactory.getSettingsDashBoardRepo(appModule, settingsDashBoardImpl());
    }

    private AdminDashboardImpl adminDashboardImpl() {
      return new AdminDashboardImpl(httpClient(), fcmLog());
    }

    /**
     * Admin dashboard repository, needed only by case 17.
     */
    private AdminDashboard adminDashboard() {
      return AppModule_GetAdminDashBoardRepoFactory.getAdminDashBoardRepo(appModule, adminDashboardImpl());
    }

    private CasteImpl casteImpl() {
      return new CasteImpl(httpClient(), fcmLog());
    }

    /**
     * Caste and religion repositories are both in the admin-settings package and wired the same
     * way.
     */
    private Caste caste() {
      return AppModule_GetCasteRepoFactory.getCasteRepo(appModule, casteImpl());
    }

    private ReligionImpl religionImpl() {
      return new ReligionImpl(httpClient(), fcmLog());
    }

    private Religion religion() {
      return AppModule_GetReligionRepoFactory.getReligionRepo(appModule, religionImpl());
    }

    private FeeImpl feeImpl() {
      return new FeeImpl(httpClient(), fcmLog());
    }

    /**
     * Bound through getFeeSettingsRepo but used by every fee screen, including the student fee
     * view model.
     */
    private Fee fee() {
      return AppModule_GetFeeSettingsRepoFactory.getFeeSettingsRepo(appModule, feeImpl());
    }

    private GalleryImpl galleryImpl() {
      return new GalleryImpl(httpClient(), fcmLog());
    }

    /**
     * Gallery repository shared by both gallery view models. Each one gets its own instance.
     */
    private Gallery gallery() {
      return AppModule_ProvideGalleryFactory.provideGallery(appModule, galleryImpl());
    }

    private LedgerImpl ledgerImpl() {
      return new LedgerImpl(httpClient(), fcmLog());
    }

    private Ledger ledger() {
      return AppModule_GetLedgerRepoFactory.getLedgerRepo(appModule, ledgerImpl());
    }

    private UserImpl userImpl() {
      return new UserImpl(httpClient(), fcmLog());
    }

    /**
     * User repository, needed only by PasswordUpdateViewModel.
     */
    private User user() {
      return AppModule_ProvideUserFactory.provideUser(appModule, userImpl());
    }

    private ReportImpl reportImpl() {
      return new ReportImpl(httpClient(), fcmLog());
    }

    /**
     * Report repository, passed only to ReportHomeViewModel.
     */
    private Report report() {
      return AppModule_GetReportRepoFactory.getReportRepo(appModule, reportImpl());
    }

    private SyllabusImpl syllabusImpl() {
      return new SyllabusImpl(httpClient(), fcmLog());
    }

    /**
     * Syllabus repository, used by both syllabus view models.
     */
    private Syllabus syllabus() {
      return AppModule_ProvideSyllabusFactory.provideSyllabus(appModule, syllabusImpl());
    }

    private TimeTableImpl timeTableImpl() {
      return new TimeTableImpl(httpClient(), fcmLog());
    }

    /**
     * Time-table repository, used by both time-table view models.
     */
    private TimeTable timeTable() {
      return AppModule_ProvideTimeTableFactory.provideTimeTable(appModule, timeTableImpl());
    }

    private TransportImpl transportImpl() {
      return new TransportImpl(httpClient(), fcmLog());
    }

    /**
     * Transport repository, the last of the per-call chains. It feeds only TransportHomeViewModel.
     */
    private Transport transport() {
      return AppModule_GetTransportRepoFactory.getTransportRepo(appModule, transportImpl());
    }

    /**
     * Sets up the one memoized binding in this component. The module parameters match the stored
     * fields, so the provider reads them through singletonCImpl instead.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck makes the first get() build UserPreferences through AppModule and return the
      // same object after that. Without it, each repository and injected field would get its own
      // UserPreferences.
      this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<UserPreferences>(singletonCImpl, 0));
    }

    /**
     * The application class has no injected fields, so this method sets nothing.
     */
    @Override
    public void injectmyCampusApp(belnoLiaApp belnoLiaApp) {
    }

    /**
     * An empty set means no flag value is contributed to Hilt's fragment getContext setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new retained-component builder over this same singleton, so all retained
     * components share the singleton's UserPreferences.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components are built straight from the singleton, skipping the retained and activity
     * levels.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Single-binding dispatcher for the singleton scope. id 0 builds UserPreferences and any other
     * id fails.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only reached through the DoubleCheck made in initialize(), so case 0 runs at most once
        // per SingletonCImpl (DoubleCheck guarantees this across threads).
        switch (id) {
          case 0: // com.belnolia.smsapp.data.UserPreferences 
          // Reads the modules through the component reference because this nested class is static.
          // It passes the application context to AppModule.provideUserPreferences.
          return (T) AppModule_ProvideUserPreferencesFactory.provideUserPreferences(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Unreachable with the wiring in initialize(), which only ever uses id 0. A bad id
          // throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
