/*
 * Supplies the FeeStructureViewModel key string as a Dagger Factory. create() always hands back
 * one shared instance, and get() and the static provide() both return KeyModule.provide(),
 * rejecting a null value.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeeStructureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeeStructureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeeStructureViewModel_HiltModules.KeyModule.provide());
  }

  // Holding INSTANCE in a nested class means it is created only when create() first reads it.
  private static final class InstanceHolder {
    private static final FeeStructureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeeStructureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
