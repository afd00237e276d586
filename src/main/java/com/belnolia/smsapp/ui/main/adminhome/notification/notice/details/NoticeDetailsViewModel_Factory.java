/*
 * Supplies NoticeDetailsViewModel instances to Dagger: providers for the notification repository,
 * upload repository and downloader are held from construction and read on each get call, with
 * their values passed to the constructor through newInstance.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details;

import com.belnolia.smsapp.data.repo.filedownloader.Downloader;
import com.belnolia.smsapp.data.repo.notification.Notification;
import com.belnolia.smsapp.data.repo.upload.Upload;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeDetailsViewModel_Factory implements Factory<NoticeDetailsViewModel> {
  private final Provider<Notification> notificationProvider;

  private final Provider<Upload> repositoryUploadProvider;

  private final Provider<Downloader> downloaderProvider;

  public NoticeDetailsViewModel_Factory(Provider<Notification> notificationProvider,
      Provider<Upload> repositoryUploadProvider, Provider<Downloader> downloaderProvider) {
    this.notificationProvider = notificationProvider;
    this.repositoryUploadProvider = repositoryUploadProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public NoticeDetailsViewModel get() {
    // Providers are called left to right, so a failure in the Notification provider prevents the
    // other two from running; each call yields a new view model.
    return newInstance(notificationProvider.get(), repositoryUploadProvider.get(), downloaderProvider.get());
  }

  public static NoticeDetailsViewModel_Factory create(
      Provider<Notification> notificationProvider, Provider<Upload> repositoryUploadProvider,
      Provider<Downloader> downloaderProvider) {
    return new NoticeDetailsViewModel_Factory(notificationProvider, repositoryUploadProvider, downloaderProvider);
  }

  /**
   * Direct path for callers already holding the three values, bypassing the providers.
   */
  public static NoticeDetailsViewModel newInstance(Notification notification,
      Upload repositoryUpload, Downloader downloader) {
    return new NoticeDetailsViewModel(notification, repositoryUpload, downloader);
  }
}
