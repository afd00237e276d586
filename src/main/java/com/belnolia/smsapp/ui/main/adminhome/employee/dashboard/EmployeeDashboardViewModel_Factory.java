/*
 * Builds EmployeeDashboardViewModel instances for Dagger. The factory keeps an Employee provider
 * and an Admission provider. On each get() it asks both providers for a value and hands the pair
 * to newInstance, which calls the view model constructor. create() and the public constructor
 * build the same factory.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.dashboard;

import com.belnolia.smsapp.data.repo.adminsettings.Admission;
import com.belnolia.smsapp.data.repo.employee.Employee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeDashboardViewModel_Factory implements Factory<EmployeeDashboardViewModel> {
  private final Provider<Employee> employeeProvider;

  private final Provider<Admission> admissionSettingsRepoProvider;

  public EmployeeDashboardViewModel_Factory(Provider<Employee> employeeProvider,
      Provider<Admission> admissionSettingsRepoProvider) {
    this.employeeProvider = employeeProvider;
    this.admissionSettingsRepoProvider = admissionSettingsRepoProvider;
  }

  @Override
  public EmployeeDashboardViewModel get() {
    // Both providers are queried on every call, so each get() constructs a new view model. The
    // arguments must stay in constructor order: employee first, then the admission repo.
    return newInstance(employeeProvider.get(), admissionSettingsRepoProvider.get());
  }

  public static EmployeeDashboardViewModel_Factory create(
      Provider<Employee> employeeProvider,
      Provider<Admission> admissionSettingsRepoProvider) {
    return new EmployeeDashboardViewModel_Factory(employeeProvider, admissionSettingsRepoProvider);
  }

  public static EmployeeDashboardViewModel newInstance(Employee employee,
      Admission admissionRepo) {
    return new EmployeeDashboardViewModel(employee, admissionRepo);
  }
}
