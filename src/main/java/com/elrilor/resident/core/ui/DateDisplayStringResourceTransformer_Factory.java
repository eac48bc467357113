/*
 * Dagger factory that builds a DateDisplayStringResourceTransformer from two DateTimeFormatter
 * providers kept as fields, reading both each time get runs.
 */
package com.elrilor.resident.core.ui;

import dagger.internal.Factory;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

public final class DateDisplayStringResourceTransformer_Factory implements Factory {
  public final Provider<DateTimeFormatter> sameYearDateFormatProvider;

  public final Provider<DateTimeFormatter> generalDateFormatterProvider;

  public DateDisplayStringResourceTransformer_Factory(
      Provider<DateTimeFormatter> sameYearDateFormatProvider,
      Provider<DateTimeFormatter> generalDateFormatterProvider) {
    this.sameYearDateFormatProvider = sameYearDateFormatProvider;
    this.generalDateFormatterProvider = generalDateFormatterProvider;
  }

  @Override
  public final Object get() {
    // Both arguments have the same DateTimeFormatter type, so the compiler cannot catch a swap:
    // sameYearDateFormatProvider must be passed first and generalDateFormatterProvider second.
    return new DateDisplayStringResourceTransformer(sameYearDateFormatProvider.get(), generalDateFormatterProvider.get());
  }
}
