/*
 * Builds a NotificationViewModel on each get() by taking a Notification repository, a UserPref and
 * a Downloader from its providers and passing them in that order to the constructor through
 * newInstance. create() packages the providers for the object graph, while newInstance serves
 * callers that already hold the three dependencies. Nothing is cached here, so each get() returns
 * a new view model.
 */
package com.belnolia.smsapp.ui.common.notification;

import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.filedownloader.Downloader;
import com.belnolia.smsapp.data.repo.notification.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<Notification> notificationRepoProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Downloader> downloaderProvider;

  public NotificationViewModel_Factory(Provider<Notification> notificationRepoProvider,
      Provider<UserPref> prefrepositoryProvider, Provider<Downloader> downloaderProvider) {
    this.notificationRepoProvider = notificationRepoProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Each provider is asked afresh on every call, so sharing of the repository, preferences or
    // downloader between view models depends on how those providers are scoped.
    return newInstance(notificationRepoProvider.get(), prefrepositoryProvider.get(), downloaderProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<Notification> notificationRepoProvider, Provider<UserPref> prefrepositoryProvider,
      Provider<Downloader> downloaderProvider) {
    return new NotificationViewModel_Factory(notificationRepoProvider, prefrepositoryProvider, downloaderProvider);
  }

  public static NotificationViewModel newInstance(Notification notificationRepo,
      UserPref prefrepository, Downloader downloader) {
    return new NotificationViewModel(notificationRepo, prefrepository, downloader);
  }
}
