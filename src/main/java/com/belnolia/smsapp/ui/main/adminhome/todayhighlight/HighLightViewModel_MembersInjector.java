/*
 * Writes the userPreferences field of a HighLightViewModel that already exists. injectMembers
 * takes a value from the stored provider and passes it to the static injectUserPreferences.
 * HighLightViewModel_Factory also calls that static method directly, with a value from its own
 * provider.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HighLightViewModel_MembersInjector implements MembersInjector<HighLightViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public HighLightViewModel_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<HighLightViewModel> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new HighLightViewModel_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(HighLightViewModel instance) {
    // Asks the provider for a value on each call, so injecting twice may store two different
    // objects.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(HighLightViewModel instance,
      UserPreferences userPreferences) {
    // A plain field write, so the field cannot be private. It replaces any value already there,
    // and a null argument simply stores null.
    instance.userPreferences = userPreferences;
  }
}
