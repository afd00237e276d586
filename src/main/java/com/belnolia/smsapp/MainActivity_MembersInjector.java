/*
 * Fills MainActivity's userPreferences field. injectMembers takes a value from the provider on
 * each call and hands it to the static setter, which can also be called directly with a ready
 * instance.
 */
package com.belnolia.smsapp;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public MainActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new MainActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Provider.get() runs at every injection; whether it returns a shared instance depends on how
    // UserPreferences is bound.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(MainActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
