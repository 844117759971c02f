/*
 * Produces TicketsRepo objects for Dagger from two TicketsApi providers. get() reads
 * ticketsApiProvider, then ticketsApiForVippsProvider, and newInstance passes both to the
 * TicketsRepo constructor, giving a new repository per call.
 */
package com.renralin.repositories;

import com.renralin.api.TicketsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketsRepo_Factory implements Factory<TicketsRepo> {
  private final Provider<TicketsApi> ticketsApiProvider;

  private final Provider<TicketsApi> ticketsApiForVippsProvider;

  public TicketsRepo_Factory(Provider<TicketsApi> ticketsApiProvider,
      Provider<TicketsApi> ticketsApiForVippsProvider) {
    this.ticketsApiProvider = ticketsApiProvider;
    this.ticketsApiForVippsProvider = ticketsApiForVippsProvider;
  }

  @Override
  public TicketsRepo get() {
    return newInstance(ticketsApiProvider.get(), ticketsApiForVippsProvider.get());
  }

  public static TicketsRepo_Factory create(Provider<TicketsApi> ticketsApiProvider,
      Provider<TicketsApi> ticketsApiForVippsProvider) {
    return new TicketsRepo_Factory(ticketsApiProvider, ticketsApiForVippsProvider);
  }

  // Both parameters share the TicketsApi type, so only their position separates the two APIs.
  // Swapping them compiles without error.
  public static TicketsRepo newInstance(TicketsApi ticketsApi, TicketsApi ticketsApiForVipps) {
    return new TicketsRepo(ticketsApi, ticketsApiForVipps);
  }
}
