/*
 * Sets the userPreferences field of a PasswordUpdateViewModel after it has been built.
 * injectMembers pulls a value from the stored provider and delegates to the static
 * injectUserPreferences. PasswordUpdateViewModel_Factory also calls that static method directly,
 * with a value it has already obtained. Because the field is written directly, it must remain
 * accessible from this package.
 */
package com.belnolia.smsapp.ui.common.passwordupdate;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordUpdateViewModel_MembersInjector implements MembersInjector<PasswordUpdateViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public PasswordUpdateViewModel_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<PasswordUpdateViewModel> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new PasswordUpdateViewModel_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(PasswordUpdateViewModel instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(PasswordUpdateViewModel instance,
      UserPreferences userPreferences) {
    // This is a plain assignment, so injecting twice replaces the earlier value.
    instance.userPreferences = userPreferences;
  }
}
