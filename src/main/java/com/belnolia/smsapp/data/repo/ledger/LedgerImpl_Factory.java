/*
 * Produces LedgerImpl objects wired with an HttpClient and an FcmLog. The providers are stored at
 * construction and read only by get, so each call yields a separately built LedgerImpl.
 */
package com.belnolia.smsapp.data.repo.ledger;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class LedgerImpl_Factory implements Factory<LedgerImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public LedgerImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public LedgerImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the given providers and does not resolve them
   * yet.
   */
  public static LedgerImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new LedgerImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static LedgerImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new LedgerImpl(httpClient, appLog);
  }
}
