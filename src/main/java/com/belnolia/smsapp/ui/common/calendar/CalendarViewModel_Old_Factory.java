/*
 * Builds CalendarViewModel_Old the same way CalendarViewModel_Factory builds CalendarViewModel. It
 * uses one Notification provider, resolved afresh on every get() call and passed to newInstance.
 */
package com.belnolia.smsapp.ui.common.calendar;

import com.belnolia.smsapp.data.repo.notification.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarViewModel_Old_Factory implements Factory<CalendarViewModel_Old> {
  private final Provider<Notification> notificationRepoProvider;

  public CalendarViewModel_Old_Factory(Provider<Notification> notificationRepoProvider) {
    this.notificationRepoProvider = notificationRepoProvider;
  }

  @Override
  public CalendarViewModel_Old get() {
    return newInstance(notificationRepoProvider.get());
  }

  /**
   * Returns a new factory wrapping the given provider. Nothing is resolved until get() runs.
   */
  public static CalendarViewModel_Old_Factory create(
      Provider<Notification> notificationRepoProvider) {
    return new CalendarViewModel_Old_Factory(notificationRepoProvider);
  }

  /**
   * Calls the CalendarViewModel_Old constructor directly with a Notification already in hand.
   */
  public static CalendarViewModel_Old newInstance(Notification notificationRepo) {
    return new CalendarViewModel_Old(notificationRepo);
  }
}
