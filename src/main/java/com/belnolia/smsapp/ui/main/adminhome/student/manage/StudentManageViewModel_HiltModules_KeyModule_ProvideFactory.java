/*
 * Exposes KeyModule's StudentManageViewModel name string as a Dagger Factory. get() and provide()
 * return the same string after checkNotNullFromProvides, which throws if it is null.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentManageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentManageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentManageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single shared factory only when create() first reads INSTANCE,
   * relying on class initialization.
   */
  private static final class InstanceHolder {
    private static final StudentManageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentManageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
