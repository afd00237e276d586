/*
 * Builds a LeaveViewModel on each get() call by taking one Notification, a second Notification and
 * one Lookup from its three providers and passing them, in that order, to the constructor through
 * newInstance. create() wraps the providers for the object graph, and newInstance lets a caller
 * that already holds the three values build the view model directly.
 */
package com.belnolia.smsapp.ui.common.leave;

import com.belnolia.smsapp.data.repo.adminsettings.Lookup;
import com.belnolia.smsapp.data.repo.notification.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveViewModel_Factory implements Factory<LeaveViewModel> {
  private final Provider<Notification> notificationRepoProvider;

  /**
   * Has the same type as notificationRepoProvider, so only the argument order decides which
   * constructor slot each provider's value fills.
   */
  private final Provider<Notification> leaveProvider;

  private final Provider<Lookup> lookupProvider;

  public LeaveViewModel_Factory(Provider<Notification> notificationRepoProvider,
      Provider<Notification> leaveProvider, Provider<Lookup> lookupProvider) {
    this.notificationRepoProvider = notificationRepoProvider;
    this.leaveProvider = leaveProvider;
    this.lookupProvider = lookupProvider;
  }

  @Override
  public LeaveViewModel get() {
    // Every provider is asked again on each call, so whether instances are shared between view
    // models depends on how those providers are scoped.
    return newInstance(notificationRepoProvider.get(), leaveProvider.get(), lookupProvider.get());
  }

  public static LeaveViewModel_Factory create(
      Provider<Notification> notificationRepoProvider, Provider<Notification> leaveProvider,
      Provider<Lookup> lookupProvider) {
    return new LeaveViewModel_Factory(notificationRepoProvider, leaveProvider, lookupProvider);
  }

  public static LeaveViewModel newInstance(Notification notificationRepo, Notification leave,
      Lookup lookup) {
    return new LeaveViewModel(notificationRepo, leave, lookup);
  }
}
