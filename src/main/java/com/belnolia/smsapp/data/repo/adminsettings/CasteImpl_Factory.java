/*
 * Produces CasteImpl objects whose HttpClient and FcmLog arrive through Providers and are resolved
 * afresh on each get() rather than held in the factory.
 */
package com.belnolia.smsapp.data.repo.adminsettings;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class CasteImpl_Factory implements Factory<CasteImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public CasteImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public CasteImpl get() {
    // Both providers are queried on every call, so the factory keeps no instance, and any reuse
    // depends on how those providers are bound.
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static CasteImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new CasteImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static CasteImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new CasteImpl(httpClient, appLog);
  }
}
