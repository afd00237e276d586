/*
 * Registers AttendanceViewModel under its fully qualified class name. BindsModule puts the view
 * model into a multibound map of ViewModel keyed by that name, and KeyModule adds the same name to
 * a multibound set of strings. The two literals are identical, so the set entry names exactly the
 * map key for this view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AttendanceViewModel_HiltModules {
  private AttendanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.attendance.AttendanceViewModel")
    public abstract ViewModel binds(AttendanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.adminhome.attendance.AttendanceViewModel";
    }
  }
}
