/*
 * Registers TransportHomeViewModel with Hilt through two Dagger modules that share the class's
 * fully qualified name as a key. BindsModule maps that string to the view model in a map of
 * ViewModel. KeyModule adds the same string to a set of keys. The literals must stay equal for the
 * two entries to match.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TransportHomeViewModel_HiltModules {
  private TransportHomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel map entry; no object is created here.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.transport.home.TransportHomeViewModel")
    public abstract ViewModel binds(TransportHomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.transport.home.TransportHomeViewModel";
    }
  }
}
