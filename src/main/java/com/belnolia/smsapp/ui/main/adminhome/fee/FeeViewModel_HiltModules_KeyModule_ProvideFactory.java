/*
 * Supplies KeyModule's class-name string as a Dagger Factory. Both get() and provide() delegate to
 * KeyModule.provide(). create() returns one shared instance from a lazily initialized holder.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(FeeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FeeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
