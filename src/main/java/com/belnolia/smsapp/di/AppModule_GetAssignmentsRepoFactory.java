/*
 * Provides the Assignments interface for Dagger. get() resolves an AssignmentsImpl, calls
 * AppModule.getAssignmentsRepo with it, and null-checks what comes back.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.assignments.Assignments;
import com.belnolia.smsapp.data.repo.assignments.AssignmentsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAssignmentsRepoFactory implements Factory<Assignments> {
  private final AppModule module;

  private final Provider<AssignmentsImpl> implProvider;

  public AppModule_GetAssignmentsRepoFactory(AppModule module,
      Provider<AssignmentsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Assignments get() {
    // The module instance is fixed at construction, while the implementation is fetched anew from
    // its provider on every call.
    return getAssignmentsRepo(module, implProvider.get());
  }

  public static AppModule_GetAssignmentsRepoFactory create(AppModule module,
      Provider<AssignmentsImpl> implProvider) {
    return new AppModule_GetAssignmentsRepoFactory(module, implProvider);
  }

  public static Assignments getAssignmentsRepo(AppModule instance, AssignmentsImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.getAssignmentsRepo(impl));
  }
}
