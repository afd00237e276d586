/*
 * Creates SyllabusViewModel objects for Dagger from five dependencies: Syllabus, Notification,
 * Upload, ClassSection and Downloader. The constructor stores a provider for each. get() reads
 * them in that fixed order and passes the results to newInstance, which invokes the view model
 * constructor. create returns a new factory over the same five providers, and newInstance can be
 * called directly when the dependencies already exist.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus;

import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.filedownloader.Downloader;
import com.belnolia.smsapp.data.repo.notification.Notification;
import com.belnolia.smsapp.data.repo.syllabus.Syllabus;
import com.belnolia.smsapp.data.repo.upload.Upload;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyllabusViewModel_Factory implements Factory<SyllabusViewModel> {
  /**
   * Source of the Syllabus repository, the first constructor argument.
   */
  private final Provider<Syllabus> syllabusProvider;

  private final Provider<Notification> notificationProvider;

  private final Provider<Upload> repositoryUploadProvider;

  private final Provider<ClassSection> repositoryClassProvider;

  /**
   * Source of the Downloader, the last constructor argument.
   */
  private final Provider<Downloader> downloaderProvider;

  public SyllabusViewModel_Factory(Provider<Syllabus> syllabusProvider,
      Provider<Notification> notificationProvider, Provider<Upload> repositoryUploadProvider,
      Provider<ClassSection> repositoryClassProvider, Provider<Downloader> downloaderProvider) {
    this.syllabusProvider = syllabusProvider;
    this.notificationProvider = notificationProvider;
    this.repositoryUploadProvider = repositoryUploadProvider;
    this.repositoryClassProvider = repositoryClassProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public SyllabusViewModel get() {
    // The providers are consulted once per get() call, so every view model built here receives its
    // dependencies at creation time, and the factory keeps no cached instance.
    return newInstance(syllabusProvider.get(), notificationProvider.get(), repositoryUploadProvider.get(), repositoryClassProvider.get(), downloaderProvider.get());
  }

  public static SyllabusViewModel_Factory create(Provider<Syllabus> syllabusProvider,
      Provider<Notification> notificationProvider, Provider<Upload> repositoryUploadProvider,
      Provider<ClassSection> repositoryClassProvider, Provider<Downloader> downloaderProvider) {
    return new SyllabusViewModel_Factory(syllabusProvider, notificationProvider, repositoryUploadProvider, repositoryClassProvider, downloaderProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, bypassing the providers. The parameter
   * order must follow the SyllabusViewModel constructor.
   */
  public static SyllabusViewModel newInstance(Syllabus syllabus, Notification notification,
      Upload repositoryUpload, ClassSection repositoryClass, Downloader downloader) {
    return new SyllabusViewModel(syllabus, notification, repositoryUpload, repositoryClass, downloader);
  }
}
