/*
 * Builds ProfileViewModel objects for Dagger. The factory keeps a Provider of Student, and each
 * get call asks that provider for a Student and passes it to the ProfileViewModel constructor
 * through newInstance.
 */
package com.belnolia.smsapp.ui.main.studenthome.profile;

import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Student> repositoryStudentProvider;

  public ProfileViewModel_Factory(Provider<Student> repositoryStudentProvider) {
    this.repositoryStudentProvider = repositoryStudentProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The provider is queried on every call, not once when the factory is built.
    return newInstance(repositoryStudentProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<Student> repositoryStudentProvider) {
    return new ProfileViewModel_Factory(repositoryStudentProvider);
  }

  public static ProfileViewModel newInstance(Student repositoryStudent) {
    return new ProfileViewModel(repositoryStudent);
  }
}
