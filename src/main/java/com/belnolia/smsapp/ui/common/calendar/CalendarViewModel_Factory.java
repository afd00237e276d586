/*
 * Builds a CalendarViewModel from a single Notification dependency. The factory stores the
 * provider, and get() resolves it on every call and hands the value to newInstance, which calls
 * the constructor.
 */
package com.belnolia.smsapp.ui.common.calendar;

import com.belnolia.smsapp.data.repo.notification.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private final Provider<Notification> notificationProvider;

  public CalendarViewModel_Factory(Provider<Notification> notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  @Override
  public CalendarViewModel get() {
    return newInstance(notificationProvider.get());
  }

  /**
   * Makes a new factory on each call. To skip the provider, call newInstance with a Notification
   * already at hand.
   */
  public static CalendarViewModel_Factory create(Provider<Notification> notificationProvider) {
    return new CalendarViewModel_Factory(notificationProvider);
  }

  public static CalendarViewModel newInstance(Notification notification) {
    return new CalendarViewModel(notification);
  }
}
