/*
 * Dagger factory for the Ledger interface. get() resolves a LedgerImpl, passes it to
 * AppModule.getLedgerRepo, and returns the non-null result.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.ledger.Ledger;
import com.belnolia.smsapp.data.repo.ledger.LedgerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetLedgerRepoFactory implements Factory<Ledger> {
  private final AppModule module;

  private final Provider<LedgerImpl> implProvider;

  public AppModule_GetLedgerRepoFactory(AppModule module, Provider<LedgerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Ledger get() {
    return getLedgerRepo(module, implProvider.get());
  }

  public static AppModule_GetLedgerRepoFactory create(AppModule module,
      Provider<LedgerImpl> implProvider) {
    return new AppModule_GetLedgerRepoFactory(module, implProvider);
  }

  public static Ledger getLedgerRepo(AppModule instance, LedgerImpl impl) {
    // Throws NullPointerException if getLedgerRepo returns null, treating the module method as
    // non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.getLedgerRepo(impl));
  }
}
