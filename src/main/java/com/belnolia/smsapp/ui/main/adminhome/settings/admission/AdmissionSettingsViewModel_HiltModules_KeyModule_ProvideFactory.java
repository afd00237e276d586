/*
 * Exposes the AdmissionSettingsViewModel key string from KeyModule as a Dagger Factory. get() and
 * the static provide() both return KeyModule.provide() after a null check. create() always hands
 * back one shared instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.admission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdmissionSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdmissionSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdmissionSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating INSTANCE until create() first runs, and the JVM makes that
   * initialization thread-safe.
   */
  private static final class InstanceHolder {
    private static final AdmissionSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdmissionSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
