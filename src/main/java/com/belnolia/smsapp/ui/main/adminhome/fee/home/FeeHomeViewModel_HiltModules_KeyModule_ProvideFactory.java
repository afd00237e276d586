/*
 * Supplies the FeeHomeViewModel key string to Dagger as a Factory<String>. Both get() and the
 * static provide() call KeyModule.provide() and reject a null result, and create() returns one
 * shared instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeeHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeeHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeeHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first call to create(), so the single instance is
     * built lazily, and JVM class initialisation makes that thread-safe.
     */
    private static final FeeHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeeHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
