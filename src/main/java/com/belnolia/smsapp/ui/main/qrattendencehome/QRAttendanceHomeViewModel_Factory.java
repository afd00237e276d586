/*
 * Builds QRAttendanceHomeViewModel in two steps: constructor injection with the Attendance,
 * UserPref and Login repositories, then field injection of UserPreferences. The four providers are
 * fixed when the factory is made, and every get() call asks each of them for a value.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome;

import com.belnolia.smsapp.data.UserPreferences;
import com.belnolia.smsapp.data.repo.attendance.Attendance;
import com.belnolia.smsapp.data.repo.auth.Login;
import com.belnolia.smsapp.data.repo.auth.UserPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRAttendanceHomeViewModel_Factory implements Factory<QRAttendanceHomeViewModel> {
  private final Provider<Attendance> attendanceRepoProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Login> authrepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public QRAttendanceHomeViewModel_Factory(Provider<Attendance> attendanceRepoProvider,
      Provider<UserPref> prefrepositoryProvider, Provider<Login> authrepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.attendanceRepoProvider = attendanceRepoProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.authrepositoryProvider = authrepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public QRAttendanceHomeViewModel get() {
    // newInstance supplies only the three constructor arguments, so userPreferences is still unset
    // when it returns.
    QRAttendanceHomeViewModel instance = newInstance(attendanceRepoProvider.get(), prefrepositoryProvider.get(), authrepositoryProvider.get());
    // The field is set after construction, so the constructor itself cannot read userPreferences;
    // by the time get() returns, the field has been filled.
    QRAttendanceHomeViewModel_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  public static QRAttendanceHomeViewModel_Factory create(
      Provider<Attendance> attendanceRepoProvider, Provider<UserPref> prefrepositoryProvider,
      Provider<Login> authrepositoryProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new QRAttendanceHomeViewModel_Factory(attendanceRepoProvider, prefrepositoryProvider, authrepositoryProvider, userPreferencesProvider);
  }

  /**
   * Takes no UserPreferences, so a caller using this directly must set the field itself, for
   * example with QRAttendanceHomeViewModel_MembersInjector.injectUserPreferences.
   */
  public static QRAttendanceHomeViewModel newInstance(Attendance attendanceRepo,
      UserPref prefrepository, Login authrepository) {
    return new QRAttendanceHomeViewModel(attendanceRepo, prefrepository, authrepository);
  }
}
