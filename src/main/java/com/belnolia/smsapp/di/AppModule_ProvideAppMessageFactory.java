/*
 * Supplies the AppMessage binding: get() fetches an AppMessageImpl from implProvider, then the
 * static provideAppMessage hands it to the held AppModule and returns the module's result, which
 * must not be null. The module and provider are fixed at construction and shared by every get()
 * call on this factory.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.appmessage.AppMessage;
import com.belnolia.smsapp.data.repo.appmessage.AppMessageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes AppMessageImpl as AppMessage through AppModule.provideAppMessage. Each get() asks
 * implProvider again.
 */
public final class AppModule_ProvideAppMessageFactory implements Factory<AppMessage> {
  private final AppModule module;

  /**
   * Source of the impl; whether it is new or shared each time depends on this provider, not on the
   * factory.
   */
  private final Provider<AppMessageImpl> implProvider;

  public AppModule_ProvideAppMessageFactory(AppModule module,
      Provider<AppMessageImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppMessage get() {
    return provideAppMessage(module, implProvider.get());
  }

  public static AppModule_ProvideAppMessageFactory create(AppModule module,
      Provider<AppMessageImpl> implProvider) {
    return new AppModule_ProvideAppMessageFactory(module, implProvider);
  }

  /**
   * Static, so callers can use the module method without building a factory.
   */
  public static AppMessage provideAppMessage(AppModule instance, AppMessageImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppMessage(impl));
  }
}
