/*
 * Produces CommentRepo objects for Dagger. Each time get() is called, it reads the CommentApi
 * provider stored at construction and passes the result, without checks, to newInstance, which
 * calls the CommentRepo constructor.
 */
package com.renralin.repositories;

import com.renralin.api.CommentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentRepo_Factory implements Factory<CommentRepo> {
  private final Provider<CommentApi> commentApiProvider;

  public CommentRepo_Factory(Provider<CommentApi> commentApiProvider) {
    this.commentApiProvider = commentApiProvider;
  }

  @Override
  public CommentRepo get() {
    return newInstance(commentApiProvider.get());
  }

  public static CommentRepo_Factory create(Provider<CommentApi> commentApiProvider) {
    return new CommentRepo_Factory(commentApiProvider);
  }

  public static CommentRepo newInstance(CommentApi commentApi) {
    return new CommentRepo(commentApi);
  }
}
