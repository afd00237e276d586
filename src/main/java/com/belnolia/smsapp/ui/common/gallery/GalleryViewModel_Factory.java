/*
 * Builds a GalleryViewModel from one Gallery dependency. get() resolves the stored provider on
 * each call and passes the result to newInstance, which calls the constructor.
 */
package com.belnolia.smsapp.ui.common.gallery;

import com.belnolia.smsapp.data.repo.gallery.Gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<Gallery> galleryProvider;

  public GalleryViewModel_Factory(Provider<Gallery> galleryProvider) {
    this.galleryProvider = galleryProvider;
  }

  @Override
  public GalleryViewModel get() {
    return newInstance(galleryProvider.get());
  }

  /**
   * Returns a new factory each time. newInstance is the path for callers that already hold a
   * Gallery.
   */
  public static GalleryViewModel_Factory create(Provider<Gallery> galleryProvider) {
    return new GalleryViewModel_Factory(galleryProvider);
  }

  public static GalleryViewModel newInstance(Gallery gallery) {
    return new GalleryViewModel(gallery);
  }
}
