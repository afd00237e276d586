/*
 * Supplies the String from NotificationViewModel_HiltModules.KeyModule.provide(), rejecting null;
 * having no fields, the factory is shared, and create() returns the one held instance.
 */
package com.belnolia.smsapp.ui.common.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, so the JVM builds it
   * lazily, once.
   */
  private static final class InstanceHolder {
    private static final NotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
