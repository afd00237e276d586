/*
 * Registers ActivityViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the injected instance into a map of ViewModel keyed by the class's full name,
 * and KeyModule adds that name to a set of strings.
 */
package com.belnolia.smsapp.ui.main.studenthome.todayactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivityViewModel_HiltModules {
  private ActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.studenthome.todayactivity.ActivityViewModel")
    public abstract ViewModel binds(ActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey on binds exactly, so both entries name the same class.
      return "com.belnolia.smsapp.ui.main.studenthome.todayactivity.ActivityViewModel";
    }
  }
}
