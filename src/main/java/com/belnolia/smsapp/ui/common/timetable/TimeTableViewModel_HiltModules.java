/*
 * Hooks TimeTableViewModel into Hilt. BindsModule puts it into the ViewModel map keyed by its
 * fully qualified class name, and KeyModule contributes that same string to the key set, so both
 * places must keep the name spelled identically.
 */
package com.belnolia.smsapp.ui.common.timetable;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TimeTableViewModel_HiltModules {
  private TimeTableViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.common.timetable.TimeTableViewModel")
    public abstract ViewModel binds(TimeTableViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.common.timetable.TimeTableViewModel";
    }
  }
}
