/*
 * Registers SyllabusViewModel with Hilt through two Dagger modules keyed by its fully qualified
 * class name. KeyModule adds that name to a set of strings, and BindsModule maps the same name to
 * the view model typed as ViewModel.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyllabusViewModel_HiltModules {
  private SyllabusViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the two entries would name different
      // classes.
      return "com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusViewModel")
    public abstract ViewModel binds(SyllabusViewModel vm);
  }
}
