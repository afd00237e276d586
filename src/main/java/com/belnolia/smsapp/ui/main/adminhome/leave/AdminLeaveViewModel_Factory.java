/*
 * Creates AdminLeaveViewModel objects for Dagger. The factory keeps a Provider of Notification;
 * each get() reads it and passes the value to the constructor through newInstance, giving a new
 * view model per call.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave;

import com.belnolia.smsapp.data.repo.notification.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminLeaveViewModel_Factory implements Factory<AdminLeaveViewModel> {
  private final Provider<Notification> notificationProvider;

  public AdminLeaveViewModel_Factory(Provider<Notification> notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  @Override
  public AdminLeaveViewModel get() {
    // Nothing is cached here; the Notification provider is read again on every call.
    return newInstance(notificationProvider.get());
  }

  public static AdminLeaveViewModel_Factory create(Provider<Notification> notificationProvider) {
    return new AdminLeaveViewModel_Factory(notificationProvider);
  }

  public static AdminLeaveViewModel newInstance(Notification notification) {
    return new AdminLeaveViewModel(notification);
  }
}
