/*
 * Builds FcmLogImpl around a UserPreferences value taken from a Provider at each get(), so the
 * preferences are resolved on demand rather than when the factory is created.
 */
package com.belnolia.smsapp.data.repo.applog;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmLogImpl_Factory implements Factory<FcmLogImpl> {
  private final Provider<UserPreferences> userPrefProvider;

  public FcmLogImpl_Factory(Provider<UserPreferences> userPrefProvider) {
    this.userPrefProvider = userPrefProvider;
  }

  @Override
  public FcmLogImpl get() {
    return newInstance(userPrefProvider.get());
  }

  public static FcmLogImpl_Factory create(Provider<UserPreferences> userPrefProvider) {
    return new FcmLogImpl_Factory(userPrefProvider);
  }

  /**
   * Direct path for callers that already hold UserPreferences; it returns a fresh FcmLogImpl each
   * time.
   */
  public static FcmLogImpl newInstance(UserPreferences userPref) {
    return new FcmLogImpl(userPref);
  }
}
