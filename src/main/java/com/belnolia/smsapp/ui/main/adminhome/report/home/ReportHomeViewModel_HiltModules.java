/*
 * Registers ReportHomeViewModel with Hilt through two Dagger modules. BindsModule binds the view
 * model into a ViewModel map under its fully qualified class name, and KeyModule adds the same
 * name to a set of string keys.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportHomeViewModel_HiltModules {
  private ReportHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.report.home.ReportHomeViewModel")
    public abstract ViewModel binds(ReportHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is identical to the StringKey on binds, which keeps the set entry and the map key in
      // step.
      return "com.belnolia.smsapp.ui.main.adminhome.report.home.ReportHomeViewModel";
    }
  }
}
