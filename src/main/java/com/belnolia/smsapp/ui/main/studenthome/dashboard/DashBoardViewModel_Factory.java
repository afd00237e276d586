/*
 * Builds DashBoardViewModel objects. Each get() call takes one value from each of four providers
 * and passes three of them to the constructor. It then sets the fourth, UserPreferences, as a
 * field through DashBoardViewModel_MembersInjector before returning the object. Because the
 * constructor runs first, code in the view model's constructor runs before userPreferences is
 * assigned.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard;

import com.belnolia.smsapp.data.UserPreferences;
import com.belnolia.smsapp.data.repo.auth.Login;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashBoardViewModel_Factory implements Factory<DashBoardViewModel> {
  /**
   * Each provider is kept for the factory's lifetime and asked for a value once per get() call.
   */
  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Login> authrepositoryProvider;

  private final Provider<Student> studentRepoProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public DashBoardViewModel_Factory(Provider<UserPref> prefrepositoryProvider,
      Provider<Login> authrepositoryProvider, Provider<Student> studentRepoProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.authrepositoryProvider = authrepositoryProvider;
    this.studentRepoProvider = studentRepoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public DashBoardViewModel get() {
    // Values are requested in order: prefs, auth and student for the constructor, then
    // userPreferences for the field. Whether each call returns a new or a shared object depends on
    // how that provider is scoped.
    DashBoardViewModel instance = newInstance(prefrepositoryProvider.get(), authrepositoryProvider.get(), studentRepoProvider.get());
    DashBoardViewModel_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same effect as the constructor, so callers need not name the
   * constructor.
   */
  public static DashBoardViewModel_Factory create(Provider<UserPref> prefrepositoryProvider,
      Provider<Login> authrepositoryProvider, Provider<Student> studentRepoProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new DashBoardViewModel_Factory(prefrepositoryProvider, authrepositoryProvider, studentRepoProvider, userPreferencesProvider);
  }

  /**
   * Builds the view model from plain values without providers, but leaves userPreferences
   * unassigned. A caller using it directly must also call injectUserPreferences.
   */
  public static DashBoardViewModel newInstance(UserPref prefrepository, Login authrepository,
      Student studentRepo) {
    return new DashBoardViewModel(prefrepository, authrepository, studentRepo);
  }
}
