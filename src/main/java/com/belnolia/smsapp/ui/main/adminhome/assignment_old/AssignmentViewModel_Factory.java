/*
 * Builds AssignmentViewModel instances for Dagger from a single Assignments provider. get()
 * resolves the provider on each call and passes the result to the static newInstance, which
 * callers can also use directly when they already hold a repository. No field injection follows
 * construction.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignment_old;

import com.belnolia.smsapp.data.repo.assignments.Assignments;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssignmentViewModel_Factory implements Factory<AssignmentViewModel> {
  private final Provider<Assignments> assignmentsRepoProvider;

  public AssignmentViewModel_Factory(Provider<Assignments> assignmentsRepoProvider) {
    this.assignmentsRepoProvider = assignmentsRepoProvider;
  }

  @Override
  public AssignmentViewModel get() {
    return newInstance(assignmentsRepoProvider.get());
  }

  public static AssignmentViewModel_Factory create(
      Provider<Assignments> assignmentsRepoProvider) {
    return new AssignmentViewModel_Factory(assignmentsRepoProvider);
  }

  public static AssignmentViewModel newInstance(Assignments assignmentsRepo) {
    return new AssignmentViewModel(assignmentsRepo);
  }
}
