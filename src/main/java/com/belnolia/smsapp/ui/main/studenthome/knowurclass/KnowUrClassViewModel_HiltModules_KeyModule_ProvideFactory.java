/*
 * Supplies the class-knowledge view model's key string as a Dagger Factory. get() and provide()
 * return KeyModule.provide() after a not-null check.
 */
package com.belnolia.smsapp.ui.main.studenthome.knowurclass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowUrClassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KnowUrClassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back one shared stateless instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KnowUrClassViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE lazily and only once, on the first use through create().
   */
  private static final class InstanceHolder {
    private static final KnowUrClassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KnowUrClassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
