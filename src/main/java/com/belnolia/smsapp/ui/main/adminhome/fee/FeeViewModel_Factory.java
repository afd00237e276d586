/*
 * Builds FeeViewModel instances for Dagger in two steps. First, the three constructor dependencies
 * (Fee, UserPref, Student) come from their providers through newInstance. Then the userPreferences
 * field is set on the new object through FeeViewModel_MembersInjector. All four providers are
 * fixed when the factory is constructed, and each is queried once per get() call.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee;

import com.belnolia.smsapp.data.UserPreferences;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.fee.Fee;
import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeeViewModel_Factory implements Factory<FeeViewModel> {
  private final Provider<Fee> repoFeeProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Student> repositoryStudentProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FeeViewModel_Factory(Provider<Fee> repoFeeProvider,
      Provider<UserPref> prefrepositoryProvider,
      Provider<Student> repositoryStudentProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.repoFeeProvider = repoFeeProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.repositoryStudentProvider = repositoryStudentProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FeeViewModel get() {
    // newInstance covers only the constructor arguments. An instance built through it directly has
    // not had userPreferences assigned by this factory.
    FeeViewModel instance = newInstance(repoFeeProvider.get(), prefrepositoryProvider.get(), repositoryStudentProvider.get());
    // Field injection writes into the already constructed object, so it has to come after
    // newInstance. It runs before return, so get() callers receive the field already set.
    FeeViewModel_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  public static FeeViewModel_Factory create(Provider<Fee> repoFeeProvider,
      Provider<UserPref> prefrepositoryProvider, Provider<Student> repositoryStudentProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FeeViewModel_Factory(repoFeeProvider, prefrepositoryProvider, repositoryStudentProvider, userPreferencesProvider);
  }

  /**
   * The parameter order here (fee repo, preference repo, student repo) must match the FeeViewModel
   * constructor, and get() passes values in the same order.
   */
  public static FeeViewModel newInstance(Fee repoFee, UserPref prefrepository,
      Student repositoryStudent) {
    return new FeeViewModel(repoFee, prefrepository, repositoryStudent);
  }
}
