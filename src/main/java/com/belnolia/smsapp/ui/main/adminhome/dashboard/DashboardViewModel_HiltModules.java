/*
 * Registers DashboardViewModel under its fully qualified class name. BindsModule places the view
 * model into a multibound map of ViewModel keyed by that name, and KeyModule adds the same name to
 * a multibound set of strings. Both literals must match for the set entry to correspond to the map
 * key.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel";
    }
  }
}
