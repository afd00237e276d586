/*
 * Sets the userPreferences field on an EmployeeDashboardViewModel after it has been constructed.
 * injectMembers pulls a value from the stored provider and delegates to the static
 * injectUserPreferences, which the view model factory also calls directly with its own provider's
 * value.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeDashboardViewModel_MembersInjector implements MembersInjector<EmployeeDashboardViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public EmployeeDashboardViewModel_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<EmployeeDashboardViewModel> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new EmployeeDashboardViewModel_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(EmployeeDashboardViewModel instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(EmployeeDashboardViewModel instance,
      UserPreferences userPreferences) {
    // Writes the field directly, so the field cannot be private; the value is stored as given,
    // with no null check here.
    instance.userPreferences = userPreferences;
  }
}
