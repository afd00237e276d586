/*
 * Creates UserPrefImpl objects around a UserPreferences value obtained from a Provider; the
 * provider is consulted only when get runs, not when the factory is built.
 */
package com.belnolia.smsapp.data.repo.auth;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPrefImpl_Factory implements Factory<UserPrefImpl> {
  private final Provider<UserPreferences> preferencesProvider;

  public UserPrefImpl_Factory(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserPrefImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static UserPrefImpl_Factory create(Provider<UserPreferences> preferencesProvider) {
    return new UserPrefImpl_Factory(preferencesProvider);
  }

  /**
   * Lets callers that already hold a UserPreferences construct a UserPrefImpl directly, without
   * any provider lookup.
   */
  public static UserPrefImpl newInstance(UserPreferences preferences) {
    return new UserPrefImpl(preferences);
  }
}
