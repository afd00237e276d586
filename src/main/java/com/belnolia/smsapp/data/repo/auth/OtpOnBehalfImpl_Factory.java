/*
 * Supplies OtpOnBehalfImpl instances to Dagger by combining an HttpClient and an FcmLog. Each is
 * drawn from its own Provider at get time, then both are passed in that order to the
 * OtpOnBehalfImpl constructor.
 */
package com.belnolia.smsapp.data.repo.auth;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class OtpOnBehalfImpl_Factory implements Factory<OtpOnBehalfImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public OtpOnBehalfImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public OtpOnBehalfImpl get() {
    // The HTTP client is fetched before the log, and both are fetched anew on every call, so each
    // call yields a new OtpOnBehalfImpl.
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static OtpOnBehalfImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new OtpOnBehalfImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static OtpOnBehalfImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new OtpOnBehalfImpl(httpClient, appLog);
  }
}
