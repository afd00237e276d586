/*
 * Builds AdminDashboardImpl objects from an HttpClient and an FcmLog. The two providers are kept
 * in final fields at construction and read on every get, which passes their values through
 * newInstance to the AdminDashboardImpl constructor.
 */
package com.belnolia.smsapp.data.repo.dashboard;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AdminDashboardImpl_Factory implements Factory<AdminDashboardImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public AdminDashboardImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public AdminDashboardImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static AdminDashboardImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new AdminDashboardImpl_Factory(httpClientProvider, appLogProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand; it always constructs a
   * new AdminDashboardImpl.
   */
  public static AdminDashboardImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new AdminDashboardImpl(httpClient, appLog);
  }
}
