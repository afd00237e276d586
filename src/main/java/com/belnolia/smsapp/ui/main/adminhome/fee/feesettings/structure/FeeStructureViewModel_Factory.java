/*
 * Builds FeeStructureViewModel objects for Dagger. The constructor holds a Fee provider and a
 * ClassSection provider. Each get() pulls a value from each and hands them, Fee first, to
 * newInstance, which invokes the view model constructor.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure;

import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.fee.Fee;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeeStructureViewModel_Factory implements Factory<FeeStructureViewModel> {
  private final Provider<Fee> repoFeeProvider;

  private final Provider<ClassSection> repositoryClassProvider;

  public FeeStructureViewModel_Factory(Provider<Fee> repoFeeProvider,
      Provider<ClassSection> repositoryClassProvider) {
    this.repoFeeProvider = repoFeeProvider;
    this.repositoryClassProvider = repositoryClassProvider;
  }

  @Override
  public FeeStructureViewModel get() {
    // Reading the providers here and not at construction gives each get() its own view model built
    // from the providers' current values.
    return newInstance(repoFeeProvider.get(), repositoryClassProvider.get());
  }

  public static FeeStructureViewModel_Factory create(Provider<Fee> repoFeeProvider,
      Provider<ClassSection> repositoryClassProvider) {
    return new FeeStructureViewModel_Factory(repoFeeProvider, repositoryClassProvider);
  }

  // Callers that already hold both repositories can use this directly and skip the providers.
  public static FeeStructureViewModel newInstance(Fee repoFee, ClassSection repositoryClass) {
    return new FeeStructureViewModel(repoFee, repositoryClass);
  }
}
