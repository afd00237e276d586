/*
 * Creates StaffViewModel instances for Dagger from a single Employee provider; get() requests a
 * value from that provider on every call and passes it to newInstance, which calls the
 * constructor.
 */
package com.belnolia.smsapp.ui.main.employeehome.staffdirectory;

import com.belnolia.smsapp.data.repo.employee.Employee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffViewModel_Factory implements Factory<StaffViewModel> {
  private final Provider<Employee> employeeRepoProvider;

  public StaffViewModel_Factory(Provider<Employee> employeeRepoProvider) {
    this.employeeRepoProvider = employeeRepoProvider;
  }

  @Override
  public StaffViewModel get() {
    return newInstance(employeeRepoProvider.get());
  }

  public static StaffViewModel_Factory create(Provider<Employee> employeeRepoProvider) {
    return new StaffViewModel_Factory(employeeRepoProvider);
  }

  /**
   * Static entry point for building the view model from an Employee that has already been
   * resolved.
   */
  public static StaffViewModel newInstance(Employee employeeRepo) {
    return new StaffViewModel(employeeRepo);
  }
}
