/*
 * Supplies the EmployeeHomeViewModel key string from KeyModule.provide() as a Factory. create()
 * returns one shared instance from InstanceHolder, and get() and the static provide() return the
 * same checked string.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmployeeHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmployeeHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws when KeyModule.provide() yields null, which keeps null out of the key set.
    return Preconditions.checkNotNullFromProvides(EmployeeHomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE once, the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final EmployeeHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployeeHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
