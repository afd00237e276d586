/*
 * Supplies the dashboard view model's key string as a Dagger Factory. get() and provide() both
 * return KeyModule.provide() after a not-null check.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DashBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create() call returns the same stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DashBoardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE once, on the first access through create(), with no locking in
   * this code.
   */
  private static final class InstanceHolder {
    private static final DashBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashBoardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
