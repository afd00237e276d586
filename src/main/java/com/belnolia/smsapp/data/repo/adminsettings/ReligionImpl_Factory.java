/*
 * Creates ReligionImpl objects with an HttpClient and an FcmLog. The static create() binds two
 * Providers into a factory, and get() resolves them, client first, then passes them to
 * newInstance().
 */
package com.belnolia.smsapp.data.repo.adminsettings;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class ReligionImpl_Factory implements Factory<ReligionImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public ReligionImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public ReligionImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static ReligionImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new ReligionImpl_Factory(httpClientProvider, appLogProvider);
  }

  /**
   * Bypasses the providers, so callers must supply already-built dependencies, and each call
   * yields a distinct ReligionImpl.
   */
  public static ReligionImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new ReligionImpl(httpClient, appLog);
  }
}
