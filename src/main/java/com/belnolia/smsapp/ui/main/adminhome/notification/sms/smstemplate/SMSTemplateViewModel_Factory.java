/*
 * Builds SMSTemplateViewModel objects for Dagger from a stored Notification provider. get() asks
 * that provider each time it is called and passes the result to newInstance, which calls the
 * constructor directly.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate;

import com.belnolia.smsapp.data.repo.notification.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SMSTemplateViewModel_Factory implements Factory<SMSTemplateViewModel> {
  private final Provider<Notification> repositoryProvider;

  public SMSTemplateViewModel_Factory(Provider<Notification> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SMSTemplateViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider, so building the factory does no lookup.
   */
  public static SMSTemplateViewModel_Factory create(Provider<Notification> repositoryProvider) {
    return new SMSTemplateViewModel_Factory(repositoryProvider);
  }

  public static SMSTemplateViewModel newInstance(Notification repository) {
    return new SMSTemplateViewModel(repository);
  }
}
