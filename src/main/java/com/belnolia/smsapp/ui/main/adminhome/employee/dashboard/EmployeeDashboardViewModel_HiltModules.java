/*
 * Registers EmployeeDashboardViewModel with Dagger multibindings. BindsModule puts the injected
 * instance into a map of ViewModel keyed by the class's fully qualified name. KeyModule adds that
 * same name to a set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EmployeeDashboardViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated; it only groups the
   * two modules.
   */
  private EmployeeDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.employee.dashboard.EmployeeDashboardViewModel")
    public abstract ViewModel binds(EmployeeDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal equals the StringKey in BindsModule, so the set entry names the map entry.
      return "com.belnolia.smsapp.ui.main.adminhome.employee.dashboard.EmployeeDashboardViewModel";
    }
  }
}
