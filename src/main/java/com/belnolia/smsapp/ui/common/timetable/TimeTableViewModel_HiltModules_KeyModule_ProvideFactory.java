/*
 * Supplies the TimeTableViewModel key to Dagger by calling KeyModule.provide and throwing if the
 * result is null. create hands out a single lazily built instance from the holder class instead of
 * making new factories.
 */
package com.belnolia.smsapp.ui.common.timetable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeTableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeTableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TimeTableViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TimeTableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeTableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
