/*
 * Registers TimeTableViewModel with Hilt through two Dagger modules that share one string key, the
 * class's fully qualified name. BindsModule puts the view model into a map of ViewModel under that
 * key. KeyModule adds the same string to a set of strings. The two literals are identical, so a
 * change to one has to be copied to the other.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TimeTableViewModel_HiltModules {
  private TimeTableViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.timetable.TimeTableViewModel")
    public abstract ViewModel binds(TimeTableViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.timetable.TimeTableViewModel";
    }
  }
}
