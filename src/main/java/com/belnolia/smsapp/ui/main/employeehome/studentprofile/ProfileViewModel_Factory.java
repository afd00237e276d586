/*
 * Builds ProfileViewModel objects for Dagger. The factory holds a Provider of Student. Each get()
 * call pulls a Student from that provider and passes it to the static newInstance, which calls the
 * constructor.
 */
package com.belnolia.smsapp.ui.main.employeehome.studentprofile;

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
    // A new view model is built on every call, and nothing is cached here, so repeated calls
    // return separate instances.
    return newInstance(repositoryStudentProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<Student> repositoryStudentProvider) {
    return new ProfileViewModel_Factory(repositoryStudentProvider);
  }

  public static ProfileViewModel newInstance(Student repositoryStudent) {
    return new ProfileViewModel(repositoryStudent);
  }
}
