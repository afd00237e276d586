/*
 * Supplies KeyModule's class-name string as a Dagger Factory. Both get() and provide() delegate to
 * KeyModule.provide(). create() always returns the single instance kept in a lazily initialized
 * holder class.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterByClassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilterByClassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method yields null, so the key set never gains a null entry.
    return Preconditions.checkNotNullFromProvides(FilterByClassViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FilterByClassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterByClassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
