/*
 * Builds FilterByClassViewModel instances for Dagger. The factory keeps an Employee provider and a
 * ClassSection provider. On each get() it asks both for a value and passes them to newInstance,
 * which calls the constructor. create() is a static equivalent of the public constructor.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.filter;

import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.employee.Employee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterByClassViewModel_Factory implements Factory<FilterByClassViewModel> {
  private final Provider<Employee> employeeProvider;

  private final Provider<ClassSection> classSectionProvider;

  public FilterByClassViewModel_Factory(Provider<Employee> employeeProvider,
      Provider<ClassSection> classSectionProvider) {
    this.employeeProvider = employeeProvider;
    this.classSectionProvider = classSectionProvider;
  }

  @Override
  public FilterByClassViewModel get() {
    // Each call pulls from both providers and constructs a new view model. The argument order must
    // match the constructor: employee, then the class-section repo.
    return newInstance(employeeProvider.get(), classSectionProvider.get());
  }

  public static FilterByClassViewModel_Factory create(
      Provider<Employee> employeeProvider,
      Provider<ClassSection> classSectionProvider) {
    return new FilterByClassViewModel_Factory(employeeProvider, classSectionProvider);
  }

  public static FilterByClassViewModel newInstance(Employee employee,
      ClassSection classSectionRepo) {
    return new FilterByClassViewModel(employee, classSectionRepo);
  }
}
