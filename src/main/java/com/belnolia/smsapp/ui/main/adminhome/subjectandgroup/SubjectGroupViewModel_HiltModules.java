/*
 * Registers SubjectGroupViewModel with Hilt through two Dagger modules keyed by its fully
 * qualified class name. KeyModule adds that name to a set of strings, and BindsModule maps the
 * same name to the view model typed as ViewModel.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubjectGroupViewModel_HiltModules {
  private SubjectGroupViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule exactly, so the set entry and the map entry refer
      // to one class.
      return "com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.SubjectGroupViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.SubjectGroupViewModel")
    public abstract ViewModel binds(SubjectGroupViewModel vm);
  }
}
