/*
 * Builds a StudentEnrollViewModel for Dagger from seven repositories: student, class-section,
 * religion, lookup, caste, user preference and admission. Each get call asks every stored provider
 * for a value and passes all seven to newInstance in the constructor's parameter order. create
 * only wraps the providers and builds nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission;

import com.belnolia.smsapp.data.repo.adminsettings.Admission;
import com.belnolia.smsapp.data.repo.adminsettings.Caste;
import com.belnolia.smsapp.data.repo.adminsettings.Lookup;
import com.belnolia.smsapp.data.repo.adminsettings.Religion;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentEnrollViewModel_Factory implements Factory<StudentEnrollViewModel> {
  /**
   * The seven provider fields are set once in the constructor and read only in get. Because their
   * seven types all differ, swapping two arguments in get or newInstance fails to compile instead
   * of wiring the wrong repository.
   */
  private final Provider<Student> repositoryStudentProvider;

  private final Provider<ClassSection> repositoryClassProvider;

  private final Provider<Religion> religionProvider;

  private final Provider<Lookup> lookupProvider;

  private final Provider<Caste> casteProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Admission> admissionProvider;

  public StudentEnrollViewModel_Factory(Provider<Student> repositoryStudentProvider,
      Provider<ClassSection> repositoryClassProvider, Provider<Religion> religionProvider,
      Provider<Lookup> lookupProvider, Provider<Caste> casteProvider,
      Provider<UserPref> prefrepositoryProvider, Provider<Admission> admissionProvider) {
    this.repositoryStudentProvider = repositoryStudentProvider;
    this.repositoryClassProvider = repositoryClassProvider;
    this.religionProvider = religionProvider;
    this.lookupProvider = lookupProvider;
    this.casteProvider = casteProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.admissionProvider = admissionProvider;
  }

  @Override
  public StudentEnrollViewModel get() {
    // Java evaluates the arguments left to right, so the student provider is queried first and
    // admission last. If any provider throws, the later ones are never queried and no view model
    // is built.
    return newInstance(repositoryStudentProvider.get(), repositoryClassProvider.get(), religionProvider.get(), lookupProvider.get(), casteProvider.get(), prefrepositoryProvider.get(), admissionProvider.get());
  }

  /**
   * Takes the same parameter list as the constructor. A new view model dependency must be added to
   * the fields, both parameter lists, get and newInstance together.
   */
  public static StudentEnrollViewModel_Factory create(
      Provider<Student> repositoryStudentProvider,
      Provider<ClassSection> repositoryClassProvider, Provider<Religion> religionProvider,
      Provider<Lookup> lookupProvider, Provider<Caste> casteProvider,
      Provider<UserPref> prefrepositoryProvider, Provider<Admission> admissionProvider) {
    return new StudentEnrollViewModel_Factory(repositoryStudentProvider, repositoryClassProvider, religionProvider, lookupProvider, casteProvider, prefrepositoryProvider, admissionProvider);
  }

  /**
   * Lets a caller that already holds all seven repositories build the view model without
   * providers. get routes through here, so the constructor call lives in one place.
   */
  public static StudentEnrollViewModel newInstance(Student repositoryStudent,
      ClassSection repositoryClass, Religion religion, Lookup lookup, Caste caste,
      UserPref prefrepository, Admission admission) {
    return new StudentEnrollViewModel(repositoryStudent, repositoryClass, religion, lookup, caste, prefrepository, admission);
  }
}
