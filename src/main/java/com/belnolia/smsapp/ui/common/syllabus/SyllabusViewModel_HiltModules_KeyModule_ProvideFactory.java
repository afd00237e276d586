/*
 * Wraps KeyModule.provide as a Dagger Factory for the SyllabusViewModel key and fails if the
 * returned string is null. One instance, created lazily through the holder class the first time
 * create is called, serves every caller.
 */
package com.belnolia.smsapp.ui.common.syllabus;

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

  private static final class InstanceHolder {
    private static final SyllabusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyllabusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
