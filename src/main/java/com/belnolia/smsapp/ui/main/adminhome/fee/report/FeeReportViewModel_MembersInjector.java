/*
 * Fills the userPreferences field of an already built FeeReportViewModel. injectMembers reads a
 * value from the stored provider and hands it to the static injectUserPreferences.
 * FeeReportViewModel_Factory also calls that static method directly, with its own provider's
 * value.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeReportViewModel_MembersInjector implements MembersInjector<FeeReportViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public FeeReportViewModel_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<FeeReportViewModel> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new FeeReportViewModel_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(FeeReportViewModel instance) {
    // The provider is read on each call, so injecting the same instance twice overwrites the field
    // with whatever the provider yields then.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(FeeReportViewModel instance,
      UserPreferences userPreferences) {
    // The field is assigned directly, so it must be visible from this class. The value is stored
    // as given, including null.
    instance.userPreferences = userPreferences;
  }
}
