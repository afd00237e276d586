/*
 * Dagger factory for the UserPref interface. Each get() resolves a UserPrefImpl from prefProvider
 * and returns AppModule.getLoginSessionRepository's result after ensuring it is not null.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.auth.UserPrefImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetLoginSessionRepositoryFactory implements Factory<UserPref> {
  private final AppModule module;

  /**
   * Unlike the other module factories, this provider is named prefProvider, but it is used the
   * same way: it is resolved once per get() call.
   */
  private final Provider<UserPrefImpl> prefProvider;

  public AppModule_GetLoginSessionRepositoryFactory(AppModule module,
      Provider<UserPrefImpl> prefProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
  }

  @Override
  public UserPref get() {
    return getLoginSessionRepository(module, prefProvider.get());
  }

  public static AppModule_GetLoginSessionRepositoryFactory create(AppModule module,
      Provider<UserPrefImpl> prefProvider) {
    return new AppModule_GetLoginSessionRepositoryFactory(module, prefProvider);
  }

  public static UserPref getLoginSessionRepository(AppModule instance, UserPrefImpl pref) {
    // NullPointerException is raised here if getLoginSessionRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.getLoginSessionRepository(pref));
  }
}
