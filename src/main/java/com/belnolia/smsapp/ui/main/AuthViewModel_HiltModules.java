/*
 * Registers AuthViewModel with Hilt's view model lookup. KeyModule adds the class name to a set of
 * keys, and BindsModule maps the same string to the view model. Both string literals must match
 * exactly for the lookup to find it.
 */
package com.belnolia.smsapp.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.AuthViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }
}
