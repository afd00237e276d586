/*
 * Assembles SchoolinfoImpl by resolving an HttpClient and an FcmLog from Providers each time get()
 * is called and passing them to the constructor through newInstance().
 */
package com.belnolia.smsapp.data.repo.adminsettings;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SchoolinfoImpl_Factory implements Factory<SchoolinfoImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public SchoolinfoImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public SchoolinfoImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  /**
   * Returns a new factory on each call instead of a shared one, because every factory holds the
   * particular providers passed in.
   */
  public static SchoolinfoImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new SchoolinfoImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static SchoolinfoImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new SchoolinfoImpl(httpClient, appLog);
  }
}
