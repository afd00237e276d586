/*
 * Creates FeeHomeViewModel objects for Dagger. The factory keeps a Provider of the Fee repository,
 * and each get() reads a Fee from it and passes it to the constructor through newInstance, so
 * every call returns a new view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.home;

import com.belnolia.smsapp.data.repo.fee.Fee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeeHomeViewModel_Factory implements Factory<FeeHomeViewModel> {
  private final Provider<Fee> repoFeeProvider;

  public FeeHomeViewModel_Factory(Provider<Fee> repoFeeProvider) {
    this.repoFeeProvider = repoFeeProvider;
  }

  @Override
  public FeeHomeViewModel get() {
    // Nothing is cached: the provider is read again on every call.
    return newInstance(repoFeeProvider.get());
  }

  public static FeeHomeViewModel_Factory create(Provider<Fee> repoFeeProvider) {
    return new FeeHomeViewModel_Factory(repoFeeProvider);
  }

  public static FeeHomeViewModel newInstance(Fee repoFee) {
    return new FeeHomeViewModel(repoFee);
  }
}
