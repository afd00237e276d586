/*
 * Supplies the StudentDetailsViewModel key string from KeyModule.provide() as a Factory. create()
 * hands out one shared instance, and provide() passes the string through checkNotNullFromProvides.
 */
package com.belnolia.smsapp.ui.common.studentdetailsbyfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialised only on the first read of INSTANCE, so the singleton is built
   * lazily and just once.
   */
  private static final class InstanceHolder {
    private static final StudentDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
