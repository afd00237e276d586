/*
 * Creates MyProfileViewModel instances for Dagger from a single Employee provider; get() asks that
 * provider for a value on every call and passes it to newInstance, which calls the constructor.
 */
package com.belnolia.smsapp.ui.main.employeehome.myprofile;

import com.belnolia.smsapp.data.repo.employee.Employee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  private final Provider<Employee> employeeRepoProvider;

  public MyProfileViewModel_Factory(Provider<Employee> employeeRepoProvider) {
    this.employeeRepoProvider = employeeRepoProvider;
  }

  @Override
  public MyProfileViewModel get() {
    return newInstance(employeeRepoProvider.get());
  }

  public static MyProfileViewModel_Factory create(Provider<Employee> employeeRepoProvider) {
    return new MyProfileViewModel_Factory(employeeRepoProvider);
  }

  /**
   * Static entry point for building the view model from an Employee that has already been
   * resolved.
   */
  public static MyProfileViewModel newInstance(Employee employeeRepo) {
    return new MyProfileViewModel(employeeRepo);
  }
}
