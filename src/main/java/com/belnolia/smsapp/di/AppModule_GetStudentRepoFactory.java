/*
 * Supplies Student for injection. get() asks implProvider for a StudentImpl, then the static
 * getStudentRepo passes it to the held AppModule's getStudentRepo and throws on a null result. The
 * static pair create and getStudentRepo lets the binding run with or without a factory instance.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.student.Student;
import com.belnolia.smsapp.data.repo.student.StudentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes StudentImpl as Student through AppModule.getStudentRepo. Each get() asks implProvider
 * again.
 */
public final class AppModule_GetStudentRepoFactory implements Factory<Student> {
  /**
   * Kept only to call getStudentRepo on; the factory reads no other state from it.
   */
  private final AppModule module;

  private final Provider<StudentImpl> implProvider;

  public AppModule_GetStudentRepoFactory(AppModule module, Provider<StudentImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Student get() {
    return getStudentRepo(module, implProvider.get());
  }

  public static AppModule_GetStudentRepoFactory create(AppModule module,
      Provider<StudentImpl> implProvider) {
    return new AppModule_GetStudentRepoFactory(module, implProvider);
  }

  public static Student getStudentRepo(AppModule instance, StudentImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getStudentRepo(impl));
  }
}
