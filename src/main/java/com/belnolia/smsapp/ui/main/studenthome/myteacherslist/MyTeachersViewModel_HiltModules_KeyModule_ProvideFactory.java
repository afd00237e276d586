/*
 * Supplies the teachers-list view model's key string as a Dagger Factory. Both get() and provide()
 * return KeyModule.provide() after a not-null check.
 */
package com.belnolia.smsapp.ui.main.studenthome.myteacherslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTeachersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyTeachersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same stateless instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyTeachersViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, on the first access through create().
   */
  private static final class InstanceHolder {
    private static final MyTeachersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTeachersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
