/*
 * Builds StudentAppMessageViewModel for Dagger from an AppMessage repository and a Downloader.
 * create() only wraps the two providers and builds nothing. Each get() call asks both providers
 * for a value and hands them to the static newInstance, which calls the constructor.
 */
package com.belnolia.smsapp.ui.main.studenthome.appmessage;

import com.belnolia.smsapp.data.repo.appmessage.AppMessage;
import com.belnolia.smsapp.data.repo.filedownloader.Downloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentAppMessageViewModel_Factory implements Factory<StudentAppMessageViewModel> {
  private final Provider<AppMessage> appMessageProvider;

  private final Provider<Downloader> downloaderProvider;

  public StudentAppMessageViewModel_Factory(Provider<AppMessage> appMessageProvider,
      Provider<Downloader> downloaderProvider) {
    this.appMessageProvider = appMessageProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public StudentAppMessageViewModel get() {
    // The providers are read in constructor-argument order, AppMessage first and then Downloader,
    // and a new view model results from each call.
    return newInstance(appMessageProvider.get(), downloaderProvider.get());
  }

  public static StudentAppMessageViewModel_Factory create(Provider<AppMessage> appMessageProvider,
      Provider<Downloader> downloaderProvider) {
    return new StudentAppMessageViewModel_Factory(appMessageProvider, downloaderProvider);
  }

  public static StudentAppMessageViewModel newInstance(AppMessage appMessage,
      Downloader downloader) {
    return new StudentAppMessageViewModel(appMessage, downloader);
  }
}
