/*
 * Supplies PrompterApi objects to Dagger by passing the Retrofit from its provider to
 * NetworkModule.providePrompterApi and rejecting a null result.
 */
package com.renralin.di.common;

import com.renralin.api.PrompterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePrompterApiFactory implements Factory<PrompterApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePrompterApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each invocation reads the Retrofit provider and calls the module again, so nothing is cached
   * here.
   */
  @Override
  public PrompterApi get() {
    return Preconditions.checkNotNull(
        module.providePrompterApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from its two references without calling the module.
   */
  public static NetworkModule_ProvidePrompterApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePrompterApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providePrompterApi(Retrofit)}. */
  public static PrompterApi providePrompterApi(NetworkModule instance, Retrofit retrofit) {
    // A null result throws a NullPointerException carrying the message below, so null never
    // reaches an injection site.
    return Preconditions.checkNotNull(
        instance.providePrompterApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
