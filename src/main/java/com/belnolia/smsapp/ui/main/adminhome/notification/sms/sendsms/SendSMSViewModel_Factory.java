/*
 * Builds SendSMSViewModel objects for Dagger from two providers, one for the Notification
 * repository and one for ClassSection. Each get() asks both providers and passes the two values to
 * newInstance in the same order as the constructor's parameters. Java evaluates arguments from
 * left to right, so the Notification provider is always asked first.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms;

import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.notification.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSMSViewModel_Factory implements Factory<SendSMSViewModel> {
  private final Provider<Notification> repositorysmsProvider;

  private final Provider<ClassSection> repositoryClassProvider;

  /**
   * The constructor only stores the two providers. Neither repository is looked up until get()
   * runs, so making a factory has no cost in repository creation.
   */
  public SendSMSViewModel_Factory(Provider<Notification> repositorysmsProvider,
      Provider<ClassSection> repositoryClassProvider) {
    this.repositorysmsProvider = repositorysmsProvider;
    this.repositoryClassProvider = repositoryClassProvider;
  }

  @Override
  public SendSMSViewModel get() {
    return newInstance(repositorysmsProvider.get(), repositoryClassProvider.get());
  }

  public static SendSMSViewModel_Factory create(
      Provider<Notification> repositorysmsProvider,
      Provider<ClassSection> repositoryClassProvider) {
    return new SendSMSViewModel_Factory(repositorysmsProvider, repositoryClassProvider);
  }

  public static SendSMSViewModel newInstance(Notification repositorysms,
      ClassSection repositoryClass) {
    return new SendSMSViewModel(repositorysms, repositoryClass);
  }
}
