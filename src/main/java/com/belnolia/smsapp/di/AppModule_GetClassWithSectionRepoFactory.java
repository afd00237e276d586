/*
 * Provides the ClassSection interface for Dagger. get() resolves a ClassSectionImp from the
 * provider, passes it to AppModule.getClassWithSectionRepo, and null-checks the returned
 * ClassSection.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.classsection.ClassSectionImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetClassWithSectionRepoFactory implements Factory<ClassSection> {
  private final AppModule module;

  private final Provider<ClassSectionImp> implProvider;

  public AppModule_GetClassWithSectionRepoFactory(AppModule module,
      Provider<ClassSectionImp> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ClassSection get() {
    return getClassWithSectionRepo(module, implProvider.get());
  }

  public static AppModule_GetClassWithSectionRepoFactory create(AppModule module,
      Provider<ClassSectionImp> implProvider) {
    return new AppModule_GetClassWithSectionRepoFactory(module, implProvider);
  }

  public static ClassSection getClassWithSectionRepo(AppModule instance, ClassSectionImp imp) {
    // NullPointerException is thrown here if getClassWithSectionRepo yields null, so the failure
    // points at this binding.
    return Preconditions.checkNotNullFromProvides(instance.getClassWithSectionRepo(imp));
  }
}
