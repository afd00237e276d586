/*
 * Wires the app's dependency graph for Hilt at application scope. It builds one shared
 * UserPreferences, and SMSHttpClient turns that and the application context into the Ktor
 * HttpClient. Most providers take an implementation class that Hilt builds and return it under its
 * interface type, so consumers depend only on the interface. The audio player and recorder are the
 * only objects constructed here. Only UserPreferences is scoped in this module, so the HttpClient
 * and audio objects are produced on each request. The repository bindings follow whatever scope
 * their implementation classes declare.
 */
package com.belnolia.smsapp.di

import android.content.Context
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.network.SMSHttpClient
import com.belnolia.smsapp.data.repo.adminsettings.Admission
import com.belnolia.smsapp.data.repo.adminsettings.AdmissionImpl
import com.belnolia.smsapp.data.repo.adminsettings.Caste
import com.belnolia.smsapp.data.repo.adminsettings.CasteImpl
import com.belnolia.smsapp.data.repo.adminsettings.Lookup
import com.belnolia.smsapp.data.repo.adminsettings.LookupImpl
import com.belnolia.smsapp.data.repo.adminsettings.Religion
import com.belnolia.smsapp.data.repo.adminsettings.ReligionImpl
import com.belnolia.smsapp.data.repo.adminsettings.Schoolinfo
import com.belnolia.smsapp.data.repo.adminsettings.SchoolinfoImpl
import com.belnolia.smsapp.data.repo.adminsettings.SettingsDashBoard
import com.belnolia.smsapp.data.repo.adminsettings.SettingsDashBoardImpl
import com.belnolia.smsapp.data.repo.applog.FcmLog
import com.belnolia.smsapp.data.repo.applog.FcmLogImpl
import com.belnolia.smsapp.data.repo.appmessage.AppMessage
import com.belnolia.smsapp.data.repo.appmessage.AppMessageImpl
import com.belnolia.smsapp.data.repo.assignments.Assignment
import com.belnolia.smsapp.data.repo.assignments.AssignmentImpl
import com.belnolia.smsapp.data.repo.assignments.Assignments
import com.belnolia.smsapp.data.repo.assignments.AssignmentsImpl
import com.belnolia.smsapp.data.repo.attendance.Attendance
import com.belnolia.smsapp.data.repo.attendance.AttendanceImpl
import com.belnolia.smsapp.data.repo.auth.Login
import com.belnolia.smsapp.data.repo.auth.LoginImpl
import com.belnolia.smsapp.data.repo.auth.OtpOnBehalf
import com.belnolia.smsapp.data.repo.auth.OtpOnBehalfImpl
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.auth.UserPrefImpl
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.classsection.ClassSectionImp
import com.belnolia.smsapp.data.repo.dashboard.AdminDashboard
import com.belnolia.smsapp.data.repo.dashboard.AdminDashboardImpl
import com.belnolia.smsapp.data.repo.employee.Employee
import com.belnolia.smsapp.data.repo.employee.EmployeeImpl
import com.belnolia.smsapp.data.repo.fee.Fee
import com.belnolia.smsapp.data.repo.fee.FeeImpl
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.data.repo.filedownloader.DownloaderImpl
import com.belnolia.smsapp.data.repo.gallery.Gallery
import com.belnolia.smsapp.data.repo.gallery.GalleryImpl
import com.belnolia.smsapp.data.repo.ledger.Ledger
import com.belnolia.smsapp.data.repo.ledger.LedgerImpl
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.data.repo.notification.NotificationImpl
import com.belnolia.smsapp.data.repo.playback.AndroidAudioPlayer
import com.belnolia.smsapp.data.repo.playback.AudioPlayer
import com.belnolia.smsapp.data.repo.record.AndroidAudioRecorder
import com.belnolia.smsapp.data.repo.record.AudioRecorder
import com.belnolia.smsapp.data.repo.report.Report
import com.belnolia.smsapp.data.repo.report.ReportImpl
import com.belnolia.smsapp.data.repo.student.Student
import com.belnolia.smsapp.data.repo.student.StudentImpl
import com.belnolia.smsapp.data.repo.subject.Subject
import com.belnolia.smsapp.data.repo.subject.SubjectImpl
import com.belnolia.smsapp.data.repo.syllabus.Syllabus
import com.belnolia.smsapp.data.repo.syllabus.SyllabusImpl
import com.belnolia.smsapp.data.repo.timetable.TimeTable
import com.belnolia.smsapp.data.repo.timetable.TimeTableImpl
import com.belnolia.smsapp.data.repo.transport.Transport
import com.belnolia.smsapp.data.repo.transport.TransportImpl
import com.belnolia.smsapp.data.repo.upload.Upload
import com.belnolia.smsapp.data.repo.upload.UploadImpl
import com.belnolia.smsapp.data.repo.user.User
import com.belnolia.smsapp.data.repo.user.UserImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideUserPreferences(@ApplicationContext context: Context): UserPreferences {
        // Built from the application context rather than an activity context, so this long-lived
        // object does not keep a screen alive.
        return UserPreferences(context)
    }

    /**
     * Not scoped, so each place that injects HttpClient triggers a new call to
     * SMSHttpClient.getHttpClient with the shared preferences and application context. Whether
     * that call returns a fresh client is decided inside SMSHttpClient.
     */
    @Provides
    fun getHttpClient(httpClient: SMSHttpClient, userPreferences: UserPreferences,
                      @ApplicationContext context: Context): HttpClient{
        return httpClient.getHttpClient(userPreferences,context)
    }
    @Provides
    fun getUploadRepository(impl: UploadImpl): Upload = impl

    @Provides
    fun getLoginRepository(impl: LoginImpl): Login = impl

    @Provides
    fun getClassWithSectionRepo(impl: ClassSectionImp): ClassSection = impl

    @Provides
    fun getClassSchoolInfoRepo(impl: SchoolinfoImpl): Schoolinfo = impl

    @Provides
    fun getAdmissionSettingsRepo(impl: AdmissionImpl): Admission = impl

    @Provides
    fun getSettingsDashBoardRepo(impl: SettingsDashBoardImpl): SettingsDashBoard = impl

    @Provides
    fun getFeeSettingsRepo(impl: FeeImpl): Fee = impl

    @Provides
    fun getStudentRepo(impl: StudentImpl): Student = impl

    /**
     * The interface is Notification, so callers inject Notification even though the provider name
     * mentions SMS.
     */
    @Provides
    fun getSMSRepo(impl: NotificationImpl): Notification = impl

    @Provides
    fun getReligionRepo(impl: ReligionImpl): Religion = impl

    @Provides
    fun getLookupRepo(impl: LookupImpl): Lookup = impl

    @Provides
    fun getCasteRepo(impl: CasteImpl): Caste = impl

    @Provides
    fun getTransportRepo(impl: TransportImpl): Transport = impl

    @Provides
    fun getSubjectRepo(impl: SubjectImpl) : Subject = impl

    /**
     * Assignments and Assignment are separate interfaces with separate implementations, so
     * injecting one never yields the other.
     */
    @Provides
    fun getAssignmentsRepo(impl: AssignmentsImpl) : Assignments = impl

    /**
     * Binds the singular Assignment interface to AssignmentImpl, alongside the plural binding
     * above.
     */
    @Provides
    fun getAssignmentsRepoV1(impl: AssignmentImpl) : Assignment = impl

    @Provides
    fun getReportRepo(impl: ReportImpl) : Report = impl

    @Provides
    fun getLedgerRepo(impl: LedgerImpl) : Ledger = impl

    @Provides
    fun getAdminDashBoardRepo(impl: AdminDashboardImpl) : AdminDashboard = impl

    /**
     * UserPref is a different type from the UserPreferences singleton above. It is bound to
     * UserPrefImpl, which Hilt constructs itself.
     */
    @Provides
    fun getLoginSessionRepository(pref: UserPrefImpl): UserPref = pref

    //Gallery
    @Provides
    fun provideGallery(impl: GalleryImpl): Gallery = impl

    //Syllabus
    @Provides
    fun provideSyllabus(impl: SyllabusImpl): Syllabus = impl

    //TimeTable
    @Provides
    fun provideTimeTable(impl: TimeTableImpl): TimeTable = impl

    //Employee
    @Provides
    fun provideEmployee(impl: EmployeeImpl): Employee = impl

    //AudioPlayer
    @Provides
    fun providePlayer(@ApplicationContext context: Context): AudioPlayer = AndroidAudioPlayer(context)

    //AudioRecorder
    @Provides
    fun provideRecorder(@ApplicationContext context: Context): AudioRecorder = AndroidAudioRecorder(context)

    //FcmLog
    @Provides
    fun provideFcmLog(impl: FcmLogImpl): FcmLog = impl

    //Downloader
    @Provides
    fun provideDownloader(impl: DownloaderImpl): Downloader = impl

    //OtpOnBehalf
    @Provides
    fun provideOtpOnBehalf(impl: OtpOnBehalfImpl): OtpOnBehalf = impl

    //AppMessage
    @Provides
    fun provideAppMessage(impl: AppMessageImpl): AppMessage = impl

    //Attendance
    @Provides
    fun provideAttendance(impl: AttendanceImpl): Attendance = impl

    //User
    @Provides
    fun provideUser(impl: UserImpl): User = impl

    /**
     * Binds unqualified Context to the application context, so any constructor asking for a plain
     * Context gets the application one, never an activity.
     */
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context
}
