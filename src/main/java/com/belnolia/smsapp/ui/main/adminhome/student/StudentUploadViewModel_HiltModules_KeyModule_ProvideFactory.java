/*
 * Supplies the StudentUploadViewModel key string to Dagger. get forwards to provide, which calls
 * KeyModule.provide and throws through checkNotNullFromProvides on a null result; create returns
 * one shared instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.student;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentUploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentUploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentUploadViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first create call, even if several
   * threads call it together.
   */
  private static final class InstanceHolder {
    private static final StudentUploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentUploadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
