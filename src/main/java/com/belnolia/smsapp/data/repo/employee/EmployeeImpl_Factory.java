/*
 * Supplies EmployeeImpl instances by pairing an HttpClient with an FcmLog. Each is taken from its
 * Provider when get is invoked and passed to the EmployeeImpl constructor.
 */
package com.belnolia.smsapp.data.repo.employee;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class EmployeeImpl_Factory implements Factory<EmployeeImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public EmployeeImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public EmployeeImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static EmployeeImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new EmployeeImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static EmployeeImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new EmployeeImpl(httpClient, appLog);
  }
}
