/*
 * Creates AssignmentsImpl from an HttpClient and an FcmLog supplied through Providers. create()
 * pairs the providers into a factory, and get() resolves them each time an instance is needed.
 */
package com.belnolia.smsapp.data.repo.assignments;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AssignmentsImpl_Factory implements Factory<AssignmentsImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public AssignmentsImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public AssignmentsImpl get() {
    // The client provider is called before the log provider, following Java's left-to-right
    // argument order, and a new AssignmentsImpl results every time.
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static AssignmentsImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new AssignmentsImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static AssignmentsImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new AssignmentsImpl(httpClient, appLog);
  }
}
