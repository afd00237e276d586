/*
 * Sets the userPreferences field on an existing FeeViewModel. injectMembers takes one value from
 * the stored provider and passes it to the static injectUserPreferences. FeeViewModel_Factory also
 * calls injectUserPreferences directly, with its own provider's value.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeViewModel_MembersInjector implements MembersInjector<FeeViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public FeeViewModel_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<FeeViewModel> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new FeeViewModel_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(FeeViewModel instance) {
    // Queries the provider on each call, so injecting the same instance twice assigns whatever the
    // provider returns the second time.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(FeeViewModel instance,
      UserPreferences userPreferences) {
    // Assigns the field directly, which replaces any earlier value. Whatever is passed, null
    // included, is stored as given.
    instance.userPreferences = userPreferences;
  }
}
