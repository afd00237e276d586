/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. Both get() and the static provide()
 * return the class-name key after Preconditions checks that it is non-null. create() hands out one
 * shared instance, which is built when the nested holder class is first used.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SMSReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SMSReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SMSReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SMSReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SMSReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
