/*
 * Adapts AppModule.getAdminDashBoardRepo into a Dagger factory for the AdminDashboard interface.
 * get() resolves an AdminDashboardImpl from the stored provider, passes it to the module method,
 * and returns the result after a null check.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.dashboard.AdminDashboard;
import com.belnolia.smsapp.data.repo.dashboard.AdminDashboardImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAdminDashBoardRepoFactory implements Factory<AdminDashboard> {
  private final AppModule module;

  private final Provider<AdminDashboardImpl> implProvider;

  public AppModule_GetAdminDashBoardRepoFactory(AppModule module,
      Provider<AdminDashboardImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AdminDashboard get() {
    return getAdminDashBoardRepo(module, implProvider.get());
  }

  public static AppModule_GetAdminDashBoardRepoFactory create(AppModule module,
      Provider<AdminDashboardImpl> implProvider) {
    return new AppModule_GetAdminDashBoardRepoFactory(module, implProvider);
  }

  public static AdminDashboard getAdminDashBoardRepo(AppModule instance,
      AdminDashboardImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null binding fails here rather than later where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.getAdminDashBoardRepo(impl));
  }
}
