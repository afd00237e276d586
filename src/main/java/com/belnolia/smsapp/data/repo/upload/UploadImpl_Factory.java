/*
 * Dagger factory for UploadImpl. It defers resolution of its HttpClient and FcmLog providers until
 * get(), which feeds both values into newInstance to construct the object.
 */
package com.belnolia.smsapp.data.repo.upload;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class UploadImpl_Factory implements Factory<UploadImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public UploadImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public UploadImpl get() {
    // If either provider throws, the exception propagates and no UploadImpl is created. The
    // HttpClient is resolved first, so a failure there means the FcmLog provider is never called.
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static UploadImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new UploadImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static UploadImpl newInstance(HttpClient httpClient, FcmLog logRepo) {
    return new UploadImpl(httpClient, logRepo);
  }
}
