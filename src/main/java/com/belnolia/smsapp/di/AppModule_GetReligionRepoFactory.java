/*
 * Supplies Religion for injection. get() pulls a ReligionImpl from implProvider and passes it,
 * with the held AppModule, to the static getReligionRepo, which calls the module method and
 * rejects a null result. The static create and getReligionRepo let callers build the factory, or
 * run the binding, without a constructor call or an instance.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.adminsettings.Religion;
import com.belnolia.smsapp.data.repo.adminsettings.ReligionImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ReligionImpl as Religion through AppModule.getReligionRepo. Each get() asks implProvider
 * again.
 */
public final class AppModule_GetReligionRepoFactory implements Factory<Religion> {
  private final AppModule module;

  private final Provider<ReligionImpl> implProvider;

  public AppModule_GetReligionRepoFactory(AppModule module, Provider<ReligionImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Religion get() {
    // Nothing is cached here: two get() calls run the module method twice, and they share an
    // object only if implProvider or the module returns one.
    return getReligionRepo(module, implProvider.get());
  }

  public static AppModule_GetReligionRepoFactory create(AppModule module,
      Provider<ReligionImpl> implProvider) {
    return new AppModule_GetReligionRepoFactory(module, implProvider);
  }

  public static Religion getReligionRepo(AppModule instance, ReligionImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getReligionRepo(impl));
  }
}
