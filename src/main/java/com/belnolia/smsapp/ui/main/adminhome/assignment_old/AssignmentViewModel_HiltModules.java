/*
 * Registers AssignmentViewModel with Hilt. KeyModule contributes the fully qualified class name
 * into a string set, and BindsModule puts the view model into a map under that same string.
 * Renaming or moving the class therefore requires both literals to change together.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignment_old;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AssignmentViewModel_HiltModules {
  private AssignmentViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.assignment_old.AssignmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.assignment_old.AssignmentViewModel")
    public abstract ViewModel binds(AssignmentViewModel vm);
  }
}
