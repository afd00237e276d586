/*
 * Supplies the FeeReportViewModel key string to Dagger as a Factory<String>. Both get() and the
 * static provide() call KeyModule.provide() and reject a null result, and create() returns one
 * shared instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeeReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeeReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeeReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This instance is built on the first create() call, when the holder class is initialised; JVM
     * class initialisation makes the creation lazy and thread-safe.
     */
    private static final FeeReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeeReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
