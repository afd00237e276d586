/*
 * Registers CapacityViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule places the view model into a map of ViewModel, keyed by its fully qualified class
 * name. KeyModule adds that same name to a set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CapacityViewModel_HiltModules {
  private CapacityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo.CapacityViewModel")
    public abstract ViewModel binds(CapacityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the @StringKey in BindsModule, since both name the same
      // view model.
      return "com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo.CapacityViewModel";
    }
  }
}
