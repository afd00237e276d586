/*
 * Produces ClassSectionImp instances for Dagger. It holds providers for an HttpClient and an
 * FcmLog and resolves both only inside get, so the dependencies are looked up at request time
 * rather than when the factory is created.
 */
package com.belnolia.smsapp.data.repo.classsection;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class ClassSectionImp_Factory implements Factory<ClassSectionImp> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public ClassSectionImp_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public ClassSectionImp get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; nothing is resolved and no
   * ClassSectionImp is built until get runs.
   */
  public static ClassSectionImp_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new ClassSectionImp_Factory(httpClientProvider, appLogProvider);
  }

  public static ClassSectionImp newInstance(HttpClient httpClient, FcmLog appLog) {
    return new ClassSectionImp(httpClient, appLog);
  }
}
