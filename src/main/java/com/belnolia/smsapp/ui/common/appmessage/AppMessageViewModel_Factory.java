/*
 * Builds an AppMessageViewModel from seven dependencies, one Provider for each constructor
 * argument. The constructor stores the providers. Each get() call asks every provider for a value
 * and passes the seven results to newInstance. newInstance calls the AppMessageViewModel
 * constructor in a fixed argument order. create() wraps the same seven providers in a new factory,
 * and newInstance can also be called directly when the dependencies are already resolved.
 */
package com.belnolia.smsapp.ui.common.appmessage;

import com.belnolia.smsapp.data.repo.appmessage.AppMessage;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.filedownloader.Downloader;
import com.belnolia.smsapp.data.repo.notification.Notification;
import com.belnolia.smsapp.data.repo.record.AudioRecorder;
import com.belnolia.smsapp.data.repo.upload.Upload;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMessageViewModel_Factory implements Factory<AppMessageViewModel> {
  /**
   * One provider per constructor argument. None is read until get() runs, so building the factory
   * creates no dependencies.
   */
  private final Provider<AppMessage> appMessageProvider;

  private final Provider<AudioRecorder> recProvider;

  private final Provider<Upload> uploadProvider;

  private final Provider<Notification> notificationProvider;

  private final Provider<ClassSection> classSectionProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Downloader> downloaderProvider;

  public AppMessageViewModel_Factory(Provider<AppMessage> appMessageProvider,
      Provider<AudioRecorder> recProvider, Provider<Upload> uploadProvider,
      Provider<Notification> notificationProvider, Provider<ClassSection> classSectionProvider,
      Provider<UserPref> prefrepositoryProvider, Provider<Downloader> downloaderProvider) {
    this.appMessageProvider = appMessageProvider;
    this.recProvider = recProvider;
    this.uploadProvider = uploadProvider;
    this.notificationProvider = notificationProvider;
    this.classSectionProvider = classSectionProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public AppMessageViewModel get() {
    // Every provider is asked again on each call. Whether two view models share the same
    // AudioRecorder, Upload or Downloader therefore depends on how those providers are scoped, not
    // on this factory.
    return newInstance(appMessageProvider.get(), recProvider.get(), uploadProvider.get(), notificationProvider.get(), classSectionProvider.get(), prefrepositoryProvider.get(), downloaderProvider.get());
  }

  /**
   * Returns a new factory on every call. There is no shared instance here because each factory
   * holds its own providers.
   */
  public static AppMessageViewModel_Factory create(Provider<AppMessage> appMessageProvider,
      Provider<AudioRecorder> recProvider, Provider<Upload> uploadProvider,
      Provider<Notification> notificationProvider, Provider<ClassSection> classSectionProvider,
      Provider<UserPref> prefrepositoryProvider, Provider<Downloader> downloaderProvider) {
    return new AppMessageViewModel_Factory(appMessageProvider, recProvider, uploadProvider, notificationProvider, classSectionProvider, prefrepositoryProvider, downloaderProvider);
  }

  /**
   * Takes resolved dependencies and passes them straight to the constructor in the order shown. No
   * provider is involved.
   */
  public static AppMessageViewModel newInstance(AppMessage appMessage, AudioRecorder rec,
      Upload upload, Notification notification, ClassSection classSection, UserPref prefrepository,
      Downloader downloader) {
    return new AppMessageViewModel(appMessage, rec, upload, notification, classSection, prefrepository, downloader);
  }
}
