/*
 * Creates FeeImpl objects for injection. It resolves an HttpClient and an FcmLog from stored
 * providers at get time and forwards both to the FeeImpl constructor.
 */
package com.belnolia.smsapp.data.repo.fee;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class FeeImpl_Factory implements Factory<FeeImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public FeeImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public FeeImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  /**
   * Only captures the providers, so calling it triggers no lookup of either dependency and builds
   * no FeeImpl.
   */
  public static FeeImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new FeeImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static FeeImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new FeeImpl(httpClient, appLog);
  }
}
