/*
 * Registers HighLightViewModel with Hilt through two Dagger modules keyed by the class's fully
 * qualified name. BindsModule places the view model into a map of ViewModel under that string.
 * KeyModule contributes the same string to a set of keys. Both literals match exactly, so renaming
 * or moving the class means changing both.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HighLightViewModel_HiltModules {
  private HighLightViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete type to ViewModel without a factory body; Dagger builds the instance
     * through HighLightViewModel_Factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.todayhighlight.HighLightViewModel")
    public abstract ViewModel binds(HighLightViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this key to a set, so other view models can contribute their own keys alongside it.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.todayhighlight.HighLightViewModel";
    }
  }
}
