/*
 * Creates TransportImpl objects for Dagger by pulling an HttpClient and an FcmLog from stored
 * providers at get() time and passing them to the TransportImpl constructor.
 */
package com.belnolia.smsapp.data.repo.transport;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class TransportImpl_Factory implements Factory<TransportImpl> {
  /**
   * Held as a provider rather than a client, so the HttpClient is looked up on each get() call
   * instead of once when the factory is built.
   */
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public TransportImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public TransportImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static TransportImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new TransportImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static TransportImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new TransportImpl(httpClient, appLog);
  }
}
