/*
 * Declares two Dagger modules that register LedgerViewModel with Hilt: BindsModule puts the
 * instance into a map of ViewModel keyed by the class name, and KeyModule adds the same name to a
 * set of strings, so both literals must stay identical.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LedgerViewModel_HiltModules {
  private LedgerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel")
    public abstract ViewModel binds(LedgerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel";
    }
  }
}
