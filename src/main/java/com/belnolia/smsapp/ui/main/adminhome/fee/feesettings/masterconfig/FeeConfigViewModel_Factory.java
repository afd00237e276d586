/*
 * Builds FeeConfigViewModel objects for Dagger from a single Fee provider. Each get() reads the
 * provider and hands the repository to newInstance, which calls the view model constructor.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig;

import com.belnolia.smsapp.data.repo.fee.Fee;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeeConfigViewModel_Factory implements Factory<FeeConfigViewModel> {
  private final Provider<Fee> repoFeeProvider;

  public FeeConfigViewModel_Factory(Provider<Fee> repoFeeProvider) {
    this.repoFeeProvider = repoFeeProvider;
  }

  @Override
  public FeeConfigViewModel get() {
    // The provider is read on every call, so each get() returns a new view model rather than a
    // cached one.
    return newInstance(repoFeeProvider.get());
  }

  public static FeeConfigViewModel_Factory create(Provider<Fee> repoFeeProvider) {
    return new FeeConfigViewModel_Factory(repoFeeProvider);
  }

  public static FeeConfigViewModel newInstance(Fee repoFee) {
    return new FeeConfigViewModel(repoFee);
  }
}
