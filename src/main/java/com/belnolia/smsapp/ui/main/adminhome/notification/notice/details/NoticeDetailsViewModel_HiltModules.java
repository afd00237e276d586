/*
 * Registers NoticeDetailsViewModel with Hilt through two Dagger modules: BindsModule binds the
 * instance into a map of ViewModel under its fully qualified class name, and KeyModule contributes
 * that same name to a set of strings, so the two literals must match character for character.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NoticeDetailsViewModel_HiltModules {
  private NoticeDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.notification.notice.details.NoticeDetailsViewModel")
    public abstract ViewModel binds(NoticeDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.notification.notice.details.NoticeDetailsViewModel";
    }
  }
}
