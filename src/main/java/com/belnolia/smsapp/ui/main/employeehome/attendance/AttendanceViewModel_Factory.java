/*
 * Builds AttendanceViewModel instances for Dagger from four stored providers. get() pulls one
 * value from each provider in a fixed order and hands them to newInstance, which calls the view
 * model constructor. Each get() call asks every provider again, so whether the repositories are
 * shared between view models depends on how those providers are scoped, not on this class.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance;

import com.belnolia.smsapp.data.repo.attendance.Attendance;
import com.belnolia.smsapp.data.repo.auth.Login;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.employee.Employee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendanceViewModel_Factory implements Factory<AttendanceViewModel> {
  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Login> authrepositoryProvider;

  private final Provider<Attendance> attendanceRepoProvider;

  private final Provider<Employee> empProvider;

  public AttendanceViewModel_Factory(Provider<UserPref> prefrepositoryProvider,
      Provider<Login> authrepositoryProvider, Provider<Attendance> attendanceRepoProvider,
      Provider<Employee> empProvider) {
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.authrepositoryProvider = authrepositoryProvider;
    this.attendanceRepoProvider = attendanceRepoProvider;
    this.empProvider = empProvider;
  }

  @Override
  public AttendanceViewModel get() {
    // Argument order must match the AttendanceViewModel constructor: UserPref, Login, Attendance,
    // then Employee; swapping two providers of different types would not compile.
    return newInstance(prefrepositoryProvider.get(), authrepositoryProvider.get(), attendanceRepoProvider.get(), empProvider.get());
  }

  public static AttendanceViewModel_Factory create(
      Provider<UserPref> prefrepositoryProvider, Provider<Login> authrepositoryProvider,
      Provider<Attendance> attendanceRepoProvider, Provider<Employee> empProvider) {
    return new AttendanceViewModel_Factory(prefrepositoryProvider, authrepositoryProvider, attendanceRepoProvider, empProvider);
  }

  /**
   * Static so other Dagger code can build the view model from values it has already resolved,
   * without holding a factory instance.
   */
  public static AttendanceViewModel newInstance(UserPref prefrepository, Login authrepository,
      Attendance attendanceRepo, Employee emp) {
    return new AttendanceViewModel(prefrepository, authrepository, attendanceRepo, emp);
  }
}
