/*
 * Supplies the TimeTable binding: get() fetches a TimeTableImpl from implProvider and passes it
 * with the held AppModule to the static provideTimeTable. That method returns the module's result
 * after refusing null. Both fields are set at construction and are the factory's only state.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.timetable.TimeTable;
import com.belnolia.smsapp.data.repo.timetable.TimeTableImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes TimeTableImpl as TimeTable through AppModule.provideTimeTable. Each get() asks
 * implProvider again.
 */
public final class AppModule_ProvideTimeTableFactory implements Factory<TimeTable> {
  private final AppModule module;

  /**
   * Whether each get() receives a new or a shared impl depends on this provider, not on the
   * factory.
   */
  private final Provider<TimeTableImpl> implProvider;

  public AppModule_ProvideTimeTableFactory(AppModule module, Provider<TimeTableImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TimeTable get() {
    return provideTimeTable(module, implProvider.get());
  }

  public static AppModule_ProvideTimeTableFactory create(AppModule module,
      Provider<TimeTableImpl> implProvider) {
    return new AppModule_ProvideTimeTableFactory(module, implProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance.
   */
  public static TimeTable provideTimeTable(AppModule instance, TimeTableImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeTable(impl));
  }
}
