/*
 * Builds InfoScreenViewModel instances for Dagger by taking one repository from each of seven
 * injected providers and passing them to the view model's constructor. The component calls create
 * once with the providers, and each later get call asks every provider again. Whether two view
 * models share a repository therefore depends on how each provider is scoped. newInstance lets a
 * caller that already holds the seven repositories build a view model without going through the
 * providers.
 */
package com.belnolia.smsapp.ui.common.studentprofile;

import com.belnolia.smsapp.data.repo.adminsettings.Caste;
import com.belnolia.smsapp.data.repo.adminsettings.Lookup;
import com.belnolia.smsapp.data.repo.adminsettings.Religion;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.student.Student;
import com.belnolia.smsapp.data.repo.upload.Upload;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoScreenViewModel_Factory implements Factory<InfoScreenViewModel> {
  /**
   * The seven provider fields are set once in the constructor and read on every get call.
   */
  private final Provider<Student> repositoryStudentProvider;

  private final Provider<Upload> repositoryUploadProvider;

  private final Provider<ClassSection> repositoryClassProvider;

  private final Provider<Lookup> repositoryLookupProvider;

  private final Provider<Religion> repositoryReligionProvider;

  private final Provider<Caste> repositoryCasteProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  public InfoScreenViewModel_Factory(Provider<Student> repositoryStudentProvider,
      Provider<Upload> repositoryUploadProvider, Provider<ClassSection> repositoryClassProvider,
      Provider<Lookup> repositoryLookupProvider, Provider<Religion> repositoryReligionProvider,
      Provider<Caste> repositoryCasteProvider, Provider<UserPref> prefrepositoryProvider) {
    this.repositoryStudentProvider = repositoryStudentProvider;
    this.repositoryUploadProvider = repositoryUploadProvider;
    this.repositoryClassProvider = repositoryClassProvider;
    this.repositoryLookupProvider = repositoryLookupProvider;
    this.repositoryReligionProvider = repositoryReligionProvider;
    this.repositoryCasteProvider = repositoryCasteProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
  }

  @Override
  public InfoScreenViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in order from student
    // to user preferences. If one of them throws, the later ones are never called.
    return newInstance(repositoryStudentProvider.get(), repositoryUploadProvider.get(), repositoryClassProvider.get(), repositoryLookupProvider.get(), repositoryReligionProvider.get(), repositoryCasteProvider.get(), prefrepositoryProvider.get());
  }

  /**
   * Static entry point used by the component. It only wraps the providers and resolves nothing
   * until get is called.
   */
  public static InfoScreenViewModel_Factory create(
      Provider<Student> repositoryStudentProvider, Provider<Upload> repositoryUploadProvider,
      Provider<ClassSection> repositoryClassProvider, Provider<Lookup> repositoryLookupProvider,
      Provider<Religion> repositoryReligionProvider, Provider<Caste> repositoryCasteProvider,
      Provider<UserPref> prefrepositoryProvider) {
    return new InfoScreenViewModel_Factory(repositoryStudentProvider, repositoryUploadProvider, repositoryClassProvider, repositoryLookupProvider, repositoryReligionProvider, repositoryCasteProvider, prefrepositoryProvider);
  }

  /**
   * Shared by get and by any caller holding resolved repositories. Nothing is cached, so every
   * call returns a new view model.
   */
  public static InfoScreenViewModel newInstance(Student repositoryStudent, Upload repositoryUpload,
      ClassSection repositoryClass, Lookup repositoryLookup, Religion repositoryReligion,
      Caste repositoryCaste, UserPref prefrepository) {
    return new InfoScreenViewModel(repositoryStudent, repositoryUpload, repositoryClass, repositoryLookup, repositoryReligion, repositoryCaste, prefrepository);
  }
}
