/*
 * Builds SubjectGroupViewModel objects for Dagger from a Subject repository, a Lookup repository
 * and UserPref. get() requests one value from each stored provider in that order and passes them
 * to newInstance, which calls the constructor. create wraps the three providers in a new factory.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup;

import com.belnolia.smsapp.data.repo.adminsettings.Lookup;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.subject.Subject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectGroupViewModel_Factory implements Factory<SubjectGroupViewModel> {
  private final Provider<Subject> subjectRepoProvider;

  private final Provider<Lookup> lookupRepoProvider;

  /**
   * Supplies UserPref, the third constructor argument.
   */
  private final Provider<UserPref> prefrepositoryProvider;

  public SubjectGroupViewModel_Factory(Provider<Subject> subjectRepoProvider,
      Provider<Lookup> lookupRepoProvider, Provider<UserPref> prefrepositoryProvider) {
    this.subjectRepoProvider = subjectRepoProvider;
    this.lookupRepoProvider = lookupRepoProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
  }

  @Override
  public SubjectGroupViewModel get() {
    // Every call resolves all three providers again. A binding without a scope therefore yields
    // new objects for each view model.
    return newInstance(subjectRepoProvider.get(), lookupRepoProvider.get(), prefrepositoryProvider.get());
  }

  public static SubjectGroupViewModel_Factory create(Provider<Subject> subjectRepoProvider,
      Provider<Lookup> lookupRepoProvider, Provider<UserPref> prefrepositoryProvider) {
    return new SubjectGroupViewModel_Factory(subjectRepoProvider, lookupRepoProvider, prefrepositoryProvider);
  }

  /**
   * Static construction path for callers that already hold the three dependencies.
   */
  public static SubjectGroupViewModel newInstance(Subject subjectRepo, Lookup lookupRepo,
      UserPref prefrepository) {
    return new SubjectGroupViewModel(subjectRepo, lookupRepo, prefrepository);
  }
}
