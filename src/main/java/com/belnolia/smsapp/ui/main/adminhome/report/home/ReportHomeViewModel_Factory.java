/*
 * Builds ReportHomeViewModel objects for Dagger from a Report provider and a ClassSection
 * provider, both stored at construction. Each get() queries both providers, Report first because
 * Java evaluates arguments left to right. It then hands the two values to newInstance, which calls
 * the constructor with them in that order.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home;

import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.report.Report;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportHomeViewModel_Factory implements Factory<ReportHomeViewModel> {
  private final Provider<Report> reportRepoProvider;

  private final Provider<ClassSection> classRepoProvider;

  public ReportHomeViewModel_Factory(Provider<Report> reportRepoProvider,
      Provider<ClassSection> classRepoProvider) {
    this.reportRepoProvider = reportRepoProvider;
    this.classRepoProvider = classRepoProvider;
  }

  @Override
  public ReportHomeViewModel get() {
    return newInstance(reportRepoProvider.get(), classRepoProvider.get());
  }

  public static ReportHomeViewModel_Factory create(Provider<Report> reportRepoProvider,
      Provider<ClassSection> classRepoProvider) {
    return new ReportHomeViewModel_Factory(reportRepoProvider, classRepoProvider);
  }

  /**
   * Takes repositories that are already built, so a caller that holds both instances does not need
   * the providers.
   */
  public static ReportHomeViewModel newInstance(Report reportRepo, ClassSection classRepo) {
    return new ReportHomeViewModel(reportRepo, classRepo);
  }
}
