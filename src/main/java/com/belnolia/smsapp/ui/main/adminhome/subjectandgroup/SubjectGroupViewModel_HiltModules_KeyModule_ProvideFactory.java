/*
 * Exposes KeyModule's SubjectGroupViewModel name string as a Dagger Factory. get() and provide()
 * return it after checkNotNullFromProvides, which throws if the string is null.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubjectGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubjectGroupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the single shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SubjectGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubjectGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
