/*
 * Registers SchoolinfoViewModel with Hilt under its fully qualified class name. BindsModule maps
 * that name to the view model in a string-keyed map of ViewModel bindings, and KeyModule adds the
 * same name to a set of keys.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SchoolinfoViewModel_HiltModules {
  private SchoolinfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo.SchoolinfoViewModel")
    public abstract ViewModel binds(SchoolinfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, so that the name in the key set points at an
      // existing map entry.
      return "com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo.SchoolinfoViewModel";
    }
  }
}
