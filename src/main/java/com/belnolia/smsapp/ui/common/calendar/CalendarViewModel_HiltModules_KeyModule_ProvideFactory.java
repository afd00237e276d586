/*
 * Wraps CalendarViewModel's KeyModule string as a Dagger Factory. get() and provide() both route
 * through checkNotNullFromProvides, so a null from the module throws. create() always returns one
 * shared, stateless instance.
 */
package com.belnolia.smsapp.ui.common.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CalendarViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily on the first access to this holder class.
   */
  private static final class InstanceHolder {
    private static final CalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
