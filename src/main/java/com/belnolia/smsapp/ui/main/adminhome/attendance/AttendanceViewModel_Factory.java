/*
 * Builds AttendanceViewModel instances by taking an Attendance and an Employee from two stored
 * providers each time get() is called. create() wraps the providers in a new factory, and
 * newInstance() makes the plain constructor call, so a caller that already holds both values can
 * skip the providers.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance;

import com.belnolia.smsapp.data.repo.attendance.Attendance;
import com.belnolia.smsapp.data.repo.employee.Employee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendanceViewModel_Factory implements Factory<AttendanceViewModel> {
  private final Provider<Attendance> attendanceRepoProvider;

  private final Provider<Employee> empProvider;

  public AttendanceViewModel_Factory(Provider<Attendance> attendanceRepoProvider,
      Provider<Employee> empProvider) {
    this.attendanceRepoProvider = attendanceRepoProvider;
    this.empProvider = empProvider;
  }

  @Override
  public AttendanceViewModel get() {
    // Every call builds a new view model and queries both providers again, the attendance provider
    // first, in the constructor's argument order.
    return newInstance(attendanceRepoProvider.get(), empProvider.get());
  }

  public static AttendanceViewModel_Factory create(Provider<Attendance> attendanceRepoProvider,
      Provider<Employee> empProvider) {
    return new AttendanceViewModel_Factory(attendanceRepoProvider, empProvider);
  }

  public static AttendanceViewModel newInstance(Attendance attendanceRepo, Employee emp) {
    return new AttendanceViewModel(attendanceRepo, emp);
  }
}
