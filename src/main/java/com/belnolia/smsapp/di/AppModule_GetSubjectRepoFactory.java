/*
 * Supplies Subject for injection. The constructor just stores the module and the SubjectImpl
 * provider, and each get() combines them through the static getSubjectRepo, which rejects a null
 * return. Any failure in building SubjectImpl or in the module method therefore shows up at get(),
 * not when the factory is created.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.subject.Subject;
import com.belnolia.smsapp.data.repo.subject.SubjectImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SubjectImpl as Subject through AppModule.getSubjectRepo. Each get() asks implProvider
 * again.
 */
public final class AppModule_GetSubjectRepoFactory implements Factory<Subject> {
  private final AppModule module;

  private final Provider<SubjectImpl> implProvider;

  public AppModule_GetSubjectRepoFactory(AppModule module, Provider<SubjectImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Subject get() {
    return getSubjectRepo(module, implProvider.get());
  }

  public static AppModule_GetSubjectRepoFactory create(AppModule module,
      Provider<SubjectImpl> implProvider) {
    return new AppModule_GetSubjectRepoFactory(module, implProvider);
  }

  /**
   * Static, so the binding can run without a factory instance, given any AppModule and
   * SubjectImpl.
   */
  public static Subject getSubjectRepo(AppModule instance, SubjectImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getSubjectRepo(impl));
  }
}
