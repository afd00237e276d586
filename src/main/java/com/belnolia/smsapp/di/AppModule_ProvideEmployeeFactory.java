/*
 * Supplies the Employee binding: get() fetches an EmployeeImpl from implProvider and hands it,
 * through the static provideEmployee, to the held AppModule. It returns the module's result, which
 * must be non-null. The module and provider are set once at construction and shared by every call.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.employee.Employee;
import com.belnolia.smsapp.data.repo.employee.EmployeeImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes EmployeeImpl as Employee through AppModule.provideEmployee. Each get() asks implProvider
 * again.
 */
public final class AppModule_ProvideEmployeeFactory implements Factory<Employee> {
  private final AppModule module;

  /**
   * Any caching of the impl happens in this provider, not in the factory.
   */
  private final Provider<EmployeeImpl> implProvider;

  public AppModule_ProvideEmployeeFactory(AppModule module, Provider<EmployeeImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Employee get() {
    return provideEmployee(module, implProvider.get());
  }

  public static AppModule_ProvideEmployeeFactory create(AppModule module,
      Provider<EmployeeImpl> implProvider) {
    return new AppModule_ProvideEmployeeFactory(module, implProvider);
  }

  /**
   * Static, so the module method can be called without a factory.
   */
  public static Employee provideEmployee(AppModule instance, EmployeeImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployee(impl));
  }
}
