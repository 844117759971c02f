/*
 * Produces PrompterRepo objects for Dagger. create or the constructor only stores the PrompterApi
 * provider, which is not read until get(). Each get() then takes one value from it, and
 * newInstance wraps that value in a new PrompterRepo.
 */
package com.renralin.repositories;

import com.renralin.api.PrompterApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrompterRepo_Factory implements Factory<PrompterRepo> {
  private final Provider<PrompterApi> prompterApiProvider;

  public PrompterRepo_Factory(Provider<PrompterApi> prompterApiProvider) {
    this.prompterApiProvider = prompterApiProvider;
  }

  @Override
  public PrompterRepo get() {
    return newInstance(prompterApiProvider.get());
  }

  public static PrompterRepo_Factory create(Provider<PrompterApi> prompterApiProvider) {
    return new PrompterRepo_Factory(prompterApiProvider);
  }

  public static PrompterRepo newInstance(PrompterApi prompterApi) {
    return new PrompterRepo(prompterApi);
  }
}
