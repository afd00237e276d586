/*
 * Provides the FeePreviewViewModel key string through Dagger's Factory interface. create() returns
 * a single shared instance, and get() and the static provide() both delegate to
 * KeyModule.provide() with a non-null check.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeePreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeePreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeePreviewViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is loaded only on first use, so INSTANCE is built lazily when create() is
  // first called.
  private static final class InstanceHolder {
    private static final FeePreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeePreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
