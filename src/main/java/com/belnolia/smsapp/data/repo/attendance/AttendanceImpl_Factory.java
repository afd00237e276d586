/*
 * Builds AttendanceImpl with an HttpClient and an FcmLog, keeping the two Providers as fields and
 * resolving them only when get() is invoked.
 */
package com.belnolia.smsapp.data.repo.attendance;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AttendanceImpl_Factory implements Factory<AttendanceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<FcmLog> appLogProvider;

  public AttendanceImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    this.httpClientProvider = httpClientProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public AttendanceImpl get() {
    return newInstance(httpClientProvider.get(), appLogProvider.get());
  }

  public static AttendanceImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<FcmLog> appLogProvider) {
    return new AttendanceImpl_Factory(httpClientProvider, appLogProvider);
  }

  /**
   * Static entry that skips the providers and forwards both given arguments straight to the
   * AttendanceImpl constructor, yielding a new instance per call.
   */
  public static AttendanceImpl newInstance(HttpClient httpClient, FcmLog appLog) {
    return new AttendanceImpl(httpClient, appLog);
  }
}
