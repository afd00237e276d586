/*
 * Makes KeyModule.provide available as a Dagger Factory of String; get forwards to the static
 * provide, which runs the key through checkNotNullFromProvides so a null throws instead of
 * entering the set.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminNoticeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single lazily built instance.
   */
  public static AdminNoticeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdminNoticeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AdminNoticeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminNoticeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
