/*
 * Sets the field-injected userPreferences on an existing AuthViewModel. injectMembers fetches a
 * value from the provider, while the static injectUserPreferences takes one directly and is the
 * method AuthViewModel_Factory calls after construction.
 */
package com.belnolia.smsapp.ui.main;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthViewModel_MembersInjector implements MembersInjector<AuthViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public AuthViewModel_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<AuthViewModel> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new AuthViewModel_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(AuthViewModel instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(AuthViewModel instance,
      UserPreferences userPreferences) {
    // Plain field write with no null check, so a null argument is stored as is, and a second call
    // overwrites the first value.
    instance.userPreferences = userPreferences;
  }
}
