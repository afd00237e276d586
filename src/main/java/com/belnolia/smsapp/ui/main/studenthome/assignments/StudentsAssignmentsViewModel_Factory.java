/*
 * Builds StudentsAssignmentsViewModel for Dagger from an Assignment repository and a Downloader.
 * The static create() only stores the two providers. Each get() call draws one value from each
 * provider and passes both to newInstance, which invokes the constructor.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignments;

import com.belnolia.smsapp.data.repo.assignments.Assignment;
import com.belnolia.smsapp.data.repo.filedownloader.Downloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentsAssignmentsViewModel_Factory implements Factory<StudentsAssignmentsViewModel> {
  private final Provider<Assignment> assignmentProvider;

  private final Provider<Downloader> downloaderProvider;

  public StudentsAssignmentsViewModel_Factory(Provider<Assignment> assignmentProvider,
      Provider<Downloader> downloaderProvider) {
    this.assignmentProvider = assignmentProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public StudentsAssignmentsViewModel get() {
    // Assignment is fetched before Downloader, matching the constructor's parameter order, and
    // every call yields a new view model.
    return newInstance(assignmentProvider.get(), downloaderProvider.get());
  }

  public static StudentsAssignmentsViewModel_Factory create(
      Provider<Assignment> assignmentProvider, Provider<Downloader> downloaderProvider) {
    return new StudentsAssignmentsViewModel_Factory(assignmentProvider, downloaderProvider);
  }

  public static StudentsAssignmentsViewModel newInstance(Assignment assignment,
      Downloader downloader) {
    return new StudentsAssignmentsViewModel(assignment, downloader);
  }
}
