/*
 * Builds DashboardViewModel instances in two phases. First six repositories and a downloader are
 * passed to the constructor through newInstance(), then a UserPreferences value is assigned to a
 * field through DashboardViewModel_MembersInjector. All seven values come from providers stored at
 * construction and are read again on each get() call. Because the field is set only after the
 * constructor returns, constructor code cannot use userPreferences. A caller that uses
 * newInstance() directly must inject that field itself.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard;

import com.belnolia.smsapp.data.UserPreferences;
import com.belnolia.smsapp.data.repo.adminsettings.Schoolinfo;
import com.belnolia.smsapp.data.repo.adminsettings.SettingsDashBoard;
import com.belnolia.smsapp.data.repo.auth.Login;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.dashboard.AdminDashboard;
import com.belnolia.smsapp.data.repo.filedownloader.Downloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Login> authrepositoryProvider;

  private final Provider<Schoolinfo> repositoryProvider;

  private final Provider<SettingsDashBoard> settingsdashBoardRepositoryProvider;

  private final Provider<AdminDashboard> adminDashBoardRepositoryProvider;

  private final Provider<Downloader> downloaderProvider;

  /**
   * This provider is not passed to the view model's constructor; get() uses it only for the field
   * injection that follows construction.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  public DashboardViewModel_Factory(Provider<UserPref> prefrepositoryProvider,
      Provider<Login> authrepositoryProvider, Provider<Schoolinfo> repositoryProvider,
      Provider<SettingsDashBoard> settingsdashBoardRepositoryProvider,
      Provider<AdminDashboard> adminDashBoardRepositoryProvider,
      Provider<Downloader> downloaderProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.authrepositoryProvider = authrepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsdashBoardRepositoryProvider = settingsdashBoardRepositoryProvider;
    this.adminDashBoardRepositoryProvider = adminDashBoardRepositoryProvider;
    this.downloaderProvider = downloaderProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The six providers are queried in the constructor's parameter order. If any one throws, the
    // later providers are not called and no instance is returned.
    DashboardViewModel instance = newInstance(prefrepositoryProvider.get(), authrepositoryProvider.get(), repositoryProvider.get(), settingsdashBoardRepositoryProvider.get(), adminDashBoardRepositoryProvider.get(), downloaderProvider.get());
    // Runs after construction, so this assignment overwrites whatever the constructor left in
    // userPreferences.
    DashboardViewModel_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  public static DashboardViewModel_Factory create(Provider<UserPref> prefrepositoryProvider,
      Provider<Login> authrepositoryProvider, Provider<Schoolinfo> repositoryProvider,
      Provider<SettingsDashBoard> settingsdashBoardRepositoryProvider,
      Provider<AdminDashboard> adminDashBoardRepositoryProvider,
      Provider<Downloader> downloaderProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new DashboardViewModel_Factory(prefrepositoryProvider, authrepositoryProvider, repositoryProvider, settingsdashBoardRepositoryProvider, adminDashBoardRepositoryProvider, downloaderProvider, userPreferencesProvider);
  }

  /**
   * Returns a view model whose userPreferences field has not been set by this method. Only get()
   * performs that injection.
   */
  public static DashboardViewModel newInstance(UserPref prefrepository, Login authrepository,
      Schoolinfo repository, SettingsDashBoard settingsdashBoardRepository,
      AdminDashboard adminDashBoardRepository, Downloader downloader) {
    return new DashboardViewModel(prefrepository, authrepository, repository, settingsdashBoardRepository, adminDashBoardRepository, downloader);
  }
}
