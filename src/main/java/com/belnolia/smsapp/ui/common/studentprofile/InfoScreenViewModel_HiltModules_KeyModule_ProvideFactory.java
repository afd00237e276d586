/*
 * Exposes the InfoScreenViewModel key string to Dagger as a Factory by delegating to
 * KeyModule.provide and rejecting a null result. create always returns one shared instance, which
 * the nested holder class builds lazily on first use.
 */
package com.belnolia.smsapp.ui.common.studentprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InfoScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InfoScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InfoScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
