/*
 * Supplies the FcmLog binding: get() fetches an FcmLogImpl from implProvider and passes it with
 * the held AppModule to the static provideFcmLog, which returns the module's non-null result. Both
 * fields are final and set in the constructor, so the factory carries no other state.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.applog.FcmLog;
import com.belnolia.smsapp.data.repo.applog.FcmLogImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes FcmLogImpl as FcmLog through AppModule.provideFcmLog. Each get() asks implProvider again.
 */
public final class AppModule_ProvideFcmLogFactory implements Factory<FcmLog> {
  private final AppModule module;

  /**
   * Whether impls are new or shared depends on this provider alone.
   */
  private final Provider<FcmLogImpl> implProvider;

  public AppModule_ProvideFcmLogFactory(AppModule module, Provider<FcmLogImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FcmLog get() {
    return provideFcmLog(module, implProvider.get());
  }

  public static AppModule_ProvideFcmLogFactory create(AppModule module,
      Provider<FcmLogImpl> implProvider) {
    return new AppModule_ProvideFcmLogFactory(module, implProvider);
  }

  /**
   * Static, so the call can be made without a factory instance.
   */
  public static FcmLog provideFcmLog(AppModule instance, FcmLogImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFcmLog(impl));
  }
}
