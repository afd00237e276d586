/*
 * Builds AssignmentEmpViewModel instances for Dagger from seven providers: assignment, subject,
 * class section, lookup, student, upload and downloader. get() resolves each provider on every
 * call and passes the results to the static newInstance, which only calls the constructor. The
 * constructor and create() merely store the providers, so nothing is resolved until get() runs. No
 * field injection follows construction.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments;

import com.belnolia.smsapp.data.repo.adminsettings.Lookup;
import com.belnolia.smsapp.data.repo.assignments.Assignment;
import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.filedownloader.Downloader;
import com.belnolia.smsapp.data.repo.student.Student;
import com.belnolia.smsapp.data.repo.subject.Subject;
import com.belnolia.smsapp.data.repo.upload.Upload;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssignmentEmpViewModel_Factory implements Factory<AssignmentEmpViewModel> {
  // The seven providers follow the order of AssignmentEmpViewModel's constructor parameters.
  // Adding a dependency means updating the fields, the factory constructor, create(), get() and
  // newInstance together.
  private final Provider<Assignment> assignmentProvider;

  private final Provider<Subject> subjectProvider;

  private final Provider<ClassSection> classSectionProvider;

  private final Provider<Lookup> lookupProvider;

  private final Provider<Student> studentProvider;

  private final Provider<Upload> uploadProvider;

  private final Provider<Downloader> downloaderProvider;

  public AssignmentEmpViewModel_Factory(Provider<Assignment> assignmentProvider,
      Provider<Subject> subjectProvider, Provider<ClassSection> classSectionProvider,
      Provider<Lookup> lookupProvider, Provider<Student> studentProvider,
      Provider<Upload> uploadProvider, Provider<Downloader> downloaderProvider) {
    this.assignmentProvider = assignmentProvider;
    this.subjectProvider = subjectProvider;
    this.classSectionProvider = classSectionProvider;
    this.lookupProvider = lookupProvider;
    this.studentProvider = studentProvider;
    this.uploadProvider = uploadProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public AssignmentEmpViewModel get() {
    // Arguments are passed by position, and all seven have distinct types, so passing them in the
    // wrong order fails to compile.
    return newInstance(assignmentProvider.get(), subjectProvider.get(), classSectionProvider.get(), lookupProvider.get(), studentProvider.get(), uploadProvider.get(), downloaderProvider.get());
  }

  public static AssignmentEmpViewModel_Factory create(
      Provider<Assignment> assignmentProvider, Provider<Subject> subjectProvider,
      Provider<ClassSection> classSectionProvider, Provider<Lookup> lookupProvider,
      Provider<Student> studentProvider, Provider<Upload> uploadProvider,
      Provider<Downloader> downloaderProvider) {
    return new AssignmentEmpViewModel_Factory(assignmentProvider, subjectProvider, classSectionProvider, lookupProvider, studentProvider, uploadProvider, downloaderProvider);
  }

  // Callers that already hold all seven dependencies can build the view model here, bypassing the
  // providers.
  public static AssignmentEmpViewModel newInstance(Assignment assignment, Subject subject,
      ClassSection classSection, Lookup lookup, Student student, Upload upload,
      Downloader downloader) {
    return new AssignmentEmpViewModel(assignment, subject, classSection, lookup, student, upload, downloader);
  }
}
