/*
 * Registers KnowUrClassViewModel with Hilt. KeyModule contributes the class's full name to a set
 * of strings. BindsModule maps that same string to the view model in a ViewModel map. The two key
 * strings must stay equal.
 */
package com.belnolia.smsapp.ui.main.studenthome.knowurclass;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KnowUrClassViewModel_HiltModules {
  /**
   * Private constructor, because the class only holds the two nested modules.
   */
  private KnowUrClassViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.studenthome.knowurclass.KnowUrClassViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.studenthome.knowurclass.KnowUrClassViewModel")
    public abstract ViewModel binds(KnowUrClassViewModel vm);
  }
}
