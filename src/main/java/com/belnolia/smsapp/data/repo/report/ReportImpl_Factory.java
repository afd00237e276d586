/*
 * Builds ReportImpl objects by taking an HttpClient and an FcmLog from stored providers when get
 * is called and passing them to the ReportImpl constructor.
 */
package com.belnolia.smsapp.data.repo.report;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class ReportImpl_Factory implements Factory<ReportImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public ReportImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public ReportImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static ReportImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new ReportImpl_Factory(httpClientProvider, appLogProvider);
  }

  /**
   * Direct builder for callers that already have both dependencies; it performs no provider lookup
   * and always constructs a new ReportImpl.
   */
  public static ReportImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new ReportImpl(httpClient, appLog);
  }
}
