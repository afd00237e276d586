/*
 * Supplies the Upload binding: get() takes an UploadImpl from implProvider and passes it, with the
 * held AppModule, to the static getUploadRepository. That method returns the module's answer and
 * refuses null. Both fields are final and set at construction, so the factory keeps no other state
 * between calls.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.upload.Upload;
import com.belnolia.smsapp.data.repo.upload.UploadImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes UploadImpl as Upload through AppModule.getUploadRepository. Each get() asks implProvider
 * again.
 */
public final class AppModule_GetUploadRepositoryFactory implements Factory<Upload> {
  private final AppModule module;

  /**
   * Each request pulls an impl from here before the module is asked.
   */
  private final Provider<UploadImpl> implProvider;

  public AppModule_GetUploadRepositoryFactory(AppModule module, Provider<UploadImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Upload get() {
    return getUploadRepository(module, implProvider.get());
  }

  public static AppModule_GetUploadRepositoryFactory create(AppModule module,
      Provider<UploadImpl> implProvider) {
    return new AppModule_GetUploadRepositoryFactory(module, implProvider);
  }

  /**
   * Static, so the same module call can be made without a factory instance.
   */
  public static Upload getUploadRepository(AppModule instance, UploadImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getUploadRepository(impl));
  }
}
