/*
 * Builds a StudentHomeViewModel for Dagger. Each get call pulls a Student repository from the
 * stored provider and hands it to newInstance; create only wraps the provider.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.home;

import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentHomeViewModel_Factory implements Factory<StudentHomeViewModel> {
  /**
   * Asked for a value on every get, so repository sharing between view models follows the scope of
   * the Student binding.
   */
  private final Provider<Student> studentRepoProvider;

  public StudentHomeViewModel_Factory(Provider<Student> studentRepoProvider) {
    this.studentRepoProvider = studentRepoProvider;
  }

  @Override
  public StudentHomeViewModel get() {
    return newInstance(studentRepoProvider.get());
  }

  public static StudentHomeViewModel_Factory create(Provider<Student> studentRepoProvider) {
    return new StudentHomeViewModel_Factory(studentRepoProvider);
  }

  /**
   * Builds the view model from an existing repository without a provider; get routes through here.
   */
  public static StudentHomeViewModel newInstance(Student studentRepo) {
    return new StudentHomeViewModel(studentRepo);
  }
}
