/*
 * Turns AppModule.getCasteRepo into a Dagger factory for Caste. It resolves a CasteImpl from the
 * provider and passes it through the module method.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.adminsettings.Caste;
import com.belnolia.smsapp.data.repo.adminsettings.CasteImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetCasteRepoFactory implements Factory<Caste> {
  private final AppModule module;

  private final Provider<CasteImpl> implProvider;

  public AppModule_GetCasteRepoFactory(AppModule module, Provider<CasteImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Caste get() {
    return getCasteRepo(module, implProvider.get());
  }

  public static AppModule_GetCasteRepoFactory create(AppModule module,
      Provider<CasteImpl> implProvider) {
    return new AppModule_GetCasteRepoFactory(module, implProvider);
  }

  public static Caste getCasteRepo(AppModule instance, CasteImpl impl) {
    // A null result from the module method is rejected with NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.getCasteRepo(impl));
  }
}
