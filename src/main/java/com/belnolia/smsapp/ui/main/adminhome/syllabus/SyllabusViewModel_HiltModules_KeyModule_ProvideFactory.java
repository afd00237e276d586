/*
 * Exposes KeyModule's SyllabusViewModel name string as a Dagger Factory. get() and provide()
 * return it after checkNotNullFromProvides, which throws on null.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyllabusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SyllabusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SyllabusViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single shared factory is created only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SyllabusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyllabusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
