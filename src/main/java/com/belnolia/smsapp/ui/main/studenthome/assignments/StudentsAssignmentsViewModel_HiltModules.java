/*
 * Registers StudentsAssignmentsViewModel with two Dagger multibindings. BindsModule puts the view
 * model into a String-keyed map of ViewModel. KeyModule contributes the identical key string to a
 * set of strings.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StudentsAssignmentsViewModel_HiltModules {
  private StudentsAssignmentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name, and it must match the string KeyModule.provide
     * returns exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.studenthome.assignments.StudentsAssignmentsViewModel")
    public abstract ViewModel binds(StudentsAssignmentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.studenthome.assignments.StudentsAssignmentsViewModel";
    }
  }
}
