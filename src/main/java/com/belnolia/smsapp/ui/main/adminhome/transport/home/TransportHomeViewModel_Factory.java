/*
 * Builds a TransportHomeViewModel for Dagger from a single Transport repository. The provider is
 * stored when the factory is built and is called only inside get(). Each get() therefore makes a
 * new view model from whatever Transport instance the provider returns then.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home;

import com.belnolia.smsapp.data.repo.transport.Transport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransportHomeViewModel_Factory implements Factory<TransportHomeViewModel> {
  private final Provider<Transport> transportRepoProvider;

  public TransportHomeViewModel_Factory(Provider<Transport> transportRepoProvider) {
    this.transportRepoProvider = transportRepoProvider;
  }

  @Override
  public TransportHomeViewModel get() {
    // The provider is called on every get(), so whether view models share one repository depends
    // on how Transport is scoped.
    return newInstance(transportRepoProvider.get());
  }

  public static TransportHomeViewModel_Factory create(
      Provider<Transport> transportRepoProvider) {
    return new TransportHomeViewModel_Factory(transportRepoProvider);
  }

  /**
   * Takes a Transport that already exists and skips the provider.
   */
  public static TransportHomeViewModel newInstance(Transport transportRepo) {
    return new TransportHomeViewModel(transportRepo);
  }
}
