/*
 * Exposes the dashboard key string from KeyModule as a Dagger factory; create() returns one lazily
 * built shared instance, and provide() throws if the module returns null.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmployeeDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmployeeDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EmployeeDashboardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built the first time create() touches this class, relying on JVM class
   * initialisation for one-time setup.
   */
  private static final class InstanceHolder {
    private static final EmployeeDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployeeDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
