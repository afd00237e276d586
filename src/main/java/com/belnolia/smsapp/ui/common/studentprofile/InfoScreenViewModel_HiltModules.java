/*
 * Registers InfoScreenViewModel with Hilt. BindsModule adds it to the multibound map of ViewModel
 * bindings under its fully qualified class name, and KeyModule adds that same name to a set of
 * keys. The two strings must stay identical so the map and the set agree.
 */
package com.belnolia.smsapp.ui.common.studentprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfoScreenViewModel_HiltModules {
  private InfoScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.common.studentprofile.InfoScreenViewModel")
    public abstract ViewModel binds(InfoScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.common.studentprofile.InfoScreenViewModel";
    }
  }
}
