/*
 * Builds a StudentUploadViewModel for Dagger. Each get call pulls an Upload repository from the
 * stored provider and hands it to newInstance; create only wraps the provider.
 */
package com.belnolia.smsapp.ui.main.adminhome.student;

import com.belnolia.smsapp.data.repo.upload.Upload;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentUploadViewModel_Factory implements Factory<StudentUploadViewModel> {
  /**
   * Queried anew on every get, so the Upload instance a view model receives depends on how that
   * binding is scoped.
   */
  private final Provider<Upload> repositoryUploadProvider;

  public StudentUploadViewModel_Factory(Provider<Upload> repositoryUploadProvider) {
    this.repositoryUploadProvider = repositoryUploadProvider;
  }

  @Override
  public StudentUploadViewModel get() {
    return newInstance(repositoryUploadProvider.get());
  }

  public static StudentUploadViewModel_Factory create(
      Provider<Upload> repositoryUploadProvider) {
    return new StudentUploadViewModel_Factory(repositoryUploadProvider);
  }

  /**
   * Lets a caller that already holds an Upload build the view model directly; get routes through
   * here so construction stays in one place.
   */
  public static StudentUploadViewModel newInstance(Upload repository) {
    return new StudentUploadViewModel(repository);
  }
}
