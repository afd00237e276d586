/*
 * Builds a HighLightViewModel for Dagger in two steps. First the fee, student and user-pref
 * repositories go into the constructor. Then UserPreferences is written into a field through
 * HighLightViewModel_MembersInjector. The four providers are stored when the factory is built and
 * are asked for values only inside get(), which returns a new, fully populated instance on each
 * call.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight;

import com.belnolia.smsapp.data.UserPreferences;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.fee.Fee;
import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighLightViewModel_Factory implements Factory<HighLightViewModel> {
  private final Provider<Fee> repoFeeProvider;

  private final Provider<Student> repositoryStudentProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  /**
   * Used only for field injection, never passed to the constructor.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  public HighLightViewModel_Factory(Provider<Fee> repoFeeProvider,
      Provider<Student> repositoryStudentProvider, Provider<UserPref> prefrepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.repoFeeProvider = repoFeeProvider;
    this.repositoryStudentProvider = repositoryStudentProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public HighLightViewModel get() {
    HighLightViewModel instance = newInstance(repoFeeProvider.get(), repositoryStudentProvider.get(), prefrepositoryProvider.get());
    // The field is written after the constructor returns. Until then userPreferences holds its
    // default null, so constructor and initializer code cannot use it.
    HighLightViewModel_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  public static HighLightViewModel_Factory create(Provider<Fee> repoFeeProvider,
      Provider<Student> repositoryStudentProvider, Provider<UserPref> prefrepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new HighLightViewModel_Factory(repoFeeProvider, repositoryStudentProvider, prefrepositoryProvider, userPreferencesProvider);
  }

  /**
   * Leaves userPreferences unset, so a caller using this directly must inject that field itself,
   * as get() does.
   */
  public static HighLightViewModel newInstance(Fee repoFee, Student repositoryStudent,
      UserPref prefrepository) {
    return new HighLightViewModel(repoFee, repositoryStudent, prefrepository);
  }
}
