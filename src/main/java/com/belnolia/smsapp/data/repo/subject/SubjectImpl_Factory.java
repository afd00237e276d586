/*
 * Dagger factory that produces SubjectImpl objects from a Ktor HttpClient and an FcmLog. Both come
 * from providers stored at construction, and neither is fetched until get() is called.
 */
package com.belnolia.smsapp.data.repo.subject;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SubjectImpl_Factory implements Factory<SubjectImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public SubjectImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public SubjectImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  /**
   * Only wraps the two providers. No provider's get() is called here, so building the factory does
   * not build any dependency.
   */
  public static SubjectImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new SubjectImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static SubjectImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new SubjectImpl(httpClient, appLog);
  }
}
