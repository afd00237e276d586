/*
 * Builds ClassSectionViewModel instances from a ClassSection repository provider and a user
 * preference provider. The constructor only stores both providers. Each get() pulls one value from
 * each provider, class repository first, and passes the values to newInstance, which calls the
 * view model's constructor. create wraps the constructor, and newInstance can be used when both
 * dependencies are already at hand.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.classsection;

import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.classsection.ClassSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassSectionViewModel_Factory implements Factory<ClassSectionViewModel> {
  private final Provider<ClassSection> repositoryClassProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  public ClassSectionViewModel_Factory(Provider<ClassSection> repositoryClassProvider,
      Provider<UserPref> prefrepositoryProvider) {
    this.repositoryClassProvider = repositoryClassProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
  }

  @Override
  public ClassSectionViewModel get() {
    // Both providers are read on every call, so each call yields a distinct view model.
    return newInstance(repositoryClassProvider.get(), prefrepositoryProvider.get());
  }

  public static ClassSectionViewModel_Factory create(
      Provider<ClassSection> repositoryClassProvider,
      Provider<UserPref> prefrepositoryProvider) {
    return new ClassSectionViewModel_Factory(repositoryClassProvider, prefrepositoryProvider);
  }

  /**
   * The parameters follow the view model's constructor order: class repository, then preferences.
   */
  public static ClassSectionViewModel newInstance(ClassSection repositoryClass,
      UserPref prefrepository) {
    return new ClassSectionViewModel(repositoryClass, prefrepository);
  }
}
