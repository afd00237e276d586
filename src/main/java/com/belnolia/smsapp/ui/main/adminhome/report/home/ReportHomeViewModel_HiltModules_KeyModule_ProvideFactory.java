/*
 * Turns KeyModule.provide() into a Dagger Factory of String. get() and the static provide() both
 * return the class-name key, which Preconditions checks is non-null. create() returns one shared
 * instance, built the first time the InstanceHolder class is used.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReportHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
