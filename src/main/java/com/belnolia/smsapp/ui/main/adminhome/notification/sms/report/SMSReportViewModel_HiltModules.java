/*
 * Registers SMSReportViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule places the view model in a map of ViewModel under its fully qualified class name,
 * and KeyModule adds that same name to a set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SMSReportViewModel_HiltModules {
  private SMSReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.notification.sms.report.SMSReportViewModel")
    public abstract ViewModel binds(SMSReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the StringKey on binds, so the set entry and the map key refer
      // to one view model.
      return "com.belnolia.smsapp.ui.main.adminhome.notification.sms.report.SMSReportViewModel";
    }
  }
}
