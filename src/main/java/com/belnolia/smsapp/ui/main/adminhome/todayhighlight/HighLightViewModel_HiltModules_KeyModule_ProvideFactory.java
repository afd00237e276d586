/*
 * Exposes the HighLightViewModel key string as a Dagger Factory by calling KeyModule.provide. The
 * single shared factory sits in a nested holder class that the JVM loads on first use, so every
 * create() call returns that same instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HighLightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HighLightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provide method returns null. Here it returns a constant literal, so the check
    // always passes.
    return Preconditions.checkNotNullFromProvides(HighLightViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HighLightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HighLightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
