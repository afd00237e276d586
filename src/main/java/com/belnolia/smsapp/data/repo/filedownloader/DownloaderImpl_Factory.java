/*
 * Builds DownloaderImpl objects from an Android Context and an FcmLog rather than an HTTP client.
 * Both come from providers read inside get and go, in that order, to the DownloaderImpl
 * constructor.
 */
package com.belnolia.smsapp.data.repo.filedownloader;

import android.content.Context;

import com.belnolia.smsapp.data.repo.applog.FcmLog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloaderImpl_Factory implements Factory<DownloaderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FcmLog> appLogProvider;

  public DownloaderImpl_Factory(Provider<Context> contextProvider,
      Provider<FcmLog> appLogProvider) {
    this.contextProvider = contextProvider;
    this.appLogProvider = appLogProvider;
  }

  @Override
  public DownloaderImpl get() {
    return newInstance(contextProvider.get(), appLogProvider.get());
  }

  public static DownloaderImpl_Factory create(Provider<Context> contextProvider,
      Provider<FcmLog> appLogProvider) {
    return new DownloaderImpl_Factory(contextProvider, appLogProvider);
  }

  public static DownloaderImpl newInstance(Context context, FcmLog appLog) {
    return new DownloaderImpl(context, appLog);
  }
}
