/*
 * Builds EmployeeManageViewModel instances for Dagger from a single Employee provider. Each get()
 * asks that provider for a value and passes it to newInstance, which calls the constructor.
 * create() is a static equivalent of the public constructor.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.manage;

import com.belnolia.smsapp.data.repo.employee.Employee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeManageViewModel_Factory implements Factory<EmployeeManageViewModel> {
  private final Provider<Employee> employeeProvider;

  public EmployeeManageViewModel_Factory(Provider<Employee> employeeProvider) {
    this.employeeProvider = employeeProvider;
  }

  @Override
  public EmployeeManageViewModel get() {
    // The provider is queried on every call, so each get() yields a newly constructed view model.
    return newInstance(employeeProvider.get());
  }

  public static EmployeeManageViewModel_Factory create(Provider<Employee> employeeProvider) {
    return new EmployeeManageViewModel_Factory(employeeProvider);
  }

  public static EmployeeManageViewModel newInstance(Employee employeeRepo) {
    return new EmployeeManageViewModel(employeeRepo);
  }
}
