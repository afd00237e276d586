/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. get() and the static provide() both
 * return the class-name key, checked non-null by Preconditions. create() returns a single shared
 * instance that is held in a nested class and set up on its first use.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendSMSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendSMSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SendSMSViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SendSMSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendSMSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
