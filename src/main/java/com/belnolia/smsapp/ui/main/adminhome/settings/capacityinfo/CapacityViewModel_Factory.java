/*
 * Builds CapacityViewModel instances from a single ClassSection repository provider. get() reads
 * the provider at call time and passes the result to newInstance, which calls the view model's
 * constructor. create wraps the constructor for callers that hold only the provider.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo;

import com.belnolia.smsapp.data.repo.classsection.ClassSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapacityViewModel_Factory implements Factory<CapacityViewModel> {
  private final Provider<ClassSection> repositoryClassProvider;

  public CapacityViewModel_Factory(Provider<ClassSection> repositoryClassProvider) {
    this.repositoryClassProvider = repositoryClassProvider;
  }

  @Override
  public CapacityViewModel get() {
    // A new CapacityViewModel is made on every call, with whatever repository the provider returns
    // at that moment.
    return newInstance(repositoryClassProvider.get());
  }

  public static CapacityViewModel_Factory create(
      Provider<ClassSection> repositoryClassProvider) {
    return new CapacityViewModel_Factory(repositoryClassProvider);
  }

  public static CapacityViewModel newInstance(ClassSection repositoryClass) {
    return new CapacityViewModel(repositoryClass);
  }
}
