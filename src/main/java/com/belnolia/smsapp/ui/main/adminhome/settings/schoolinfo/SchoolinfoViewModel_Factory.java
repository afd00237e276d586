/*
 * Builds a SchoolinfoViewModel for Dagger. Each get call pulls a Schoolinfo repository from the
 * stored provider and passes it to newInstance, which calls the constructor; create only wraps a
 * provider.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo;

import com.belnolia.smsapp.data.repo.adminsettings.Schoolinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolinfoViewModel_Factory implements Factory<SchoolinfoViewModel> {
  /**
   * Read only inside get and queried once per call, so whether view models share a repository
   * depends on the binding behind this provider.
   */
  private final Provider<Schoolinfo> repositoryProvider;

  public SchoolinfoViewModel_Factory(Provider<Schoolinfo> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SchoolinfoViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SchoolinfoViewModel_Factory create(Provider<Schoolinfo> repositoryProvider) {
    return new SchoolinfoViewModel_Factory(repositoryProvider);
  }

  public static SchoolinfoViewModel newInstance(Schoolinfo repository) {
    return new SchoolinfoViewModel(repository);
  }
}
