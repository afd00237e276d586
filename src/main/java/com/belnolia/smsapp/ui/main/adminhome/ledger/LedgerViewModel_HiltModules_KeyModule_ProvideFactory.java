/*
 * Wraps KeyModule.provide as a Dagger Factory of String: get and the static provide both return
 * the LedgerViewModel key, after checkNotNullFromProvides rejects a null result with an exception.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LedgerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared instance, built on first use when InstanceHolder is loaded.
   */
  public static LedgerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LedgerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LedgerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LedgerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
