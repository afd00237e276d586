/*
 * Registers QRAttendanceHomeViewModel with two Dagger multibindings. BindsModule places the view
 * model into a String-keyed map of ViewModel. KeyModule contributes the same key string to a set
 * of strings.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QRAttendanceHomeViewModel_HiltModules {
  private QRAttendanceHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the class's fully qualified name and has to match the string in KeyModule.provide
     * exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.qrattendencehome.QRAttendanceHomeViewModel")
    public abstract ViewModel binds(QRAttendanceHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.main.qrattendencehome.QRAttendanceHomeViewModel";
    }
  }
}
