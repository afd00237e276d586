/*
 * Produces the Ktor HttpClient binding for Dagger. On each get() it resolves an SMSHttpClient,
 * UserPreferences and an Android Context from three stored providers, passes all three to
 * AppModule.getHttpClient, and returns that method's client after a null check. Only the providers
 * are kept, so none of the three inputs is created before a client is actually requested.
 */
package com.belnolia.smsapp.di;

import android.content.Context;

import com.belnolia.smsapp.data.UserPreferences;
import com.belnolia.smsapp.data.network.SMSHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AppModule_GetHttpClientFactory implements Factory<HttpClient> {
  private final AppModule module;

  private final Provider<SMSHttpClient> httpClientProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Context> contextProvider;

  public AppModule_GetHttpClientFactory(AppModule module,
      Provider<SMSHttpClient> httpClientProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpClient get() {
    // Providers are resolved in argument order, SMSHttpClient first and Context last. If an
    // earlier provider throws, the later ones are not called and the module method never runs.
    return getHttpClient(module, httpClientProvider.get(), userPreferencesProvider.get(), contextProvider.get());
  }

  public static AppModule_GetHttpClientFactory create(AppModule module,
      Provider<SMSHttpClient> httpClientProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Context> contextProvider) {
    return new AppModule_GetHttpClientFactory(module, httpClientProvider, userPreferencesProvider, contextProvider);
  }

  public static HttpClient getHttpClient(AppModule instance, SMSHttpClient httpClient,
      UserPreferences userPreferences, Context context) {
    // A null HttpClient from the module method raises NullPointerException here instead of
    // reaching code that injects HttpClient.
    return Preconditions.checkNotNullFromProvides(instance.getHttpClient(httpClient, userPreferences, context));
  }
}
