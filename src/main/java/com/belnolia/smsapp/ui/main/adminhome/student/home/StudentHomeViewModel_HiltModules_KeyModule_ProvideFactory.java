/*
 * Supplies the StudentHomeViewModel key string to Dagger. get delegates to provide, which calls
 * KeyModule.provide and throws through checkNotNullFromProvides on null; create hands out one
 * shared instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentHomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder makes the JVM build INSTANCE once, lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final StudentHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
