/*
 * Exposes the Login interface through Dagger by resolving a LoginImpl on each get() and passing it
 * to AppModule.getLoginRepository, whose result is null-checked before being returned.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.auth.Login;
import com.belnolia.smsapp.data.repo.auth.LoginImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetLoginRepositoryFactory implements Factory<Login> {
  private final AppModule module;

  private final Provider<LoginImpl> implProvider;

  public AppModule_GetLoginRepositoryFactory(AppModule module, Provider<LoginImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Login get() {
    return getLoginRepository(module, implProvider.get());
  }

  public static AppModule_GetLoginRepositoryFactory create(AppModule module,
      Provider<LoginImpl> implProvider) {
    return new AppModule_GetLoginRepositoryFactory(module, implProvider);
  }

  public static Login getLoginRepository(AppModule instance, LoginImpl impl) {
    // A null Login from the module method causes NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.getLoginRepository(impl));
  }
}
