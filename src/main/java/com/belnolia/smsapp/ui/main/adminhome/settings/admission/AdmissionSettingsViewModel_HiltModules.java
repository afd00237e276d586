/*
 * Registers AdmissionSettingsViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule adds the view model to a map of ViewModel, keyed by its fully qualified class name.
 * KeyModule contributes that same name to a set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.admission;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdmissionSettingsViewModel_HiltModules {
  private AdmissionSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the concrete type to ViewModel lets the map hold it without a provider method.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.settings.admission.AdmissionSettingsViewModel")
    public abstract ViewModel binds(AdmissionSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.settings.admission.AdmissionSettingsViewModel";
    }
  }
}
