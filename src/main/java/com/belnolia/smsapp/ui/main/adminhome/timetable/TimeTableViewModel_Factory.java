/*
 * Builds a TimeTableViewModel for Dagger by taking one value from each of five providers and
 * passing them to the view-model constructor. The providers are stored when the factory is built.
 * They are asked for values only inside get(), so each call to get() makes a new view model from
 * whatever the providers return at that moment. The static create wraps providers into a factory,
 * while newInstance takes dependencies that already exist.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable;

import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.filedownloader.Downloader;
import com.belnolia.smsapp.data.repo.notification.Notification;
import com.belnolia.smsapp.data.repo.timetable.TimeTable;
import com.belnolia.smsapp.data.repo.upload.Upload;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTableViewModel_Factory implements Factory<TimeTableViewModel> {
  private final Provider<TimeTable> timeTableProvider;

  private final Provider<Notification> notificationProvider;

  private final Provider<Upload> repositoryUploadProvider;

  private final Provider<ClassSection> repositoryClassProvider;

  private final Provider<Downloader> downloaderProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies.
   */
  public TimeTableViewModel_Factory(Provider<TimeTable> timeTableProvider,
      Provider<Notification> notificationProvider, Provider<Upload> repositoryUploadProvider,
      Provider<ClassSection> repositoryClassProvider, Provider<Downloader> downloaderProvider) {
    this.timeTableProvider = timeTableProvider;
    this.notificationProvider = notificationProvider;
    this.repositoryUploadProvider = repositoryUploadProvider;
    this.repositoryClassProvider = repositoryClassProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public TimeTableViewModel get() {
    // The arguments go in the constructor's order: time table, notification, upload, class
    // section, then downloader.
    return newInstance(timeTableProvider.get(), notificationProvider.get(), repositoryUploadProvider.get(), repositoryClassProvider.get(), downloaderProvider.get());
  }

  /**
   * Gives the same result as calling the constructor. It lets callers build the factory without
   * naming it with new.
   */
  public static TimeTableViewModel_Factory create(Provider<TimeTable> timeTableProvider,
      Provider<Notification> notificationProvider, Provider<Upload> repositoryUploadProvider,
      Provider<ClassSection> repositoryClassProvider, Provider<Downloader> downloaderProvider) {
    return new TimeTableViewModel_Factory(timeTableProvider, notificationProvider, repositoryUploadProvider, repositoryClassProvider, downloaderProvider);
  }

  /**
   * Skips the providers altogether, so the caller must already hold all five dependencies.
   */
  public static TimeTableViewModel newInstance(TimeTable timeTable,
      Notification notification, Upload repositoryUpload, ClassSection repositoryClass,
      Downloader downloader) {
    return new TimeTableViewModel(timeTable, notification, repositoryUpload, repositoryClass, downloader);
  }
}
