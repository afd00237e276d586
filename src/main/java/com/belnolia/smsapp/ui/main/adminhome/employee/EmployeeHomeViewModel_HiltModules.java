/*
 * Registers EmployeeHomeViewModel under its fully qualified class name. BindsModule inserts the
 * view model into a multibound map of ViewModel keyed by that name, and KeyModule contributes the
 * same name to a multibound set of strings. Renaming one literal without the other breaks that
 * match.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EmployeeHomeViewModel_HiltModules {
  private EmployeeHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel")
    public abstract ViewModel binds(EmployeeHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel";
    }
  }
}
