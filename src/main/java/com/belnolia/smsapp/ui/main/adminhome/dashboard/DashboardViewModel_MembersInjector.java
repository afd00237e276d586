/*
 * Assigns DashboardViewModel's userPreferences field on an instance that already exists.
 * injectMembers() reads a fresh value from the stored provider on each call. The static
 * injectUserPreferences() lets DashboardViewModel_Factory assign a value it already holds. Both
 * write the field directly, which requires the field to be visible from this package.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardViewModel_MembersInjector implements MembersInjector<DashboardViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public DashboardViewModel_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<DashboardViewModel> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new DashboardViewModel_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(DashboardViewModel instance) {
    // A second call replaces the field with a new provider result and does not keep the first one.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(DashboardViewModel instance,
      UserPreferences userPreferences) {
    // This is a direct field write with no null check, so a null from the provider is stored as
    // is.
    instance.userPreferences = userPreferences;
  }
}
