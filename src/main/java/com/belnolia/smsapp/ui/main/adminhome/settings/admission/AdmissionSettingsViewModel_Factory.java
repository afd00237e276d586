/*
 * Builds AdmissionSettingsViewModel instances from an admission repository provider and a user
 * preference provider. The constructor only stores both providers. Each get() reads a value from
 * each provider, in that order, and hands the values to newInstance, which calls the view model's
 * constructor. create wraps the constructor. newInstance serves callers that already hold both
 * dependencies.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.admission;

import com.belnolia.smsapp.data.repo.adminsettings.Admission;
import com.belnolia.smsapp.data.repo.auth.UserPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmissionSettingsViewModel_Factory implements Factory<AdmissionSettingsViewModel> {
  private final Provider<Admission> repositoryProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  public AdmissionSettingsViewModel_Factory(Provider<Admission> repositoryProvider,
      Provider<UserPref> prefrepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
  }

  @Override
  public AdmissionSettingsViewModel get() {
    // Nothing is cached here, so every get() builds a new view model from the values the providers
    // return at that moment.
    return newInstance(repositoryProvider.get(), prefrepositoryProvider.get());
  }

  public static AdmissionSettingsViewModel_Factory create(
      Provider<Admission> repositoryProvider, Provider<UserPref> prefrepositoryProvider) {
    return new AdmissionSettingsViewModel_Factory(repositoryProvider, prefrepositoryProvider);
  }

  /**
   * The repository comes first and the preferences second, matching the view model's constructor.
   */
  public static AdmissionSettingsViewModel newInstance(Admission repository,
      UserPref prefrepository) {
    return new AdmissionSettingsViewModel(repository, prefrepository);
  }
}
