/*
 * Assigns the userPreferences field of an already constructed DashBoardViewModel. injectMembers
 * takes the value from the stored provider. The static injectUserPreferences takes it directly,
 * and DashBoardViewModel_Factory.get() calls it after construction.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardViewModel_MembersInjector implements MembersInjector<DashBoardViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public DashBoardViewModel_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<DashBoardViewModel> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new DashBoardViewModel_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(DashBoardViewModel instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(DashBoardViewModel instance,
      UserPreferences userPreferences) {
    // Writes the field directly, so the field must be visible to this package and not private. A
    // second call overwrites the earlier value.
    instance.userPreferences = userPreferences;
  }
}
