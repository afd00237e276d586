/*
 * Hands out the TimeTableViewModel key string as a Dagger Factory by calling KeyModule.provide.
 * One shared factory lives in a nested holder class, which the JVM loads on first use, so every
 * create() call returns that same object.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable;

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
    // checkNotNullFromProvides throws if the provide method returns null. Here the method returns
    // a constant literal, so the check passes.
    return Preconditions.checkNotNullFromProvides(TimeTableViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TimeTableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeTableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
