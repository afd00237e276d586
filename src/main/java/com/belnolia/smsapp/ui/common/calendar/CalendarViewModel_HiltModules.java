/*
 * Registers CalendarViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to a string set, and BindsModule maps that same name to the injected
 * CalendarViewModel as a ViewModel.
 */
package com.belnolia.smsapp.ui.common.calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalendarViewModel_HiltModules {
  private CalendarViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.common.calendar.CalendarViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule provides. Renaming the class means
     * updating both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.common.calendar.CalendarViewModel")
    public abstract ViewModel binds(CalendarViewModel viewModel);
  }
}
