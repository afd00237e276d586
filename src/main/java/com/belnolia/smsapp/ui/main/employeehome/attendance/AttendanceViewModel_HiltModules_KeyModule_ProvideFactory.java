/*
 * Supplies the AttendanceViewModel key string to Dagger through one shared factory object,
 * delegating to KeyModule.provide and throwing if that returns null.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttendanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AttendanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AttendanceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created only when create() first touches this holder, relying on JVM class
   * initialisation to build it once.
   */
  private static final class InstanceHolder {
    private static final AttendanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttendanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
