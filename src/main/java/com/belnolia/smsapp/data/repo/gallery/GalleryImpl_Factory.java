/*
 * Supplies GalleryImpl instances by resolving an HttpClient and an FcmLog from its providers
 * whenever get is called. Both are then passed through newInstance to the GalleryImpl constructor.
 */
package com.belnolia.smsapp.data.repo.gallery;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class GalleryImpl_Factory implements Factory<GalleryImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public GalleryImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public GalleryImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static GalleryImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new GalleryImpl_Factory(httpClientProvider, appLogProvider);
  }

  /**
   * Used both by get and by any caller holding the dependencies directly, so construction of
   * GalleryImpl stays in one place.
   */
  public static GalleryImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new GalleryImpl(httpClient, appLog);
  }
}
