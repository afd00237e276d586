/*
 * Dagger factory for TimeTableImpl. It keeps providers for a Ktor HttpClient and an FcmLog and
 * combines one value from each into a new TimeTableImpl on every get().
 */
package com.belnolia.smsapp.data.repo.timetable;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class TimeTableImpl_Factory implements Factory<TimeTableImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public TimeTableImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public TimeTableImpl get() {
    // Both providers are asked again on every call. Whether TimeTableImpl objects share an
    // HttpClient or FcmLog therefore depends on how those providers are scoped, not on this
    // factory.
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static TimeTableImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new TimeTableImpl_Factory(httpClientProvider, appLogProvider);
  }

  public static TimeTableImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new TimeTableImpl(httpClient, appLog);
  }
}
