/*
 * Builds StudentManageViewModel objects for Dagger from one Student repository. get() asks the
 * stored provider for that repository and passes it to newInstance, which calls the view model
 * constructor.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage;

import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentManageViewModel_Factory implements Factory<StudentManageViewModel> {
  private final Provider<Student> studentRepoProvider;

  public StudentManageViewModel_Factory(Provider<Student> studentRepoProvider) {
    this.studentRepoProvider = studentRepoProvider;
  }

  @Override
  public StudentManageViewModel get() {
    // The provider is read again on every call, so each view model gets whatever Student instance
    // the binding supplies at that moment.
    return newInstance(studentRepoProvider.get());
  }

  public static StudentManageViewModel_Factory create(Provider<Student> studentRepoProvider) {
    return new StudentManageViewModel_Factory(studentRepoProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a Student repository.
   */
  public static StudentManageViewModel newInstance(Student studentRepo) {
    return new StudentManageViewModel(studentRepo);
  }
}
