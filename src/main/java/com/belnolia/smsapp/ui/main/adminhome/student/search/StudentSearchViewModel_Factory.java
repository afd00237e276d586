/*
 * Creates StudentSearchViewModel objects for Dagger from four repositories: Student, ClassSection,
 * Religion and Caste. The constructor stores one provider for each. get() asks each provider for
 * its value in that order and hands all four to newInstance, which calls the view model
 * constructor. The static create and newInstance let wiring code build the factory or the view
 * model without an existing factory.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search;

import com.belnolia.smsapp.data.repo.adminsettings.Caste;
import com.belnolia.smsapp.data.repo.adminsettings.Religion;
import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentSearchViewModel_Factory implements Factory<StudentSearchViewModel> {
  /**
   * Source of the Student repository, the first constructor argument.
   */
  private final Provider<Student> repositoryStudentProvider;

  private final Provider<ClassSection> repositoryClassProvider;

  private final Provider<Religion> repositoryReligionProvider;

  private final Provider<Caste> repositoryCasteProvider;

  public StudentSearchViewModel_Factory(Provider<Student> repositoryStudentProvider,
      Provider<ClassSection> repositoryClassProvider,
      Provider<Religion> repositoryReligionProvider, Provider<Caste> repositoryCasteProvider) {
    this.repositoryStudentProvider = repositoryStudentProvider;
    this.repositoryClassProvider = repositoryClassProvider;
    this.repositoryReligionProvider = repositoryReligionProvider;
    this.repositoryCasteProvider = repositoryCasteProvider;
  }

  @Override
  public StudentSearchViewModel get() {
    // All four providers are read on every call, so each new view model receives the instances the
    // bindings supply at that moment, and the factory caches nothing. The argument order must
    // follow the view model constructor.
    return newInstance(repositoryStudentProvider.get(), repositoryClassProvider.get(), repositoryReligionProvider.get(), repositoryCasteProvider.get());
  }

  public static StudentSearchViewModel_Factory create(
      Provider<Student> repositoryStudentProvider, Provider<ClassSection> repositoryClassProvider,
      Provider<Religion> repositoryReligionProvider, Provider<Caste> repositoryCasteProvider) {
    return new StudentSearchViewModel_Factory(repositoryStudentProvider, repositoryClassProvider, repositoryReligionProvider, repositoryCasteProvider);
  }

  /**
   * Direct construction when the four repositories are already in hand, bypassing the providers.
   */
  public static StudentSearchViewModel newInstance(Student repositoryStudent,
      ClassSection repositoryClass, Religion repositoryReligion, Caste repositoryCaste) {
    return new StudentSearchViewModel(repositoryStudent, repositoryClass, repositoryReligion, repositoryCaste);
  }
}
