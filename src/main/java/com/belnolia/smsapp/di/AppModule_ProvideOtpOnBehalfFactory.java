/*
 * Supplies the OtpOnBehalf binding: get() fetches an OtpOnBehalfImpl from implProvider and passes
 * it, with the held AppModule, to the static provideOtpOnBehalf. That method returns the module's
 * result and rejects null. Both fields are set once in the constructor, so the factory adds no
 * other state.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.auth.OtpOnBehalf;
import com.belnolia.smsapp.data.repo.auth.OtpOnBehalfImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes OtpOnBehalfImpl as OtpOnBehalf through AppModule.provideOtpOnBehalf. Each get() asks
 * implProvider again.
 */
public final class AppModule_ProvideOtpOnBehalfFactory implements Factory<OtpOnBehalf> {
  private final AppModule module;

  /**
   * Any sharing of the impl across calls comes from this provider; the factory does not cache.
   */
  private final Provider<OtpOnBehalfImpl> implProvider;

  public AppModule_ProvideOtpOnBehalfFactory(AppModule module,
      Provider<OtpOnBehalfImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OtpOnBehalf get() {
    return provideOtpOnBehalf(module, implProvider.get());
  }

  public static AppModule_ProvideOtpOnBehalfFactory create(AppModule module,
      Provider<OtpOnBehalfImpl> implProvider) {
    return new AppModule_ProvideOtpOnBehalfFactory(module, implProvider);
  }

  /**
   * Static, so the module call can be made without building a factory.
   */
  public static OtpOnBehalf provideOtpOnBehalf(AppModule instance, OtpOnBehalfImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOtpOnBehalf(impl));
  }
}
