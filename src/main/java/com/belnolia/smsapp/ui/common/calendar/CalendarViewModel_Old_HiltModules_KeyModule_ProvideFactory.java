/*
 * Exposes CalendarViewModel_Old's KeyModule string as a Dagger Factory. get() and provide() both
 * pass it through checkNotNullFromProvides, which throws on null. create() returns a single shared
 * instance.
 */
package com.belnolia.smsapp.ui.common.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarViewModel_Old_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CalendarViewModel_Old_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CalendarViewModel_Old_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily initialised by the JVM on the first access to InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final CalendarViewModel_Old_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarViewModel_Old_HiltModules_KeyModule_ProvideFactory();
  }
}
