/*
 * Dagger factory for the Fee interface. It resolves a FeeImpl on each get() and returns
 * AppModule.getFeeSettingsRepo's result after a null check.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.fee.Fee;
import com.belnolia.smsapp.data.repo.fee.FeeImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetFeeSettingsRepoFactory implements Factory<Fee> {
  private final AppModule module;

  private final Provider<FeeImpl> implProvider;

  public AppModule_GetFeeSettingsRepoFactory(AppModule module, Provider<FeeImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Fee get() {
    // The FeeImpl is requested from its provider per call, so sharing depends on that provider's
    // scope.
    return getFeeSettingsRepo(module, implProvider.get());
  }

  public static AppModule_GetFeeSettingsRepoFactory create(AppModule module,
      Provider<FeeImpl> implProvider) {
    return new AppModule_GetFeeSettingsRepoFactory(module, implProvider);
  }

  public static Fee getFeeSettingsRepo(AppModule instance, FeeImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.getFeeSettingsRepo(impl));
  }
}
