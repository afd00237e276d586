/*
 * Produces AssignmentImpl instances from an HttpClient and an FcmLog. It holds two Providers and
 * resolves both on every get() before delegating construction to newInstance().
 */
package com.belnolia.smsapp.data.repo.assignments;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AssignmentImpl_Factory implements Factory<AssignmentImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public AssignmentImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public AssignmentImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static AssignmentImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new AssignmentImpl_Factory(httpClientProvider, appLogProvider);
  }

  /**
   * Constructs AssignmentImpl, not the AssignmentsImpl built by the neighbouring factory, and each
   * call returns a new object.
   */
  public static AssignmentImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new AssignmentImpl(httpClient, appLog);
  }
}
