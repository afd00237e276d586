/*
 * Supplies SyllabusImpl objects to Dagger. get() resolves an HttpClient and an FcmLog from the
 * stored providers and delegates construction to the static newInstance.
 */
package com.belnolia.smsapp.data.repo.syllabus;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class SyllabusImpl_Factory implements Factory<SyllabusImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public SyllabusImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public SyllabusImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static SyllabusImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new SyllabusImpl_Factory(httpClientProvider, appLogProvider);
  }

  /**
   * Skips the providers: the caller passes values it already has and gets a new SyllabusImpl back.
   * get() also routes through here, so both paths build the object the same way.
   */
  public static SyllabusImpl newInstance(HttpClient httpClient, FcmLog logRepo) {
    return new SyllabusImpl(httpClient, logRepo);
  }
}
