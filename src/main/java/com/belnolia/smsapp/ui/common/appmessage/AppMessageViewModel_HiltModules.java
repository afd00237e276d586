/*
 * Registers AppMessageViewModel for Hilt's view-model lookup in two parts. KeyModule adds the
 * class's fully qualified name to a set of strings. BindsModule puts the injected
 * AppMessageViewModel into a map of ViewModel under that same string key.
 */
package com.belnolia.smsapp.ui.common.appmessage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppMessageViewModel_HiltModules {
  private AppMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same literal that KeyModule returns, so renaming or moving the class
     * means changing both strings together.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel")
    public abstract ViewModel binds(AppMessageViewModel viewModel);
  }
}
