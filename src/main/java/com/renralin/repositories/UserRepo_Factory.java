/*
 * Produces UserRepo objects for Dagger. Each get() asks the stored UserApi provider for a value
 * and passes it to newInstance, which returns a new UserRepo built around it.
 */
package com.renralin.repositories;

import com.renralin.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepo_Factory implements Factory<UserRepo> {
  private final Provider<UserApi> userApiProvider;

  public UserRepo_Factory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRepo get() {
    return newInstance(userApiProvider.get());
  }

  public static UserRepo_Factory create(Provider<UserApi> userApiProvider) {
    return new UserRepo_Factory(userApiProvider);
  }

  public static UserRepo newInstance(UserApi userApi) {
    return new UserRepo(userApi);
  }
}
