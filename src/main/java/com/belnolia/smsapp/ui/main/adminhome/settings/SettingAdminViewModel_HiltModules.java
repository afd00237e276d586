/*
 * Registers SettingAdminViewModel with Hilt's view model support through two Dagger modules, both
 * keyed by the class's fully qualified name. BindsModule puts the view model into a map of
 * ViewModel under that string key. KeyModule adds the same string to a set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingAdminViewModel_HiltModules {
  private SettingAdminViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel")
    public abstract ViewModel binds(SettingAdminViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This returns the same literal that BindsModule uses as its map key.
      return "com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel";
    }
  }
}
