/*
 * Serves the TransportHomeViewModel key string as a Dagger Factory by calling KeyModule.provide. A
 * single factory object is held in a nested holder class, which the JVM loads on first use. Every
 * create() call returns that same instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransportHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransportHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so a single shared instance is enough for every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provide method returns null. Here that method returns a fixed literal, so the
    // check never fails.
    return Preconditions.checkNotNullFromProvides(TransportHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TransportHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransportHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
