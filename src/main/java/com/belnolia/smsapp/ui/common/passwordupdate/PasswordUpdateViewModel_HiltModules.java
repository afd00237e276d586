/*
 * Registers PasswordUpdateViewModel in two Dagger multibindings. BindsModule maps the class-name
 * string to the view model as a ViewModel, and KeyModule adds the same string to a set of keys.
 * The two literals must stay equal so that the set entry names the map entry.
 */
package com.belnolia.smsapp.ui.common.passwordupdate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PasswordUpdateViewModel_HiltModules {
  private PasswordUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name written as a literal, so it does not follow the
     * class if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel")
    public abstract ViewModel binds(PasswordUpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel";
    }
  }
}
