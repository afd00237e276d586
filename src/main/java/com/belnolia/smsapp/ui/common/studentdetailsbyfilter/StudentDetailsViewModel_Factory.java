/*
 * Builds a StudentDetailsViewModel on each get() from a ClassSection repository and a Student
 * repository taken from its two providers and passed to the constructor in that order through
 * newInstance. create() wraps the providers, and newInstance is for callers that already hold both
 * values. No instance is cached, so each get() yields a new view model.
 */
package com.belnolia.smsapp.ui.common.studentdetailsbyfilter;

import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentDetailsViewModel_Factory implements Factory<StudentDetailsViewModel> {
  private final Provider<ClassSection> repositoryClassProvider;

  private final Provider<Student> repositoryStudentProvider;

  public StudentDetailsViewModel_Factory(Provider<ClassSection> repositoryClassProvider,
      Provider<Student> repositoryStudentProvider) {
    this.repositoryClassProvider = repositoryClassProvider;
    this.repositoryStudentProvider = repositoryStudentProvider;
  }

  @Override
  public StudentDetailsViewModel get() {
    // Both providers are asked on every call, so repository sharing across view models depends on
    // their scoping.
    return newInstance(repositoryClassProvider.get(), repositoryStudentProvider.get());
  }

  public static StudentDetailsViewModel_Factory create(
      Provider<ClassSection> repositoryClassProvider, Provider<Student> repositoryStudentProvider) {
    return new StudentDetailsViewModel_Factory(repositoryClassProvider, repositoryStudentProvider);
  }

  public static StudentDetailsViewModel newInstance(ClassSection repositoryClass,
      Student repositoryStudent) {
    return new StudentDetailsViewModel(repositoryClass, repositoryStudent);
  }
}
