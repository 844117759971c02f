/*
 * Produces AccountRepo objects for Dagger from two AccountApi providers. get() reads both, the
 * plain one first, and newInstance passes them to the AccountRepo constructor, so each get()
 * builds a new repository.
 */
package com.renralin.repositories;

import com.renralin.api.AccountApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountRepo_Factory implements Factory<AccountRepo> {
  private final Provider<AccountApi> accountApiProvider;

  // This field has the same type as accountApiProvider, so the compiler cannot catch the two being
  // swapped in the constructor, create or newInstance. Argument position alone decides which API
  // the repository receives as the timeout one.
  private final Provider<AccountApi> accountApiWithTimeoutProvider;

  public AccountRepo_Factory(Provider<AccountApi> accountApiProvider,
      Provider<AccountApi> accountApiWithTimeoutProvider) {
    this.accountApiProvider = accountApiProvider;
    this.accountApiWithTimeoutProvider = accountApiWithTimeoutProvider;
  }

  @Override
  public AccountRepo get() {
    return newInstance(accountApiProvider.get(), accountApiWithTimeoutProvider.get());
  }

  public static AccountRepo_Factory create(Provider<AccountApi> accountApiProvider,
      Provider<AccountApi> accountApiWithTimeoutProvider) {
    return new AccountRepo_Factory(accountApiProvider, accountApiWithTimeoutProvider);
  }

  public static AccountRepo newInstance(AccountApi accountApi, AccountApi accountApiWithTimeout) {
    return new AccountRepo(accountApi, accountApiWithTimeout);
  }
}
