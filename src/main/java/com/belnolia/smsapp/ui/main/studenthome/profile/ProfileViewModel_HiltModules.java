/*
 * Registers ProfileViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the injected instance into a map of ViewModel keyed by the class's full name, and KeyModule
 * adds that same name to a set of strings.
 */
package com.belnolia.smsapp.ui.main.studenthome.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.studenthome.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey on binds character for character, so the set entry and
      // the map key name the same class.
      return "com.belnolia.smsapp.ui.main.studenthome.profile.ProfileViewModel";
    }
  }
}
