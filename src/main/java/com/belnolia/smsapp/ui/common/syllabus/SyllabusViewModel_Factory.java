/*
 * Creates SyllabusViewModel objects from a syllabus repository and a downloader, taking each from
 * its own provider whenever get runs. No view model is cached, so every call gives a new one.
 * create only stores the providers, and newInstance builds a view model from objects that are
 * already resolved.
 */
package com.belnolia.smsapp.ui.common.syllabus;

import com.belnolia.smsapp.data.repo.filedownloader.Downloader;
import com.belnolia.smsapp.data.repo.syllabus.Syllabus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyllabusViewModel_Factory implements Factory<SyllabusViewModel> {
  private final Provider<Syllabus> syllabusProvider;

  private final Provider<Downloader> downloaderProvider;

  public SyllabusViewModel_Factory(Provider<Syllabus> syllabusProvider,
      Provider<Downloader> downloaderProvider) {
    this.syllabusProvider = syllabusProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public SyllabusViewModel get() {
    // The syllabus is resolved before the downloader, so if its provider throws, the downloader
    // provider is never asked.
    return newInstance(syllabusProvider.get(), downloaderProvider.get());
  }

  public static SyllabusViewModel_Factory create(Provider<Syllabus> syllabusProvider,
      Provider<Downloader> downloaderProvider) {
    return new SyllabusViewModel_Factory(syllabusProvider, downloaderProvider);
  }

  public static SyllabusViewModel newInstance(Syllabus syllabus, Downloader downloader) {
    return new SyllabusViewModel(syllabus, downloader);
  }
}
