/*
 * Supplies the Syllabus binding: get() fetches a SyllabusImpl from implProvider and, through the
 * static provideSyllabus, passes it to the held AppModule. It returns the module's result, which
 * must be non-null. The module and provider are final and shared by every get() call on this
 * factory.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.syllabus.Syllabus;
import com.belnolia.smsapp.data.repo.syllabus.SyllabusImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes SyllabusImpl as Syllabus through AppModule.provideSyllabus. Each get() asks implProvider
 * again.
 */
public final class AppModule_ProvideSyllabusFactory implements Factory<Syllabus> {
  private final AppModule module;

  /**
   * The impl may be new or shared depending on this provider; the factory itself holds none.
   */
  private final Provider<SyllabusImpl> implProvider;

  public AppModule_ProvideSyllabusFactory(AppModule module, Provider<SyllabusImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Syllabus get() {
    return provideSyllabus(module, implProvider.get());
  }

  public static AppModule_ProvideSyllabusFactory create(AppModule module,
      Provider<SyllabusImpl> implProvider) {
    return new AppModule_ProvideSyllabusFactory(module, implProvider);
  }

  /**
   * Static, so the module call can be made without a factory instance.
   */
  public static Syllabus provideSyllabus(AppModule instance, SyllabusImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSyllabus(impl));
  }
}
