/*
 * Binds the User interface to UserImpl: get() takes a UserImpl from implProvider and passes it
 * through the static provideUser to AppModule.provideUser, which returns it typed as User.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.user.User;
import com.belnolia.smsapp.data.repo.user.UserImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes UserImpl as User through AppModule.provideUser. Each get() asks implProvider again.
 */
public final class AppModule_ProvideUserFactory implements Factory<User> {
  private final AppModule module;

  private final Provider<UserImpl> implProvider;

  public AppModule_ProvideUserFactory(AppModule module, Provider<UserImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public User get() {
    return provideUser(module, implProvider.get());
  }

  public static AppModule_ProvideUserFactory create(AppModule module,
      Provider<UserImpl> implProvider) {
    return new AppModule_ProvideUserFactory(module, implProvider);
  }

  /**
   * The UserImpl arrives already built, so its own binding decides whether instances are shared; a
   * null result from the module method throws here.
   */
  public static User provideUser(AppModule instance, UserImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideUser(impl));
  }
}
