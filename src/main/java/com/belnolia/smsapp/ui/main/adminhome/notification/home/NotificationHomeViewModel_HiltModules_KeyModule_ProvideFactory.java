/*
 * Exposes KeyModule.provide as a Dagger Factory of String; get delegates to the static provide,
 * which passes the key through checkNotNullFromProvides so a null result raises an exception.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One stateless instance, built when InstanceHolder is first accessed.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
