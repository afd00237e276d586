/*
 * Supplies NotificationHomeViewModel instances to Dagger: the notification-repository and
 * preference providers are stored once, then read on every get call and handed in that order to
 * the constructor through newInstance.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.home;

import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.notification.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHomeViewModel_Factory implements Factory<NotificationHomeViewModel> {
  private final Provider<Notification> notificationRepoProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  public NotificationHomeViewModel_Factory(Provider<Notification> notificationRepoProvider,
      Provider<UserPref> prefrepositoryProvider) {
    this.notificationRepoProvider = notificationRepoProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
  }

  @Override
  public NotificationHomeViewModel get() {
    // Each call builds a new view model; reuse of the Notification and UserPref values depends on
    // how their providers are scoped, not on this factory.
    return newInstance(notificationRepoProvider.get(), prefrepositoryProvider.get());
  }

  public static NotificationHomeViewModel_Factory create(
      Provider<Notification> notificationRepoProvider,
      Provider<UserPref> prefrepositoryProvider) {
    return new NotificationHomeViewModel_Factory(notificationRepoProvider, prefrepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static NotificationHomeViewModel newInstance(Notification notificationRepo,
      UserPref prefrepository) {
    return new NotificationHomeViewModel(notificationRepo, prefrepository);
  }
}
