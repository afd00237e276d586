/*
 * Provides SettingsDashBoard by passing a SettingsDashBoardImpl from implProvider, together with
 * the stored AppModule, into the static getSettingsDashBoardRepo, which calls the module method
 * and throws on null. The constructor only stores its two arguments. Because nothing is built
 * until get() runs, a failure in the implementation or in the module method shows up at that call,
 * not at construction.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.adminsettings.SettingsDashBoard;
import com.belnolia.smsapp.data.repo.adminsettings.SettingsDashBoardImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SettingsDashBoardImpl as SettingsDashBoard through AppModule.getSettingsDashBoardRepo.
 * Each get() asks implProvider again.
 */
public final class AppModule_GetSettingsDashBoardRepoFactory implements Factory<SettingsDashBoard> {
  private final AppModule module;

  private final Provider<SettingsDashBoardImpl> implProvider;

  public AppModule_GetSettingsDashBoardRepoFactory(AppModule module,
      Provider<SettingsDashBoardImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SettingsDashBoard get() {
    // Two calls mean two module invocations; they return the same object only if the provider or
    // the module hands back a shared one.
    return getSettingsDashBoardRepo(module, implProvider.get());
  }

  public static AppModule_GetSettingsDashBoardRepoFactory create(AppModule module,
      Provider<SettingsDashBoardImpl> implProvider) {
    return new AppModule_GetSettingsDashBoardRepoFactory(module, implProvider);
  }

  public static SettingsDashBoard getSettingsDashBoardRepo(AppModule instance,
      SettingsDashBoardImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getSettingsDashBoardRepo(impl));
  }
}
