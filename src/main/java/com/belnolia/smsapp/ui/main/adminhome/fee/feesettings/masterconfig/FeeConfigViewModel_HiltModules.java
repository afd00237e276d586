/*
 * Makes FeeConfigViewModel findable by Hilt's view model lookup. BindsModule puts the view model
 * into a ViewModel map under its fully qualified class name, and KeyModule contributes the same
 * name to a set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({"deprecation",
    "nullness:initialization.field.uninitialized"})
public final class FeeConfigViewModel_HiltModules {
  private FeeConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string in KeyModule.provide() character for character; renaming
     * or moving the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig.FeeConfigViewModel")
    public abstract ViewModel binds(FeeConfigViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig.FeeConfigViewModel"; }
  }
}
