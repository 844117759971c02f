/*
 * Produces SearchRepo objects for Dagger. The SearchApi provider is stored at construction, and
 * each get() reads it and passes the value to newInstance, which builds a new SearchRepo around
 * it.
 */
package com.renralin.repositories;

import com.renralin.api.SearchApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchRepo_Factory implements Factory<SearchRepo> {
  private final Provider<SearchApi> searchApiProvider;

  public SearchRepo_Factory(Provider<SearchApi> searchApiProvider) {
    this.searchApiProvider = searchApiProvider;
  }

  @Override
  public SearchRepo get() {
    return newInstance(searchApiProvider.get());
  }

  public static SearchRepo_Factory create(Provider<SearchApi> searchApiProvider) {
    return new SearchRepo_Factory(searchApiProvider);
  }

  public static SearchRepo newInstance(SearchApi searchApi) {
    return new SearchRepo(searchApi);
  }
}
