/*
 * Supplies the AdminLeaveViewModel key string to Dagger as a Factory<String>. Both get() and the
 * static provide() call KeyModule.provide() and reject a null result, and create() returns a
 * single shared instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminLeaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdminLeaveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdminLeaveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first create() call, so this single instance is made
     * lazily and thread-safely through JVM class initialisation.
     */
    private static final AdminLeaveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminLeaveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
