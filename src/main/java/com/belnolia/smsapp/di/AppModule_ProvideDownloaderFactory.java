/*
 * Supplies the Downloader binding: get() fetches a DownloaderImpl from implProvider, then the
 * static provideDownloader passes it to the held AppModule and returns the module's result. A null
 * result is refused. The two final fields are set in the constructor and are the only state the
 * factory has.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.filedownloader.Downloader;
import com.belnolia.smsapp.data.repo.filedownloader.DownloaderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes DownloaderImpl as Downloader through AppModule.provideDownloader. Each get() asks
 * implProvider again.
 */
public final class AppModule_ProvideDownloaderFactory implements Factory<Downloader> {
  private final AppModule module;

  /**
   * Decides whether each get() receives a fresh or a shared impl; the factory adds no caching of
   * its own.
   */
  private final Provider<DownloaderImpl> implProvider;

  public AppModule_ProvideDownloaderFactory(AppModule module,
      Provider<DownloaderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Downloader get() {
    return provideDownloader(module, implProvider.get());
  }

  public static AppModule_ProvideDownloaderFactory create(AppModule module,
      Provider<DownloaderImpl> implProvider) {
    return new AppModule_ProvideDownloaderFactory(module, implProvider);
  }

  /**
   * Static, so the module call can be made without a factory instance.
   */
  public static Downloader provideDownloader(AppModule instance, DownloaderImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloader(impl));
  }
}
