/*
 * Builds SettingAdminViewModel instances for Dagger from four providers: settings dashboard,
 * caste, religion and attendance repositories. The constructor only stores the providers. Each
 * get() call asks every provider for a value at that moment and passes the values, in that order,
 * to newInstance, which calls the view model's constructor. create is a static shortcut for the
 * constructor. Callers that already hold the four dependencies can call newInstance directly.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings;

import com.belnolia.smsapp.data.repo.adminsettings.Caste;
import com.belnolia.smsapp.data.repo.adminsettings.Religion;
import com.belnolia.smsapp.data.repo.adminsettings.SettingsDashBoard;
import com.belnolia.smsapp.data.repo.attendance.Attendance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingAdminViewModel_Factory implements Factory<SettingAdminViewModel> {
  private final Provider<SettingsDashBoard> repoSettingsDashBoardProvider;

  private final Provider<Caste> casteRepoProvider;

  private final Provider<Religion> religionRepoProvider;

  private final Provider<Attendance> attendanceRepoProvider;

  public SettingAdminViewModel_Factory(
      Provider<SettingsDashBoard> repoSettingsDashBoardProvider,
      Provider<Caste> casteRepoProvider, Provider<Religion> religionRepoProvider,
      Provider<Attendance> attendanceRepoProvider) {
    this.repoSettingsDashBoardProvider = repoSettingsDashBoardProvider;
    this.casteRepoProvider = casteRepoProvider;
    this.religionRepoProvider = religionRepoProvider;
    this.attendanceRepoProvider = attendanceRepoProvider;
  }

  @Override
  public SettingAdminViewModel get() {
    // The providers are read on every call and a new view model is built each time, so whether two
    // view models share a repository depends only on the providers passed in.
    return newInstance(repoSettingsDashBoardProvider.get(), casteRepoProvider.get(), religionRepoProvider.get(), attendanceRepoProvider.get());
  }

  public static SettingAdminViewModel_Factory create(
      Provider<SettingsDashBoard> repoSettingsDashBoardProvider,
      Provider<Caste> casteRepoProvider, Provider<Religion> religionRepoProvider,
      Provider<Attendance> attendanceRepoProvider) {
    return new SettingAdminViewModel_Factory(repoSettingsDashBoardProvider, casteRepoProvider, religionRepoProvider, attendanceRepoProvider);
  }

  /**
   * The argument order must match the view model's constructor: dashboard, caste, religion,
   * attendance.
   */
  public static SettingAdminViewModel newInstance(SettingsDashBoard repoSettingsDashBoard,
      Caste casteRepo, Religion religionRepo, Attendance attendaceRepo) {
    return new SettingAdminViewModel(repoSettingsDashBoard, casteRepo, religionRepo, attendaceRepo);
  }
}
