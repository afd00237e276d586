/*
 * Registers CalendarViewModel_Old for Hilt's view-model lookup. KeyModule contributes its fully
 * qualified name to a string set, and BindsModule maps that name to the injected instance as a
 * ViewModel.
 */
package com.belnolia.smsapp.ui.common.calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalendarViewModel_Old_HiltModules {
  private CalendarViewModel_Old_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.common.calendar.CalendarViewModel_Old";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string differs from CalendarViewModel's, so the two calendar view models occupy
     * separate map entries. It must match KeyModule's literal exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.common.calendar.CalendarViewModel_Old")
    public abstract ViewModel binds(CalendarViewModel_Old viewModel);
  }
}
