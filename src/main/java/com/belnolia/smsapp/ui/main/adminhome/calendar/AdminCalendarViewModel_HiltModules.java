/*
 * Registers AdminCalendarViewModel under its fully qualified class name. BindsModule enters the
 * view model into a multibound map of ViewModel keyed by that name, and KeyModule contributes the
 * same name to a multibound set of strings. The two literals must stay identical, or the set will
 * name a key the map lacks.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdminCalendarViewModel_HiltModules {
  private AdminCalendarViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarViewModel")
    public abstract ViewModel binds(AdminCalendarViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarViewModel";
    }
  }
}
