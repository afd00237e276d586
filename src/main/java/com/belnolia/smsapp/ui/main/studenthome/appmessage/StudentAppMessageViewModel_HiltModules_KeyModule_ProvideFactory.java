/*
 * Wraps KeyModule.provide as a Factory of String. create() hands back a single shared instance
 * held in InstanceHolder and built when that class is first used. provide() routes the key through
 * Preconditions.checkNotNullFromProvides, so a null result throws instead of being returned.
 */
package com.belnolia.smsapp.ui.main.studenthome.appmessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentAppMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentAppMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentAppMessageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudentAppMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentAppMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
