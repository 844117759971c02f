/*
 * Produces CollectionRepo objects for Dagger. get() takes one CollectionApi from the stored
 * provider and passes it to newInstance, which builds a new CollectionRepo. newInstance can also
 * be called directly when a CollectionApi is already at hand.
 */
package com.renralin.repositories;

import com.renralin.api.CollectionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionRepo_Factory implements Factory<CollectionRepo> {
  private final Provider<CollectionApi> collectionApiProvider;

  public CollectionRepo_Factory(Provider<CollectionApi> collectionApiProvider) {
    this.collectionApiProvider = collectionApiProvider;
  }

  @Override
  public CollectionRepo get() {
    return newInstance(collectionApiProvider.get());
  }

  public static CollectionRepo_Factory create(Provider<CollectionApi> collectionApiProvider) {
    return new CollectionRepo_Factory(collectionApiProvider);
  }

  public static CollectionRepo newInstance(CollectionApi collectionApi) {
    return new CollectionRepo(collectionApi);
  }
}
