/*
 * Registers SendSMSViewModel with Hilt through two Dagger modules. BindsModule puts the view model
 * into a ViewModel map under its fully qualified class name, and KeyModule contributes the same
 * name to a set of string keys.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendSMSViewModel_HiltModules {
  private SendSMSViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms.SendSMSViewModel")
    public abstract ViewModel binds(SendSMSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This matches the StringKey on binds character for character, so the key set and the map
      // name the same entry.
      return "com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms.SendSMSViewModel";
    }
  }
}
