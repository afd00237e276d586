/*
 * Yields SettingsDashBoardImpl instances built from an HttpClient and an FcmLog. The factory
 * stores only the two Providers, and every get() resolves them and routes the pair through the
 * static newInstance() constructor wrapper.
 */
package com.belnolia.smsapp.data.repo.adminsettings;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SettingsDashBoardImpl_Factory implements Factory<SettingsDashBoardImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public SettingsDashBoardImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public SettingsDashBoardImpl get() {
    // No caching happens here: two get() calls give two SettingsDashBoardImpl objects, even if the
    // providers return the same client and log.
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static SettingsDashBoardImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new SettingsDashBoardImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static SettingsDashBoardImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new SettingsDashBoardImpl(httpClient, appLog);
  }
}
