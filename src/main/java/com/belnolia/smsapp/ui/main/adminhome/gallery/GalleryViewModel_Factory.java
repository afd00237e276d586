/*
 * Creates GalleryViewModel objects for Dagger from three dependencies, an Upload, a Gallery and a
 * Notification, each held as a Provider. get() reads every provider and passes the values in that
 * order to the constructor through newInstance, so each call yields a new view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery;

import com.belnolia.smsapp.data.repo.gallery.Gallery;
import com.belnolia.smsapp.data.repo.notification.Notification;
import com.belnolia.smsapp.data.repo.upload.Upload;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<Upload> uploadProvider;

  private final Provider<Gallery> galleryProvider;

  private final Provider<Notification> notificationProvider;

  public GalleryViewModel_Factory(Provider<Upload> uploadProvider,
      Provider<Gallery> galleryProvider, Provider<Notification> notificationProvider) {
    this.uploadProvider = uploadProvider;
    this.galleryProvider = galleryProvider;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public GalleryViewModel get() {
    // The providers are read on every call, so the view model gets whatever each binding yields at
    // that moment rather than values captured when the factory was made.
    return newInstance(uploadProvider.get(), galleryProvider.get(), notificationProvider.get());
  }

  public static GalleryViewModel_Factory create(Provider<Upload> uploadProvider,
      Provider<Gallery> galleryProvider, Provider<Notification> notificationProvider) {
    // create only wraps the public constructor; both give a factory that holds the same three
    // providers.
    return new GalleryViewModel_Factory(uploadProvider, galleryProvider, notificationProvider);
  }

  public static GalleryViewModel newInstance(Upload upload, Gallery gallery,
      Notification notification) {
    // The argument order must match the GalleryViewModel constructor: upload, gallery,
    // notification.
    return new GalleryViewModel(upload, gallery, notification);
  }
}
