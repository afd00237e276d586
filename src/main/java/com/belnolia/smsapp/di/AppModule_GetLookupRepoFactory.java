/*
 * Provides the Lookup interface for Dagger. get() resolves a LookupImpl, runs it through
 * AppModule.getLookupRepo, and returns the result only if it is not null.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.adminsettings.Lookup;
import com.belnolia.smsapp.data.repo.adminsettings.LookupImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetLookupRepoFactory implements Factory<Lookup> {
  private final AppModule module;

  private final Provider<LookupImpl> implProvider;

  public AppModule_GetLookupRepoFactory(AppModule module, Provider<LookupImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Lookup get() {
    return getLookupRepo(module, implProvider.get());
  }

  public static AppModule_GetLookupRepoFactory create(AppModule module,
      Provider<LookupImpl> implProvider) {
    return new AppModule_GetLookupRepoFactory(module, implProvider);
  }

  public static Lookup getLookupRepo(AppModule instance, LookupImpl impl) {
    // The null check throws NullPointerException for a null module result, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getLookupRepo(impl));
  }
}
