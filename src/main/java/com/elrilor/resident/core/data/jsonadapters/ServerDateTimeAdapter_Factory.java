/*
 * Creates ServerDateTimeAdapter objects from two injected DateTimeFormatter providers, one for
 * full server dates and one for day-only dates. Nothing is resolved until get(), which pulls one
 * formatter from each provider.
 */
package com.elrilor.resident.core.data.jsonadapters;

import dagger.internal.Factory;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

public final class ServerDateTimeAdapter_Factory implements Factory<ServerDateTimeAdapter> {
  public final Provider<DateTimeFormatter> serverDateFormatterProvider;

  public final Provider<DateTimeFormatter> serverDayOnlyDateFormatterProvider;

  public ServerDateTimeAdapter_Factory(Provider<DateTimeFormatter> serverDateFormatterProvider,
      Provider<DateTimeFormatter> serverDayOnlyDateFormatterProvider) {
    this.serverDateFormatterProvider = serverDateFormatterProvider;
    this.serverDayOnlyDateFormatterProvider = serverDayOnlyDateFormatterProvider;
  }

  @Override
  public ServerDateTimeAdapter get() {
    // Java evaluates arguments left to right, so the full server formatter is fetched before the
    // day-only one, matching the constructor's parameter order; each call builds a new adapter.
    return new ServerDateTimeAdapter(serverDateFormatterProvider.get(), serverDayOnlyDateFormatterProvider.get());
  }
}
