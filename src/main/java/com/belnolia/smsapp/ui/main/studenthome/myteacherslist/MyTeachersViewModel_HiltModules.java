/*
 * Registers MyTeachersViewModel with Hilt. KeyModule adds the class's full name to a set of
 * strings. BindsModule puts the view model into a ViewModel map under that same string key. Both
 * strings must match for the key to resolve to this view model.
 */
package com.belnolia.smsapp.ui.main.studenthome.myteacherslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyTeachersViewModel_HiltModules {
  /**
   * Private constructor, because the class is only a holder for the two modules.
   */
  private MyTeachersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.studenthome.myteacherslist.MyTeachersViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.studenthome.myteacherslist.MyTeachersViewModel")
    public abstract ViewModel binds(MyTeachersViewModel vm);
  }
}
