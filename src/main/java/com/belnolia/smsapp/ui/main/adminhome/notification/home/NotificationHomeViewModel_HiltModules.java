/*
 * Registers NotificationHomeViewModel with Hilt through two Dagger modules: BindsModule binds the
 * instance into a String-keyed map of ViewModel, and KeyModule contributes the same fully
 * qualified name to a set of strings. The two literals must stay identical for the entries to line
 * up.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationHomeViewModel_HiltModules {
  private NotificationHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.notification.home.NotificationHomeViewModel")
    public abstract ViewModel binds(NotificationHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.notification.home.NotificationHomeViewModel";
    }
  }
}
