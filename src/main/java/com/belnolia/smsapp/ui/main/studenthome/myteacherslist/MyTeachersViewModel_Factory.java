/*
 * Builds MyTeachersViewModel objects. Each get() call takes one Employee value from the stored
 * provider and passes it to the constructor, with no field injection afterwards.
 */
package com.belnolia.smsapp.ui.main.studenthome.myteacherslist;

import com.belnolia.smsapp.data.repo.employee.Employee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeachersViewModel_Factory implements Factory<MyTeachersViewModel> {
  /**
   * Asked once per get() call. The provider's scope decides whether view models share one
   * Employee.
   */
  private final Provider<Employee> employeeRepoProvider;

  public MyTeachersViewModel_Factory(Provider<Employee> employeeRepoProvider) {
    this.employeeRepoProvider = employeeRepoProvider;
  }

  @Override
  public MyTeachersViewModel get() {
    return newInstance(employeeRepoProvider.get());
  }

  public static MyTeachersViewModel_Factory create(Provider<Employee> employeeRepoProvider) {
    return new MyTeachersViewModel_Factory(employeeRepoProvider);
  }

  /**
   * Builds the view model from a plain Employee value, without a provider.
   */
  public static MyTeachersViewModel newInstance(Employee employeeRepo) {
    return new MyTeachersViewModel(employeeRepo);
  }
}
