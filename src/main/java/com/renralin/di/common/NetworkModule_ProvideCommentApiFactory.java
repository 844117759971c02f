/*
 * Supplies CommentApi objects to Dagger by passing the Retrofit from its provider to
 * NetworkModule.provideCommentApi and rejecting a null result.
 */
package com.renralin.di.common;

import com.renralin.api.CommentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCommentApiFactory implements Factory<CommentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCommentApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Fetches the Retrofit and calls the module on each invocation, so no CommentApi is held between
   * calls and two injections may get different objects.
   */
  @Override
  public CommentApi get() {
    return Preconditions.checkNotNull(
        module.provideCommentApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCommentApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCommentApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideCommentApi(Retrofit)}. */
  public static CommentApi provideCommentApi(NetworkModule instance, Retrofit retrofit) {
    // Same as get(), but with a module and Retrofit supplied by the caller; a null return throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideCommentApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
