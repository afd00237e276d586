/*
 * Registers DashBoardViewModel with Hilt in two parts. KeyModule adds the class's full name to a
 * set of strings. BindsModule puts the view model into a ViewModel map under that same string key.
 * The two strings must stay identical.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashBoardViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the two nested modules.
   */
  private DashBoardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel")
    public abstract ViewModel binds(DashBoardViewModel vm);
  }
}
