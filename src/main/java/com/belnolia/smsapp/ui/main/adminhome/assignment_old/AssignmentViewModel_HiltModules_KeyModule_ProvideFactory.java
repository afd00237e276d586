/*
 * Wraps KeyModule.provide() as a Factory so the class-name key can enter the dependency graph.
 * create() returns one shared instance, and provide() rejects a null result from the module
 * method.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignment_old;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssignmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssignmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AssignmentViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers building the shared instance until create() first touches it, relying
  // on Java's guarantee that class initialization runs once.
  private static final class InstanceHolder {
    private static final AssignmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssignmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
