/*
 * Dagger factory for the Schoolinfo interface. Each get() resolves a SchoolinfoImpl and lets
 * AppModule.getClassSchoolInfoRepo decide which Schoolinfo object is returned, rejecting null.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.adminsettings.Schoolinfo;
import com.belnolia.smsapp.data.repo.adminsettings.SchoolinfoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetClassSchoolInfoRepoFactory implements Factory<Schoolinfo> {
  private final AppModule module;

  private final Provider<SchoolinfoImpl> implProvider;

  public AppModule_GetClassSchoolInfoRepoFactory(AppModule module,
      Provider<SchoolinfoImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Schoolinfo get() {
    return getClassSchoolInfoRepo(module, implProvider.get());
  }

  public static AppModule_GetClassSchoolInfoRepoFactory create(AppModule module,
      Provider<SchoolinfoImpl> implProvider) {
    return new AppModule_GetClassSchoolInfoRepoFactory(module, implProvider);
  }

  public static Schoolinfo getClassSchoolInfoRepo(AppModule instance, SchoolinfoImpl impl) {
    // The static form lets a caller that already holds a SchoolinfoImpl run the same module call
    // and null check without a provider.
    return Preconditions.checkNotNullFromProvides(instance.getClassSchoolInfoRepo(impl));
  }
}
