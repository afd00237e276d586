/*
 * Creates FeeReportViewModel objects for Dagger in two steps. First newInstance passes the Fee,
 * ClassSection and UserPref dependencies to the constructor. Then
 * FeeReportViewModel_MembersInjector writes UserPreferences into a field of the new object. Each
 * get() reads all four providers once and returns a fresh, fully injected view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report;

import com.belnolia.smsapp.data.UserPreferences;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.fee.Fee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeeReportViewModel_Factory implements Factory<FeeReportViewModel> {
  private final Provider<Fee> repoFeeProvider;

  private final Provider<ClassSection> repositoryClassProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FeeReportViewModel_Factory(Provider<Fee> repoFeeProvider,
      Provider<ClassSection> repositoryClassProvider, Provider<UserPref> prefrepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.repoFeeProvider = repoFeeProvider;
    this.repositoryClassProvider = repositoryClassProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FeeReportViewModel get() {
    // The constructor must run first, because the userPreferences field exists only on a built
    // object. For that reason field injection follows on the next line, never before.
    FeeReportViewModel instance = newInstance(repoFeeProvider.get(), repositoryClassProvider.get(), prefrepositoryProvider.get());
    // This calls the injector's static method with this factory's own provider value; it does not
    // go through a MembersInjector instance.
    FeeReportViewModel_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    // The object is returned only after both steps, so callers of get() never see it with
    // userPreferences unset by this factory.
    return instance;
  }

  public static FeeReportViewModel_Factory create(Provider<Fee> repoFeeProvider,
      Provider<ClassSection> repositoryClassProvider, Provider<UserPref> prefrepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FeeReportViewModel_Factory(repoFeeProvider, repositoryClassProvider, prefrepositoryProvider, userPreferencesProvider);
  }

  /**
   * This only calls the constructor; the returned object has userPreferences unset unless the
   * caller injects it, for example through
   * FeeReportViewModel_MembersInjector.injectUserPreferences.
   */
  public static FeeReportViewModel newInstance(Fee repoFee, ClassSection repositoryClass,
      UserPref prefrepository) {
    return new FeeReportViewModel(repoFee, repositoryClass, prefrepository);
  }
}
