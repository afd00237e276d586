/*
 * Supplies UserImpl objects to Dagger. Each get() resolves one HttpClient and one FcmLog from the
 * stored providers and constructs a new UserImpl from them.
 */
package com.belnolia.smsapp.data.repo.user;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class UserImpl_Factory implements Factory<UserImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public UserImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public UserImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static UserImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new UserImpl_Factory(httpClientProvider, appLogProvider);
  }

  /**
   * A static path to the constructor for callers that already hold both dependencies, with no
   * providers involved.
   */
  public static UserImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new UserImpl(httpClient, appLog);
  }
}
