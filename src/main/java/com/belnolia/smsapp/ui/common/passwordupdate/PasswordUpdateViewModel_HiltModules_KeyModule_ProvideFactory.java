/*
 * Supplies the PasswordUpdateViewModel key string from KeyModule.provide() as a Factory. create()
 * always returns the single instance held lazily in InstanceHolder.
 */
package com.belnolia.smsapp.ui.common.passwordupdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PasswordUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if KeyModule.provide() returns null, so the key set never
   * receives a null entry.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PasswordUpdateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PasswordUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
