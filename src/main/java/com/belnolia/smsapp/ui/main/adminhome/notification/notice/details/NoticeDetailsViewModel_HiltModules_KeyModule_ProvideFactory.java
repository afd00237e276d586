/*
 * Adapts KeyModule.provide into a Dagger Factory of String: both get and the static provide return
 * the NoticeDetailsViewModel key, and checkNotNullFromProvides turns a null result into an
 * exception.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory has no state, so one instance from InstanceHolder serves all callers.
   */
  public static NoticeDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NoticeDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NoticeDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoticeDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
