/*
 * Supplies LedgerViewModel instances to Dagger: the two stored providers are read on each get call
 * and their values are passed to the constructor through newInstance, which callers already
 * holding both values can use directly.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger;

import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.ledger.Ledger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LedgerViewModel_Factory implements Factory<LedgerViewModel> {
  private final Provider<Ledger> ledgerRepoProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  public LedgerViewModel_Factory(Provider<Ledger> ledgerRepoProvider,
      Provider<UserPref> prefrepositoryProvider) {
    this.ledgerRepoProvider = ledgerRepoProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
  }

  @Override
  public LedgerViewModel get() {
    // Constructs a new view model on every call; whether the Ledger and UserPref values are shared
    // depends on how their providers are scoped.
    return newInstance(ledgerRepoProvider.get(), prefrepositoryProvider.get());
  }

  public static LedgerViewModel_Factory create(Provider<Ledger> ledgerRepoProvider,
      Provider<UserPref> prefrepositoryProvider) {
    return new LedgerViewModel_Factory(ledgerRepoProvider, prefrepositoryProvider);
  }

  public static LedgerViewModel newInstance(Ledger ledgerRepo, UserPref prefrepository) {
    return new LedgerViewModel(ledgerRepo, prefrepository);
  }
}
