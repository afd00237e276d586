/*
 * Registers ClassSectionViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule adds the view model to a map of ViewModel, keyed by its fully qualified class name.
 * KeyModule contributes the same name to a set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.classsection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClassSectionViewModel_HiltModules {
  private ClassSectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.settings.classsection.ClassSectionViewModel")
    public abstract ViewModel binds(ClassSectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.settings.classsection.ClassSectionViewModel";
    }
  }
}
