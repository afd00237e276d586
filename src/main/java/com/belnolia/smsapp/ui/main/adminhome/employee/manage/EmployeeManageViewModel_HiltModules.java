/*
 * Registers EmployeeManageViewModel with Dagger multibindings. BindsModule adds the injected
 * instance to a map of ViewModel keyed by its fully qualified class name. KeyModule contributes
 * that same name to a set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.manage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EmployeeManageViewModel_HiltModules {
  /**
   * Not instantiable; it only groups the two nested modules.
   */
  private EmployeeManageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.employee.manage.EmployeeManageViewModel")
    public abstract ViewModel binds(EmployeeManageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Equal to BindsModule's StringKey, so this set entry names a key present in the map.
      return "com.belnolia.smsapp.ui.main.adminhome.employee.manage.EmployeeManageViewModel";
    }
  }
}
