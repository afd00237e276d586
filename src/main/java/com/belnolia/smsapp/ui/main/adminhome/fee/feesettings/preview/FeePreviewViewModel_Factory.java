/*
 * Builds FeePreviewViewModel objects for Dagger. The constructor stores a Fee provider and a
 * ClassSection provider. Each get() takes one value from each and passes them in that order to
 * newInstance, which calls the view model constructor.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview;

import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.fee.Fee;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeePreviewViewModel_Factory implements Factory<FeePreviewViewModel> {
  private final Provider<Fee> repoFeeProvider;

  private final Provider<ClassSection> repositoryClassProvider;

  public FeePreviewViewModel_Factory(Provider<Fee> repoFeeProvider,
      Provider<ClassSection> repositoryClassProvider) {
    this.repoFeeProvider = repoFeeProvider;
    this.repositoryClassProvider = repositoryClassProvider;
  }

  @Override
  public FeePreviewViewModel get() {
    // Both providers are queried on every call, so each request produces a separate view model.
    return newInstance(repoFeeProvider.get(), repositoryClassProvider.get());
  }

  public static FeePreviewViewModel_Factory create(Provider<Fee> repoFeeProvider,
      Provider<ClassSection> repositoryClassProvider) {
    return new FeePreviewViewModel_Factory(repoFeeProvider, repositoryClassProvider);
  }

  // This static entry point takes already-resolved repositories, so it can construct the view
  // model without any provider.
  public static FeePreviewViewModel newInstance(Fee repoFee, ClassSection repositoryClass) {
    return new FeePreviewViewModel(repoFee, repositoryClass);
  }
}
