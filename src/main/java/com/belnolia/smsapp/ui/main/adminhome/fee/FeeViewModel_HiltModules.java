/*
 * Registers FeeViewModel with Dagger multibindings. BindsModule adds the injected instance to a
 * map of ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set
 * of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FeeViewModel_HiltModules {
  /**
   * Not instantiable; it only groups the nested modules.
   */
  private FeeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel")
    public abstract ViewModel binds(FeeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to BindsModule's StringKey, so the set entry names the map entry.
      return "com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel";
    }
  }
}
