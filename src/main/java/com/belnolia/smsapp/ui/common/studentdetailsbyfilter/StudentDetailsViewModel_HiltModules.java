/*
 * Registers StudentDetailsViewModel in two Dagger multibindings. BindsModule maps the class-name
 * string to the view model as a ViewModel, and KeyModule contributes the same string to a set of
 * keys. The two literals must match exactly, or the set entry no longer names the map entry.
 */
package com.belnolia.smsapp.ui.common.studentdetailsbyfilter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StudentDetailsViewModel_HiltModules {
  private StudentDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is a literal copy of the class name, so it does not change if the class is
     * renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.common.studentdetailsbyfilter.StudentDetailsViewModel")
    public abstract ViewModel binds(StudentDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.common.studentdetailsbyfilter.StudentDetailsViewModel";
    }
  }
}
