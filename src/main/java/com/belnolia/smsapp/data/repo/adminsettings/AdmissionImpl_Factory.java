/*
 * Builds AdmissionImpl from a Ktor HttpClient and an FcmLog, each drawn from its own Provider when
 * get() runs. create() wraps the providers in a factory, while newInstance() takes ready values
 * and skips the providers.
 */
package com.belnolia.smsapp.data.repo.adminsettings;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AdmissionImpl_Factory implements Factory<AdmissionImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public AdmissionImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public AdmissionImpl get() {
    // Java evaluates arguments left to right, so the client is fetched before the log, and each
    // call constructs a new AdmissionImpl.
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static AdmissionImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new AdmissionImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static AdmissionImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new AdmissionImpl(httpClient, appLog);
  }
}
