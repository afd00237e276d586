/*
 * Supplies the SettingAdminViewModel key string from KeyModule as a Dagger Factory. get() and the
 * static provide() both delegate to KeyModule.provide(), with a null check on the result. create()
 * always returns one shared instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingAdminViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingAdminViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingAdminViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * In this holder idiom, the JVM creates INSTANCE only when create() first touches
   * InstanceHolder, and class initialization is thread-safe.
   */
  private static final class InstanceHolder {
    private static final SettingAdminViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingAdminViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
