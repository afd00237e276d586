/*
 * Builds KnowUrClassViewModel objects from one Student provider. Each get() call takes one Student
 * value and passes it to the constructor, with no field injection afterwards.
 */
package com.belnolia.smsapp.ui.main.studenthome.knowurclass;

import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowUrClassViewModel_Factory implements Factory<KnowUrClassViewModel> {
  /**
   * Asked once per get() call. Whether the Student is shared between view models depends on this
   * provider's scope.
   */
  private final Provider<Student> repositoryStudentProvider;

  public KnowUrClassViewModel_Factory(Provider<Student> repositoryStudentProvider) {
    this.repositoryStudentProvider = repositoryStudentProvider;
  }

  @Override
  public KnowUrClassViewModel get() {
    return newInstance(repositoryStudentProvider.get());
  }

  public static KnowUrClassViewModel_Factory create(
      Provider<Student> repositoryStudentProvider) {
    return new KnowUrClassViewModel_Factory(repositoryStudentProvider);
  }

  /**
   * Constructs the view model from a plain Student value, without going through a provider.
   */
  public static KnowUrClassViewModel newInstance(Student repositoryStudent) {
    return new KnowUrClassViewModel(repositoryStudent);
  }
}
