/*
 * Registers AdminNoticeViewModel with Hilt via two Dagger modules: BindsModule maps the instance
 * as a ViewModel under its fully qualified class name, while KeyModule adds that same name to a
 * set of strings. Changing one literal without the other would leave the map key and set entry out
 * of step.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdminNoticeViewModel_HiltModules {
  private AdminNoticeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel")
    public abstract ViewModel binds(AdminNoticeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel";
    }
  }
}
