/*
 * Supplies the Gallery binding: get() fetches a GalleryImpl from implProvider, and the static
 * provideGallery hands it to the held AppModule and returns the module's result. A null result is
 * rejected. The module and provider are fixed at construction and used on every get() call.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.gallery.Gallery;
import com.belnolia.smsapp.data.repo.gallery.GalleryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes GalleryImpl as Gallery through AppModule.provideGallery. Each get() asks implProvider
 * again.
 */
public final class AppModule_ProvideGalleryFactory implements Factory<Gallery> {
  private final AppModule module;

  /**
   * Freshness or sharing of the impl is decided by this provider, not by the factory.
   */
  private final Provider<GalleryImpl> implProvider;

  public AppModule_ProvideGalleryFactory(AppModule module, Provider<GalleryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Gallery get() {
    return provideGallery(module, implProvider.get());
  }

  public static AppModule_ProvideGalleryFactory create(AppModule module,
      Provider<GalleryImpl> implProvider) {
    return new AppModule_ProvideGalleryFactory(module, implProvider);
  }

  /**
   * Static, so the module method is usable without a factory instance.
   */
  public static Gallery provideGallery(AppModule instance, GalleryImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGallery(impl));
  }
}
