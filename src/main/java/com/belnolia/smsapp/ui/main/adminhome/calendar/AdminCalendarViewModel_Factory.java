/*
 * Builds AdminCalendarViewModel instances from a Notification and a UserPref, taking each from its
 * stored provider on every get() call. create() wraps the two providers in a new factory.
 * newInstance() makes the bare constructor call for callers that already hold both values.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar;

import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.notification.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminCalendarViewModel_Factory implements Factory<AdminCalendarViewModel> {
  private final Provider<Notification> notificationProvider;

  /**
   * Supplies the value that newInstance receives as its pref parameter. It becomes the
   * constructor's second argument.
   */
  private final Provider<UserPref> prefrepositoryProvider;

  public AdminCalendarViewModel_Factory(Provider<Notification> notificationProvider,
      Provider<UserPref> prefrepositoryProvider) {
    this.notificationProvider = notificationProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
  }

  @Override
  public AdminCalendarViewModel get() {
    // Each call builds a new view model, asking the notification provider first and the preference
    // provider second, to match the constructor's order.
    return newInstance(notificationProvider.get(), prefrepositoryProvider.get());
  }

  public static AdminCalendarViewModel_Factory create(
      Provider<Notification> notificationProvider, Provider<UserPref> prefrepositoryProvider) {
    return new AdminCalendarViewModel_Factory(notificationProvider, prefrepositoryProvider);
  }

  public static AdminCalendarViewModel newInstance(Notification notification, UserPref pref) {
    return new AdminCalendarViewModel(notification, pref);
  }
}
