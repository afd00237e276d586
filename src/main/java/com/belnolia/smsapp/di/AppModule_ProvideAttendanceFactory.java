/*
 * Supplies the Attendance binding: get() fetches an AttendanceImpl from implProvider, and the
 * static provideAttendance passes it to the held AppModule and returns the module's result,
 * refusing null. Both fields are set once in the constructor and are read on every get() call.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.attendance.Attendance;
import com.belnolia.smsapp.data.repo.attendance.AttendanceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes AttendanceImpl as Attendance through AppModule.provideAttendance. Each get() asks
 * implProvider again.
 */
public final class AppModule_ProvideAttendanceFactory implements Factory<Attendance> {
  private final AppModule module;

  /**
   * Whether each impl is fresh or shared is decided by this provider, not by the factory.
   */
  private final Provider<AttendanceImpl> implProvider;

  public AppModule_ProvideAttendanceFactory(AppModule module,
      Provider<AttendanceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Attendance get() {
    return provideAttendance(module, implProvider.get());
  }

  public static AppModule_ProvideAttendanceFactory create(AppModule module,
      Provider<AttendanceImpl> implProvider) {
    return new AppModule_ProvideAttendanceFactory(module, implProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance.
   */
  public static Attendance provideAttendance(AppModule instance, AttendanceImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAttendance(impl));
  }
}
