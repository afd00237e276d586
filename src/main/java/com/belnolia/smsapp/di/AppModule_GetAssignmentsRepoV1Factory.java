/*
 * Dagger factory for the Assignment interface, a separate binding from the Assignments factory.
 * get() resolves an AssignmentImpl and returns the result of AppModule.getAssignmentsRepoV1 after
 * a null check.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.assignments.Assignment;
import com.belnolia.smsapp.data.repo.assignments.AssignmentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAssignmentsRepoV1Factory implements Factory<Assignment> {
  private final AppModule module;

  private final Provider<AssignmentImpl> implProvider;

  public AppModule_GetAssignmentsRepoV1Factory(AppModule module,
      Provider<AssignmentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Assignment get() {
    return getAssignmentsRepoV1(module, implProvider.get());
  }

  public static AppModule_GetAssignmentsRepoV1Factory create(AppModule module,
      Provider<AssignmentImpl> implProvider) {
    return new AppModule_GetAssignmentsRepoV1Factory(module, implProvider);
  }

  public static Assignment getAssignmentsRepoV1(AppModule instance, AssignmentImpl impl) {
    // Throws NullPointerException if getAssignmentsRepoV1 returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.getAssignmentsRepoV1(impl));
  }
}
