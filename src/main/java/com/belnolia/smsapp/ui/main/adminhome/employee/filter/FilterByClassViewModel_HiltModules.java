/*
 * Registers FilterByClassViewModel with Dagger multibindings. BindsModule adds the injected
 * instance to a map of ViewModel keyed by its fully qualified class name. KeyModule contributes
 * the same name to a set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FilterByClassViewModel_HiltModules {
  /**
   * Not instantiable; it only groups the two nested modules.
   */
  private FilterByClassViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.employee.filter.FilterByClassViewModel")
    public abstract ViewModel binds(FilterByClassViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey in BindsModule exactly, so the name in the set corresponds to a map
      // key.
      return "com.belnolia.smsapp.ui.main.adminhome.employee.filter.FilterByClassViewModel";
    }
  }
}
