/*
 * Builds FeeCategoryViewModel objects for Dagger. The constructor keeps a Fee provider and a
 * UserPref provider. Each get() pulls one value from each provider and passes them, Fee first, to
 * newInstance, which calls the view model constructor with them.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.category;

import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.fee.Fee;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeeCategoryViewModel_Factory implements Factory<FeeCategoryViewModel> {
  private final Provider<Fee> repoFeeProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  public FeeCategoryViewModel_Factory(Provider<Fee> repoFeeProvider,
      Provider<UserPref> prefrepositoryProvider) {
    this.repoFeeProvider = repoFeeProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
  }

  @Override
  public FeeCategoryViewModel get() {
    // The providers are read here and not in the constructor, so every get() call yields a new
    // view model built from whatever the providers return at that moment.
    return newInstance(repoFeeProvider.get(), prefrepositoryProvider.get());
  }

  public static FeeCategoryViewModel_Factory create(Provider<Fee> repoFeeProvider,
      Provider<UserPref> prefrepositoryProvider) {
    return new FeeCategoryViewModel_Factory(repoFeeProvider, prefrepositoryProvider);
  }

  // This static path lets callers that already hold both repositories skip the providers entirely.
  public static FeeCategoryViewModel newInstance(Fee repoFee, UserPref prefrepository) {
    return new FeeCategoryViewModel(repoFee, prefrepository);
  }
}
