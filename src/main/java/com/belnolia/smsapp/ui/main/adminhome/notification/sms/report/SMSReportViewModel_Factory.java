/*
 * Builds SMSReportViewModel objects for Dagger. It keeps the Notification provider it is given and
 * asks that provider for a value on each get(), then passes the value to newInstance. The static
 * create and newInstance let callers build either object without going through an instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.report;

import com.belnolia.smsapp.data.repo.notification.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SMSReportViewModel_Factory implements Factory<SMSReportViewModel> {
  private final Provider<Notification> repoNotificationProvider;

  public SMSReportViewModel_Factory(Provider<Notification> repoNotificationProvider) {
    this.repoNotificationProvider = repoNotificationProvider;
  }

  @Override
  public SMSReportViewModel get() {
    // Nothing is fetched until this call, so making the factory does not create the repository.
    return newInstance(repoNotificationProvider.get());
  }

  public static SMSReportViewModel_Factory create(
      Provider<Notification> repoNotificationProvider) {
    return new SMSReportViewModel_Factory(repoNotificationProvider);
  }

  public static SMSReportViewModel newInstance(Notification repoNotification) {
    return new SMSReportViewModel(repoNotification);
  }
}
