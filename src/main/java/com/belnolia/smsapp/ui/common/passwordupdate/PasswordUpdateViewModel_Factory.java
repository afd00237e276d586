/*
 * Produces a PasswordUpdateViewModel in two steps. First the constructor receives the User,
 * UserPref and Login dependencies from their providers, and then the userPreferences field is set
 * through PasswordUpdateViewModel_MembersInjector. Because the field is filled only after
 * construction, the constructor cannot rely on it. newInstance performs only the first step, so a
 * caller using it directly has to inject the field itself.
 */
package com.belnolia.smsapp.ui.common.passwordupdate;

import com.belnolia.smsapp.data.UserPreferences;
import com.belnolia.smsapp.data.repo.auth.Login;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.user.User;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordUpdateViewModel_Factory implements Factory<PasswordUpdateViewModel> {
  private final Provider<User> userRepoProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Login> authrepositoryProvider;

  /**
   * This provider serves field injection only and is never passed to the constructor.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  public PasswordUpdateViewModel_Factory(Provider<User> userRepoProvider,
      Provider<UserPref> prefrepositoryProvider, Provider<Login> authrepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.userRepoProvider = userRepoProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.authrepositoryProvider = authrepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public PasswordUpdateViewModel get() {
    PasswordUpdateViewModel instance = newInstance(userRepoProvider.get(), prefrepositoryProvider.get(), authrepositoryProvider.get());
    // Runs after newInstance returns. Without this call, this factory would leave the
    // userPreferences field unassigned.
    PasswordUpdateViewModel_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  public static PasswordUpdateViewModel_Factory create(Provider<User> userRepoProvider,
      Provider<UserPref> prefrepositoryProvider, Provider<Login> authrepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new PasswordUpdateViewModel_Factory(userRepoProvider, prefrepositoryProvider, authrepositoryProvider, userPreferencesProvider);
  }

  public static PasswordUpdateViewModel newInstance(User userRepo, UserPref prefrepository,
      Login authrepository) {
    return new PasswordUpdateViewModel(userRepo, prefrepository, authrepository);
  }
}
