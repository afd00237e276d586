/*
 * Provides the CapacityViewModel key string from KeyModule as a Dagger Factory. get() and the
 * static provide() both delegate to KeyModule.provide(), checking that the result is not null.
 * create() always returns one shared instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CapacityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CapacityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CapacityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom creates INSTANCE lazily on the first create() call, and the JVM's class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CapacityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CapacityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
