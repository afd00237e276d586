/*
 * Builds CommonViewModel from student, class-section and OTP repositories, fetching each from its
 * own provider whenever get runs. Each call gives a fresh view model, and whether repositories are
 * shared depends on how each provider is scoped. create holds the providers without resolving
 * them, while newInstance takes objects that are already built.
 */
package com.belnolia.smsapp.ui.common.viewModel;

import com.belnolia.smsapp.data.repo.auth.OtpOnBehalf;
import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<Student> studentProvider;

  private final Provider<ClassSection> classSectionProvider;

  private final Provider<OtpOnBehalf> otpProvider;

  public CommonViewModel_Factory(Provider<Student> studentProvider,
      Provider<ClassSection> classSectionProvider, Provider<OtpOnBehalf> otpProvider) {
    this.studentProvider = studentProvider;
    this.classSectionProvider = classSectionProvider;
    this.otpProvider = otpProvider;
  }

  @Override
  public CommonViewModel get() {
    // Providers are asked in the order student, class section, OTP, so an exception from an
    // earlier one skips the rest.
    return newInstance(studentProvider.get(), classSectionProvider.get(), otpProvider.get());
  }

  public static CommonViewModel_Factory create(Provider<Student> studentProvider,
      Provider<ClassSection> classSectionProvider, Provider<OtpOnBehalf> otpProvider) {
    return new CommonViewModel_Factory(studentProvider, classSectionProvider, otpProvider);
  }

  /**
   * The parameter order follows the CommonViewModel constructor, and the method adds no caching or
   * checks of its own.
   */
  public static CommonViewModel newInstance(Student studentRepository,
      ClassSection classSectionRepository, OtpOnBehalf otpRepository) {
    return new CommonViewModel(studentRepository, classSectionRepository, otpRepository);
  }
}
