/*
 * Exposes the ClassSectionViewModel key string from KeyModule as a Dagger Factory. Both get() and
 * the static provide() return KeyModule.provide() after a null check. create() always returns one
 * shared instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.classsection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(ClassSectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClassSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassSectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
