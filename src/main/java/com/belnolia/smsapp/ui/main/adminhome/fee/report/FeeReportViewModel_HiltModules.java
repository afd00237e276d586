/*
 * Registers FeeReportViewModel with Hilt through two Dagger modules. BindsModule adds the instance
 * to a multibound map of ViewModel, keyed by its fully qualified class name. KeyModule adds that
 * same name to a multibound set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeeReportViewModel_HiltModules {
  private FeeReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel")
    public abstract ViewModel binds(FeeReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string equals the @StringKey on BindsModule.binds, so the set entry and the map key
      // refer to the same view model.
      return "com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel";
    }
  }
}
