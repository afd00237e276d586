/*
 * Presents KeyModule.provide as a Factory of String. create() returns one shared instance, which
 * the JVM creates the first time InstanceHolder is used. provide() checks the returned key with
 * Preconditions.checkNotNullFromProvides, which throws on null.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentsAssignmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentsAssignmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentsAssignmentsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudentsAssignmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentsAssignmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
