/*
 * Registers ProfileViewModel with two Dagger multibindings. BindsModule adds the view model to a
 * String-keyed map of ViewModel. KeyModule adds the same key string to a set of strings.
 */
package com.belnolia.smsapp.ui.main.employeehome.studentprofile;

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

    /**
     * The map key is the view model's fully qualified class name, the same text KeyModule.provide
     * returns; the two must stay identical if either is edited.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.employeehome.studentprofile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.employeehome.studentprofile.ProfileViewModel";
    }
  }
}
