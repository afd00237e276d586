/*
 * Supplies the StudentEnrollViewModel key string to Dagger. get forwards to provide, which calls
 * KeyModule.provide and throws through checkNotNullFromProvides if that returns null; create
 * returns one shared instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentEnrollViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentEnrollViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentEnrollViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holding INSTANCE in a nested class defers its creation to the first create call, and JVM class
   * initialization guarantees it happens once.
   */
  private static final class InstanceHolder {
    private static final StudentEnrollViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentEnrollViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
