/*
 * Builds AuthViewModel instances for Dagger. get() pulls a Login, Notification, UserPref and
 * Context from its providers and constructs the view model through newInstance. It then sets the
 * userPreferences field through AuthViewModel_MembersInjector before returning the view model.
 * Each call to get() asks every provider again, so whether instances are shared depends on how
 * those providers are scoped.
 */
package com.belnolia.smsapp.ui.main;

import android.content.Context;

import com.belnolia.smsapp.data.UserPreferences;
import com.belnolia.smsapp.data.repo.auth.Login;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.notification.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  // Providers are held instead of values, so dependencies are resolved only when get() runs, not
  // when the factory is built.
  private final Provider<Login> repositoryProvider;

  private final Provider<Notification> notificationRepoProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public AuthViewModel_Factory(Provider<Login> repositoryProvider,
      Provider<Notification> notificationRepoProvider,
      Provider<UserPref> prefrepositoryProvider, Provider<Context> contextProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.notificationRepoProvider = notificationRepoProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.contextProvider = contextProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public AuthViewModel get() {
    // The constructor runs first, and field injection on the next line needs that instance, so
    // userPreferences is still unset while the AuthViewModel constructor runs.
    AuthViewModel instance = newInstance(repositoryProvider.get(), notificationRepoProvider.get(), prefrepositoryProvider.get(), contextProvider.get());
    AuthViewModel_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  public static AuthViewModel_Factory create(Provider<Login> repositoryProvider,
      Provider<Notification> notificationRepoProvider,
      Provider<UserPref> prefrepositoryProvider, Provider<Context> contextProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new AuthViewModel_Factory(repositoryProvider, notificationRepoProvider, prefrepositoryProvider, contextProvider, userPreferencesProvider);
  }

  // Callers that already hold the four values can build the view model here without providers, but
  // userPreferences is then left unset.
  public static AuthViewModel newInstance(Login repository, Notification notificationRepo,
      UserPref prefrepository, Context context) {
    return new AuthViewModel(repository, notificationRepo, prefrepository, context);
  }
}
