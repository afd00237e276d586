/*
 * Dagger factory that exposes the Admission interface. It obtains an AdmissionImpl from its
 * provider on each get() and hands it to AppModule.getAdmissionSettingsRepo, whose return value
 * becomes the binding.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.adminsettings.Admission;
import com.belnolia.smsapp.data.repo.adminsettings.AdmissionImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAdmissionSettingsRepoFactory implements Factory<Admission> {
  private final AppModule module;

  private final Provider<AdmissionImpl> implProvider;

  public AppModule_GetAdmissionSettingsRepoFactory(AppModule module,
      Provider<AdmissionImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Admission get() {
    return getAdmissionSettingsRepo(module, implProvider.get());
  }

  public static AppModule_GetAdmissionSettingsRepoFactory create(AppModule module,
      Provider<AdmissionImpl> implProvider) {
    return new AppModule_GetAdmissionSettingsRepoFactory(module, implProvider);
  }

  public static Admission getAdmissionSettingsRepo(AppModule instance, AdmissionImpl impl) {
    // A null from the module method raises NullPointerException here, since the module method is
    // treated as non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.getAdmissionSettingsRepo(impl));
  }
}
