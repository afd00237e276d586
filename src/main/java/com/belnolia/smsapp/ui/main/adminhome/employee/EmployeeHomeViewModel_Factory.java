/*
 * Builds EmployeeHomeViewModel instances from ten repositories, each supplied by its own provider
 * stored at construction. get() queries all ten providers on every call and passes the results to
 * newInstance(), which makes the constructor call. create() is an alternative entry that builds
 * the factory from the same ten providers. The argument order is fixed throughout: lookup, caste,
 * religion, employee, class section, upload, preferences, subject, student and then the on-behalf
 * OTP repository.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee;

import com.belnolia.smsapp.data.repo.adminsettings.Caste;
import com.belnolia.smsapp.data.repo.adminsettings.Lookup;
import com.belnolia.smsapp.data.repo.adminsettings.Religion;
import com.belnolia.smsapp.data.repo.auth.OtpOnBehalf;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.employee.Employee;
import com.belnolia.smsapp.data.repo.student.Student;
import com.belnolia.smsapp.data.repo.subject.Subject;
import com.belnolia.smsapp.data.repo.upload.Upload;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeHomeViewModel_Factory implements Factory<EmployeeHomeViewModel> {
  private final Provider<Lookup> lookupProvider;

  private final Provider<Caste> casteProvider;

  private final Provider<Religion> religionProvider;

  private final Provider<Employee> employeeProvider;

  private final Provider<ClassSection> classSectionProvider;

  private final Provider<Upload> uploadProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Subject> subjectProvider;

  private final Provider<Student> studentProvider;

  private final Provider<OtpOnBehalf> otpOnBehalfRepoProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * triggers no repository creation.
   */
  public EmployeeHomeViewModel_Factory(Provider<Lookup> lookupProvider,
      Provider<Caste> casteProvider, Provider<Religion> religionProvider,
      Provider<Employee> employeeProvider, Provider<ClassSection> classSectionProvider,
      Provider<Upload> uploadProvider, Provider<UserPref> prefrepositoryProvider,
      Provider<Subject> subjectProvider, Provider<Student> studentProvider,
      Provider<OtpOnBehalf> otpOnBehalfRepoProvider) {
    this.lookupProvider = lookupProvider;
    this.casteProvider = casteProvider;
    this.religionProvider = religionProvider;
    this.employeeProvider = employeeProvider;
    this.classSectionProvider = classSectionProvider;
    this.uploadProvider = uploadProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.subjectProvider = subjectProvider;
    this.studentProvider = studentProvider;
    this.otpOnBehalfRepoProvider = otpOnBehalfRepoProvider;
  }

  @Override
  public EmployeeHomeViewModel get() {
    // A new view model is built on every call. Providers are asked in the constructor's order, so
    // if one throws, the providers after it are never called.
    return newInstance(lookupProvider.get(), casteProvider.get(), religionProvider.get(), employeeProvider.get(), classSectionProvider.get(), uploadProvider.get(), prefrepositoryProvider.get(), subjectProvider.get(), studentProvider.get(), otpOnBehalfRepoProvider.get());
  }

  public static EmployeeHomeViewModel_Factory create(Provider<Lookup> lookupProvider,
      Provider<Caste> casteProvider, Provider<Religion> religionProvider,
      Provider<Employee> employeeProvider, Provider<ClassSection> classSectionProvider,
      Provider<Upload> uploadProvider, Provider<UserPref> prefrepositoryProvider,
      Provider<Subject> subjectProvider, Provider<Student> studentProvider,
      Provider<OtpOnBehalf> otpOnBehalfRepoProvider) {
    // Forwards its arguments unchanged and in the same order as the public constructor.
    return new EmployeeHomeViewModel_Factory(lookupProvider, casteProvider, religionProvider, employeeProvider, classSectionProvider, uploadProvider, prefrepositoryProvider, subjectProvider, studentProvider, otpOnBehalfRepoProvider);
  }

  /**
   * Parameter names differ from the provider field names: for example, prefrepositoryProvider
   * feeds prefrepository and classSectionProvider feeds classsectionRepo. Only the positions link
   * them, so any reordering here must also be made in get() and in the constructor call.
   */
  public static EmployeeHomeViewModel newInstance(Lookup lookupRepo, Caste casteRepo,
      Religion religionRepo, Employee employeeRepo, ClassSection classsectionRepo,
      Upload uploadRepo, UserPref prefrepository, Subject subjectRepo, Student studentRepo,
      OtpOnBehalf otpOnBehalfRepo) {
    return new EmployeeHomeViewModel(lookupRepo, casteRepo, religionRepo, employeeRepo, classsectionRepo, uploadRepo, prefrepository, subjectRepo, studentRepo, otpOnBehalfRepo);
  }
}
