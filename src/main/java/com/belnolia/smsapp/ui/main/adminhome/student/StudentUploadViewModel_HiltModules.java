/*
 * Registers StudentUploadViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the view model into a string-keyed ViewModel map, and KeyModule contributes the same name
 * to a key set.
 */
package com.belnolia.smsapp.ui.main.adminhome.student;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StudentUploadViewModel_HiltModules {
  private StudentUploadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.student.StudentUploadViewModel")
    public abstract ViewModel binds(StudentUploadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey on binds character for character, otherwise the key set names
      // an entry the map does not hold.
      return "com.belnolia.smsapp.ui.main.adminhome.student.StudentUploadViewModel";
    }
  }
}
