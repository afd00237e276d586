/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. get() and the static provide() both
 * return the key after Preconditions rejects null. create() always returns the one instance held
 * in InstanceHolder, which is initialized when that nested class is first loaded.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SMSTemplateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SMSTemplateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SMSTemplateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SMSTemplateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SMSTemplateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
