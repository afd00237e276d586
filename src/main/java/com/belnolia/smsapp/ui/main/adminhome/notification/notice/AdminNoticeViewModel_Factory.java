/*
 * Supplies AdminNoticeViewModel instances to Dagger from five providers. The providers are stored
 * at construction and read on every get call, and their values flow to the constructor through
 * newInstance in one fixed order.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice;

import com.belnolia.smsapp.data.repo.filedownloader.Downloader;
import com.belnolia.smsapp.data.repo.notification.Notification;
import com.belnolia.smsapp.data.repo.playback.AudioPlayer;
import com.belnolia.smsapp.data.repo.record.AudioRecorder;
import com.belnolia.smsapp.data.repo.upload.Upload;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminNoticeViewModel_Factory implements Factory<AdminNoticeViewModel> {
  private final Provider<Notification> notificationProvider;

  private final Provider<Upload> repositoryUploadProvider;

  private final Provider<AudioRecorder> recProvider;

  private final Provider<AudioPlayer> playProvider;

  private final Provider<Downloader> downloaderProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public AdminNoticeViewModel_Factory(Provider<Notification> notificationProvider,
      Provider<Upload> repositoryUploadProvider, Provider<AudioRecorder> recProvider,
      Provider<AudioPlayer> playProvider, Provider<Downloader> downloaderProvider) {
    this.notificationProvider = notificationProvider;
    this.repositoryUploadProvider = repositoryUploadProvider;
    this.recProvider = recProvider;
    this.playProvider = playProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public AdminNoticeViewModel get() {
    // Arguments are evaluated left to right, so the Notification provider runs first and the
    // Downloader provider last; a provider that throws stops construction before later ones are
    // called.
    return newInstance(notificationProvider.get(), repositoryUploadProvider.get(), recProvider.get(), playProvider.get(), downloaderProvider.get());
  }

  public static AdminNoticeViewModel_Factory create(
      Provider<Notification> notificationProvider, Provider<Upload> repositoryUploadProvider,
      Provider<AudioRecorder> recProvider, Provider<AudioPlayer> playProvider,
      Provider<Downloader> downloaderProvider) {
    return new AdminNoticeViewModel_Factory(notificationProvider, repositoryUploadProvider, recProvider, playProvider, downloaderProvider);
  }

  /**
   * Static entry point for callers that already hold all five dependencies; it skips the providers
   * and builds one view model directly.
   */
  public static AdminNoticeViewModel newInstance(Notification notification, Upload repositoryUpload,
      AudioRecorder rec, AudioPlayer play, Downloader downloader) {
    return new AdminNoticeViewModel(notification, repositoryUpload, rec, play, downloader);
  }
}
