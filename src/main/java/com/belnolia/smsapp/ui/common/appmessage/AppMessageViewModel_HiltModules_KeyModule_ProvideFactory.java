/*
 * Supplies KeyModule's class-name string as a Dagger Factory. Both get() and the static provide()
 * delegate to KeyModule.provide() through checkNotNullFromProvides, which throws if null comes
 * back. create() hands out one stateless shared instance.
 */
package com.belnolia.smsapp.ui.common.appmessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppMessageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE the first time InstanceHolder is touched, with class-initialisation
   * thread safety.
   */
  private static final class InstanceHolder {
    private static final AppMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
