/*
 * Constructs LookupImpl from an HttpClient and an FcmLog. get() pulls both from stored Providers,
 * whereas the static newInstance() accepts them directly from callers that already hold the
 * values.
 */
package com.belnolia.smsapp.data.repo.adminsettings;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class LookupImpl_Factory implements Factory<LookupImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  /**
   * Keeps the providers unresolved, so the dependencies are fetched only when an instance is
   * actually requested.
   */
  public LookupImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public LookupImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static LookupImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new LookupImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static LookupImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new LookupImpl(httpClient, appLog);
  }
}
