/*
 * Creates NotificationImpl instances for Dagger from an HttpClient and an FcmLog. Both are looked
 * up through providers at the moment get runs and handed to the NotificationImpl constructor via
 * newInstance.
 */
package com.belnolia.smsapp.data.repo.notification;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class NotificationImpl_Factory implements Factory<NotificationImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public NotificationImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public NotificationImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static NotificationImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new NotificationImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static NotificationImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new NotificationImpl(httpClient, appLog);
  }
}
