/*
 * Registers SMSTemplateViewModel with Hilt through two Dagger modules. BindsModule maps the view
 * model into the ViewModel map under its fully qualified class name, and KeyModule adds that name
 * to a set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SMSTemplateViewModel_HiltModules {
  private SMSTemplateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplateViewModel")
    public abstract ViewModel binds(SMSTemplateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on binds, so the set entry and the map key point to
      // one view model.
      return "com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplateViewModel";
    }
  }
}
