/*
 * Supplies the StaffViewModel key string to Dagger through one shared factory object, delegating
 * to KeyModule.provide and throwing if that returns null.
 */
package com.belnolia.smsapp.ui.main.employeehome.staffdirectory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StaffViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StaffViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StaffViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final StaffViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StaffViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
