/*
 * Registers EmployeeDashboardViewModel with Hilt. BindsModule binds the instance into a ViewModel
 * map under its fully qualified class name, and KeyModule contributes that same name to a string
 * set.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EmployeeDashboardViewModel_HiltModules {
  private EmployeeDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel")
    public abstract ViewModel binds(EmployeeDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on binds so both entries name the same class; changing one
      // alone would split them.
      return "com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel";
    }
  }
}
