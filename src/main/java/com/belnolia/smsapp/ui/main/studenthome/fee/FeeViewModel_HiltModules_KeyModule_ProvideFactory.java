/*
 * Supplies the fee view model's key string as a Dagger Factory. Both get() and provide() return
 * KeyModule.provide() after a not-null check.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance. It is stateless, so sharing it has no effect on results.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once, the first time create() touches this holder.
   */
  private static final class InstanceHolder {
    private static final FeeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
