/*
 * Builds StudentImpl objects for Dagger. The factory stores two providers and resolves them only
 * when get() runs, then passes the HttpClient and FcmLog values to the StudentImpl constructor
 * through newInstance.
 */
package com.belnolia.smsapp.data.repo.student;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class StudentImpl_Factory implements Factory<StudentImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public StudentImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public StudentImpl get() {
    // Each call constructs a fresh StudentImpl. The HttpClient provider is queried before the
    // FcmLog provider because Java evaluates arguments left to right.
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static StudentImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new StudentImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static StudentImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new StudentImpl(httpClient, appLog);
  }
}
