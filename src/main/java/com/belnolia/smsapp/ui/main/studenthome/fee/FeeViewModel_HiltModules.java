/*
 * Registers FeeViewModel with Hilt. KeyModule adds the class's full name to a set of strings.
 * BindsModule places the view model into a ViewModel map under that same string key. The key used
 * in both places must stay identical.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeeViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the nested modules.
   */
  private FeeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel")
    public abstract ViewModel binds(FeeViewModel vm);
  }
}
