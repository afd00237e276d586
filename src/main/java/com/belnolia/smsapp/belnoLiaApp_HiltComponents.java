/*
 * Declares the Dagger/Hilt component tree for the app: SingletonC is the one root @Component, and
 * every other component here is a @Subcomponent reached from it through a builder module. The
 * chain runs from SingletonC to ServiceC and ActivityRetainedC, from ActivityRetainedC to
 * ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to
 * ViewWithFragmentC. Each parent installs a module that declares its child and binds the child's
 * Builder to a Hilt builder interface, and it implements an entry point through which Hilt's
 * component managers fetch that builder. ViewModel wiring is split: the KeyModule entries sit in
 * ActivityRetainedC and the matching BindsModule entries sit in ViewModelC, so the two lists must
 * change together.
 */
package com.belnolia.smsapp;

import com.belnolia.smsapp.di.AppModule;
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel_HiltModules;
import com.belnolia.smsapp.ui.common.calendar.CalendarViewModel_HiltModules;
import com.belnolia.smsapp.ui.common.calendar.CalendarViewModel_Old_HiltModules;
import com.belnolia.smsapp.ui.common.gallery.GalleryViewModel_HiltModules;
import com.belnolia.smsapp.ui.common.leave.LeaveViewModel_HiltModules;
import com.belnolia.smsapp.ui.common.notification.NotificationViewModel_HiltModules;
import com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel_HiltModules;
import com.belnolia.smsapp.ui.common.paymentgateway.razorpay.PaymentActivity_GeneratedInjector;
import com.belnolia.smsapp.ui.common.studentdetailsbyfilter.StudentDetailsViewModel_HiltModules;
import com.belnolia.smsapp.ui.common.studentprofile.InfoScreenViewModel_HiltModules;
import com.belnolia.smsapp.ui.common.syllabus.SyllabusViewModel_HiltModules;
import com.belnolia.smsapp.ui.common.timetable.TimeTableViewModel_HiltModules;
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.AuthActivity_GeneratedInjector;
import com.belnolia.smsapp.ui.main.AuthViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.HomeActivity_GeneratedInjector;
import com.belnolia.smsapp.ui.main.adminhome.assignment_old.AssignmentViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.attendance.AttendanceViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.employee.dashboard.EmployeeDashboardViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.employee.filter.FilterByClassViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.employee.manage.EmployeeManageViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.category.FeeCategoryViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig.FeeConfigViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview.FeePreviewViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure.FeeStructureViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.fee.home.FeeHomeViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.leave.AdminLeaveViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.notification.home.NotificationHomeViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.details.NoticeDetailsViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.report.SMSReportViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms.SendSMSViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplateViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.report.home.ReportHomeViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.settings.admission.AdmissionSettingsViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo.CapacityViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.settings.classsection.ClassSectionViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo.SchoolinfoViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.student.StudentUploadViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.student.admission.StudentEnrollViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.student.home.StudentHomeViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.student.manage.StudentManageViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.SubjectGroupViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.todayhighlight.HighLightViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.adminhome.transport.home.TransportHomeViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.employeehome.myprofile.MyProfileViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.employeehome.staffdirectory.StaffViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.employeehome.studentprofile.ProfileViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.qrattendencehome.QRAttendanceHomeViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.studenthome.appmessage.StudentAppMessageViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.studenthome.assignments.StudentsAssignmentsViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.studenthome.knowurclass.KnowUrClassViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.studenthome.myteacherslist.MyTeachersViewModel_HiltModules;
import com.belnolia.smsapp.ui.main.studenthome.todayactivity.ActivityViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder class only: the nested types carry all the meaning, and Dagger reads their annotations to
 * build the graph, so renaming or moving a nested type changes which component types exist.
 */
public final class belnoLiaApp_HiltComponents {
  /**
   * Private constructor: the holder itself is never instantiated; only its nested components and
   * modules are used.
   */
  private belnoLiaApp_HiltComponents() {}

  @Singleton
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements belnoLiaApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Listing ServiceC in subcomponents makes it a child of whichever component installs this
   * module, which is SingletonC. Without this module in SingletonC's list, ServiceC would have no
   * parent and no services could be injected.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes the concrete ServiceC.Builder under Hilt's ServiceComponentBuilder type, so
     * ServiceComponentManager can request the builder through SingletonC's
     * ServiceComponentBuilderEntryPoint without knowing ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Service-level component with no modules of its own, so a service sees only what it inherits
   * from SingletonC plus whatever ServiceComponent-installed modules Hilt contributes.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Empty on purpose: the seed and build methods come from ServiceComponentBuilder, and Dagger
     * implements this interface.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC, since SingletonC installs this module; this is
   * the step that links activity-lifetime objects back to the application graph.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Lets Hilt's retained-component manager ask for an ActivityRetainedComponentBuilder through
     * SingletonC's entry point and receive this concrete builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Component that outlives a single activity instance, so it is the parent of both ActivityC and
   * ViewModelC and is the place where ViewModel keys must be known. Each *_HiltModules.KeyModule
   * contributes the key of one ViewModel class; HiltViewModelFactory checks these keys to decide
   * whether to build a ViewModel through ViewModelC or to fall back to the default factory. Same
   * simple names from other packages, for example the second AttendanceViewModel_HiltModules, are
   * written fully qualified because Java cannot import two classes with one simple name. A holder
   * added here also needs its BindsModule in ViewModelC, or the factory finds the key but no
   * provider.
   */
  @Subcomponent(
      modules = {
          ActivityViewModel_HiltModules.KeyModule.class,
          AdminCalendarViewModel_HiltModules.KeyModule.class,
          AdminLeaveViewModel_HiltModules.KeyModule.class,
          AdminNoticeViewModel_HiltModules.KeyModule.class,
          AdmissionSettingsViewModel_HiltModules.KeyModule.class,
          AppMessageViewModel_HiltModules.KeyModule.class,
          AssignmentEmpViewModel_HiltModules.KeyModule.class,
          AssignmentViewModel_HiltModules.KeyModule.class,
          AttendanceViewModel_HiltModules.KeyModule.class,
          com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_Old_HiltModules.KeyModule.class,
          CapacityViewModel_HiltModules.KeyModule.class,
          ClassSectionViewModel_HiltModules.KeyModule.class,
          CommonViewModel_HiltModules.KeyModule.class,
          DashBoardViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          EmployeeDashboardViewModel_HiltModules.KeyModule.class,
          com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel_HiltModules.KeyModule.class,
          EmployeeHomeViewModel_HiltModules.KeyModule.class,
          EmployeeManageViewModel_HiltModules.KeyModule.class,
          FeeCategoryViewModel_HiltModules.KeyModule.class,
          FeeConfigViewModel_HiltModules.KeyModule.class,
          FeeHomeViewModel_HiltModules.KeyModule.class,
          FeePreviewViewModel_HiltModules.KeyModule.class,
          FeeReportViewModel_HiltModules.KeyModule.class,
          FeeStructureViewModel_HiltModules.KeyModule.class,
          FeeViewModel_HiltModules.KeyModule.class,
          com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel_HiltModules.KeyModule.class,
          FilterByClassViewModel_HiltModules.KeyModule.class,
          GalleryViewModel_HiltModules.KeyModule.class,
          com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel_HiltModules.KeyModule.class,
          HighLightViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          InfoScreenViewModel_HiltModules.KeyModule.class,
          KnowUrClassViewModel_HiltModules.KeyModule.class,
          LeaveViewModel_HiltModules.KeyModule.class,
          LedgerViewModel_HiltModules.KeyModule.class,
          MyProfileViewModel_HiltModules.KeyModule.class,
          MyTeachersViewModel_HiltModules.KeyModule.class,
          NoticeDetailsViewModel_HiltModules.KeyModule.class,
          NotificationHomeViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          PasswordUpdateViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          com.belnolia.smsapp.ui.main.studenthome.profile.ProfileViewModel_HiltModules.KeyModule.class,
          QRAttendanceHomeViewModel_HiltModules.KeyModule.class,
          ReportHomeViewModel_HiltModules.KeyModule.class,
          SMSReportViewModel_HiltModules.KeyModule.class,
          SMSTemplateViewModel_HiltModules.KeyModule.class,
          SchoolinfoViewModel_HiltModules.KeyModule.class,
          SendSMSViewModel_HiltModules.KeyModule.class,
          SettingAdminViewModel_HiltModules.KeyModule.class,
          StaffViewModel_HiltModules.KeyModule.class,
          StudentAppMessageViewModel_HiltModules.KeyModule.class,
          StudentDetailsViewModel_HiltModules.KeyModule.class,
          StudentEnrollViewModel_HiltModules.KeyModule.class,
          StudentHomeViewModel_HiltModules.KeyModule.class,
          StudentManageViewModel_HiltModules.KeyModule.class,
          StudentSearchViewModel_HiltModules.KeyModule.class,
          StudentUploadViewModel_HiltModules.KeyModule.class,
          StudentsAssignmentsViewModel_HiltModules.KeyModule.class,
          SubjectGroupViewModel_HiltModules.KeyModule.class,
          SyllabusViewModel_HiltModules.KeyModule.class,
          com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusViewModel_HiltModules.KeyModule.class,
          TimeTableViewModel_HiltModules.KeyModule.class,
          com.belnolia.smsapp.ui.main.adminhome.timetable.TimeTableViewModel_HiltModules.KeyModule.class,
          TransportHomeViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Empty builder: Hilt's ActivityRetainedComponentBuilder supplies build(), and the binding in
    // ActivityRetainedCBuilderModule is the only place this concrete type is named.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Declares ActivityC as a child of ActivityRetainedC; it takes effect because ActivityRetainedC
   * lists this module, so an activity component is created beneath the retained component.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    /**
     * Maps the concrete ActivityC.Builder to ActivityComponentBuilder, which
     * ActivityComponentManager fetches through ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint and then seeds with the activity before build().
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC rather than ActivityC, so a ViewModel's graph is
   * tied to the retained scope and not to a single activity instance that a configuration change
   * destroys.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory obtains a ViewModelComponentBuilder through this binding, reached via
     * the ActivityCreatorEntryPoint on ActivityC, and builds a fresh ViewModelC when it creates a
     * Hilt-managed ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * One ActivityC instance serves one activity. Its modules add activity-level bindings and the
   * default ViewModel factories, and they declare FragmentC and ViewC as its children. Each
   * *_GeneratedInjector interface it implements brings in the injection method for one activity
   * class, so an activity missing from this list cannot be injected by this component;
   * HomeActivity exists in several packages, hence the fully qualified names. The entry points let
   * activities and Hilt's managers reach the ViewModel factories and the fragment and view
   * builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      PaymentActivity_GeneratedInjector, AuthActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      com.belnolia.smsapp.ui.main.employeehome.HomeActivity_GeneratedInjector,
      com.belnolia.smsapp.ui.main.qrattendencehome.HomeActivity_GeneratedInjector,
      com.belnolia.smsapp.ui.main.studenthome.HomeActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // No members: ActivityComponentBuilder provides the method that takes the activity as seed,
    // plus build(), and Dagger implements both.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, so plain views get a ViewC whose parent is the activity component;
   * views inside a fragment use ViewWithFragmentC instead.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager reaches this builder through ActivityC's
     * ViewComponentBuilderEntryPoint, with ViewComponentBuilder as the only type it depends on.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * View-level component with no modules of its own; its bindings come from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Empty: the view seed and build() are inherited from ViewComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Declares FragmentC under ActivityC, so a fragment's graph includes everything bound for its
   * host activity.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager fetches this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint, which means the activity component must exist before any
     * fragment component can be built.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Fragment-level component; its single module makes ViewWithFragmentC its child.
   * FragmentEntryPoint supplies the fragment's default ViewModel factory, and
   * ViewWithFragmentComponentBuilderEntryPoint gives views inside the fragment access to their
   * builder.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Empty: FragmentComponentBuilder supplies the fragment seed method and build().
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed only by FragmentC, so a view attached through a fragment gets a component whose
   * parent is that fragment's FragmentC, not the activity.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the concrete builder as ViewWithFragmentComponentBuilder, the type
     * ViewComponentManager asks for through FragmentC's entry point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf of the tree with no children and no modules of its own; it sees fragment, activity,
   * retained and singleton bindings through its parents.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Empty: the seed and build methods come from ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A new ViewModelC is built for each Hilt-managed ViewModel creation. Each
   * *_HiltModules.BindsModule adds one ViewModel provider to the map that
   * ViewModelFactoriesEntryPoint exposes, and HiltViewModelFactory looks up the requested class in
   * that map. Every holder listed here with a BindsModule also appears with its KeyModule in
   * ActivityRetainedC; a ViewModel whose key is present but whose BindsModule is missing has no
   * provider to be created from. HiltWrapper_HiltViewModelFactory_ViewModelModule adds the
   * factory's own bindings, and the fully qualified names again separate same-named classes from
   * different packages.
   */
  @Subcomponent(
      modules = {
          ActivityViewModel_HiltModules.BindsModule.class,
          AdminCalendarViewModel_HiltModules.BindsModule.class,
          AdminLeaveViewModel_HiltModules.BindsModule.class,
          AdminNoticeViewModel_HiltModules.BindsModule.class,
          AdmissionSettingsViewModel_HiltModules.BindsModule.class,
          AppMessageViewModel_HiltModules.BindsModule.class,
          AssignmentEmpViewModel_HiltModules.BindsModule.class,
          AssignmentViewModel_HiltModules.BindsModule.class,
          AttendanceViewModel_HiltModules.BindsModule.class,
          com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_Old_HiltModules.BindsModule.class,
          CapacityViewModel_HiltModules.BindsModule.class,
          ClassSectionViewModel_HiltModules.BindsModule.class,
          CommonViewModel_HiltModules.BindsModule.class,
          DashBoardViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          EmployeeDashboardViewModel_HiltModules.BindsModule.class,
          com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel_HiltModules.BindsModule.class,
          EmployeeHomeViewModel_HiltModules.BindsModule.class,
          EmployeeManageViewModel_HiltModules.BindsModule.class,
          FeeCategoryViewModel_HiltModules.BindsModule.class,
          FeeConfigViewModel_HiltModules.BindsModule.class,
          FeeHomeViewModel_HiltModules.BindsModule.class,
          FeePreviewViewModel_HiltModules.BindsModule.class,
          FeeReportViewModel_HiltModules.BindsModule.class,
          FeeStructureViewModel_HiltModules.BindsModule.class,
          FeeViewModel_HiltModules.BindsModule.class,
          com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel_HiltModules.BindsModule.class,
          FilterByClassViewModel_HiltModules.BindsModule.class,
          GalleryViewModel_HiltModules.BindsModule.class,
          com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel_HiltModules.BindsModule.class,
          HighLightViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InfoScreenViewModel_HiltModules.BindsModule.class,
          KnowUrClassViewModel_HiltModules.BindsModule.class,
          LeaveViewModel_HiltModules.BindsModule.class,
          LedgerViewModel_HiltModules.BindsModule.class,
          MyProfileViewModel_HiltModules.BindsModule.class,
          MyTeachersViewModel_HiltModules.BindsModule.class,
          NoticeDetailsViewModel_HiltModules.BindsModule.class,
          NotificationHomeViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          PasswordUpdateViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          com.belnolia.smsapp.ui.main.studenthome.profile.ProfileViewModel_HiltModules.BindsModule.class,
          QRAttendanceHomeViewModel_HiltModules.BindsModule.class,
          ReportHomeViewModel_HiltModules.BindsModule.class,
          SMSReportViewModel_HiltModules.BindsModule.class,
          SMSTemplateViewModel_HiltModules.BindsModule.class,
          SchoolinfoViewModel_HiltModules.BindsModule.class,
          SendSMSViewModel_HiltModules.BindsModule.class,
          SettingAdminViewModel_HiltModules.BindsModule.class,
          StaffViewModel_HiltModules.BindsModule.class,
          StudentAppMessageViewModel_HiltModules.BindsModule.class,
          StudentDetailsViewModel_HiltModules.BindsModule.class,
          StudentEnrollViewModel_HiltModules.BindsModule.class,
          StudentHomeViewModel_HiltModules.BindsModule.class,
          StudentManageViewModel_HiltModules.BindsModule.class,
          StudentSearchViewModel_HiltModules.BindsModule.class,
          StudentUploadViewModel_HiltModules.BindsModule.class,
          StudentsAssignmentsViewModel_HiltModules.BindsModule.class,
          SubjectGroupViewModel_HiltModules.BindsModule.class,
          SyllabusViewModel_HiltModules.BindsModule.class,
          com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusViewModel_HiltModules.BindsModule.class,
          TimeTableViewModel_HiltModules.BindsModule.class,
          com.belnolia.smsapp.ui.main.adminhome.timetable.TimeTableViewModel_HiltModules.BindsModule.class,
          TransportHomeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Empty: ViewModelComponentBuilder declares the methods HiltViewModelFactory calls, and Dagger
    // implements them.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }
}
