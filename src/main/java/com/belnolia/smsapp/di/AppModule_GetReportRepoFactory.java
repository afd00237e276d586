/*
 * Supplies Report for injection in two steps. implProvider yields a ReportImpl, and the static
 * getReportRepo hands it to the stored AppModule and checks that the result is not null. create is
 * a static shortcut for the constructor.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.report.Report;
import com.belnolia.smsapp.data.repo.report.ReportImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ReportImpl as Report through AppModule.getReportRepo. Each get() asks implProvider again.
 */
public final class AppModule_GetReportRepoFactory implements Factory<Report> {
  private final AppModule module;

  private final Provider<ReportImpl> implProvider;

  public AppModule_GetReportRepoFactory(AppModule module, Provider<ReportImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Report get() {
    // Nothing is cached, so each call runs the module method on a new result from the provider.
    return getReportRepo(module, implProvider.get());
  }

  public static AppModule_GetReportRepoFactory create(AppModule module,
      Provider<ReportImpl> implProvider) {
    return new AppModule_GetReportRepoFactory(module, implProvider);
  }

  public static Report getReportRepo(AppModule instance, ReportImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getReportRepo(impl));
  }
}
