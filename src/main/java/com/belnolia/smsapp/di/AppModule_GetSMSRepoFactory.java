/*
 * Supplies the Notification interface, bound under the name getSMSRepo, from a NotificationImpl.
 * get() draws the implementation from implProvider, and the static getSMSRepo forwards it to the
 * held AppModule and fails on a null result. The static create mirrors the constructor.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.notification.Notification;
import com.belnolia.smsapp.data.repo.notification.NotificationImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes NotificationImpl as Notification through AppModule.getSMSRepo. Each get() asks
 * implProvider again.
 */
public final class AppModule_GetSMSRepoFactory implements Factory<Notification> {
  private final AppModule module;

  /**
   * Asked on every get(), so the scope of the NotificationImpl binding decides whether callers
   * share one instance.
   */
  private final Provider<NotificationImpl> implProvider;

  public AppModule_GetSMSRepoFactory(AppModule module, Provider<NotificationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Notification get() {
    return getSMSRepo(module, implProvider.get());
  }

  public static AppModule_GetSMSRepoFactory create(AppModule module,
      Provider<NotificationImpl> implProvider) {
    return new AppModule_GetSMSRepoFactory(module, implProvider);
  }

  public static Notification getSMSRepo(AppModule instance, NotificationImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getSMSRepo(impl));
  }
}
