/*
 * Supplies the Context binding: get() reads a Context from contextProvider and passes it through
 * the held AppModule's provideContext, returning that result after a non-null check. The module
 * and provider are fixed at construction, and each get() call reads the provider again.
 */
package com.belnolia.smsapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the application Context through AppModule.provideContext. Each get() asks
 * contextProvider again.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, contextProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideContextFactory(module, contextProvider);
  }

  /**
   * Static, so the call works without a factory; a null result from the module fails here.
   */
  public static Context provideContext(AppModule instance, Context context) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(context));
  }
}
