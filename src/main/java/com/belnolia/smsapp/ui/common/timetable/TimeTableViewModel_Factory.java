/*
 * Creates TimeTableViewModel objects from a timetable repository and a downloader, taking each
 * from its provider on every get call, so no view model is cached here. create just stores the
 * providers, and newInstance builds a view model from objects that are already resolved.
 */
package com.belnolia.smsapp.ui.common.timetable;

import com.belnolia.smsapp.data.repo.filedownloader.Downloader;
import com.belnolia.smsapp.data.repo.timetable.TimeTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTableViewModel_Factory implements Factory<TimeTableViewModel> {
  private final Provider<TimeTable> timeTableProvider;

  private final Provider<Downloader> downloaderProvider;

  public TimeTableViewModel_Factory(Provider<TimeTable> timeTableProvider,
      Provider<Downloader> downloaderProvider) {
    this.timeTableProvider = timeTableProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public TimeTableViewModel get() {
    // The timetable comes first and the downloader second, so a timetable provider that throws
    // means the downloader is never requested.
    return newInstance(timeTableProvider.get(), downloaderProvider.get());
  }

  public static TimeTableViewModel_Factory create(Provider<TimeTable> timeTableProvider,
      Provider<Downloader> downloaderProvider) {
    return new TimeTableViewModel_Factory(timeTableProvider, downloaderProvider);
  }

  public static TimeTableViewModel newInstance(TimeTable timeTable, Downloader downloader) {
    return new TimeTableViewModel(timeTable, downloader);
  }
}
