/*
 * Builds a PackageDetailsToViewStateTransformer for Dagger from two stored providers, one for a
 * DateTimeFormatter and one for a DateDisplayStringResourceTransformer. Each get() call asks both
 * providers again. Whether instances are shared between transformers therefore depends on how
 * those providers are scoped.
 */
package com.elrilor.resident.packages.ui;

import com.elrilor.resident.core.ui.DateDisplayStringResourceTransformer;

import dagger.internal.Factory;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

public final class PackageDetailsToViewStateTransformer_Factory implements Factory<PackageDetailsToViewStateTransformer> {
  public final Provider<DateTimeFormatter> windowTimeFormatterProvider;

  public final Provider<DateDisplayStringResourceTransformer> dateDisplayTransformerProvider;

  public PackageDetailsToViewStateTransformer_Factory(
      Provider<DateTimeFormatter> windowTimeFormatterProvider,
      Provider<DateDisplayStringResourceTransformer> dateDisplayTransformerProvider) {
    this.windowTimeFormatterProvider = windowTimeFormatterProvider;
    this.dateDisplayTransformerProvider = dateDisplayTransformerProvider;
  }

  @Override
  public PackageDetailsToViewStateTransformer get() {
    // The formatter is passed first and the date display transformer second, which is the reverse
    // of the status visualizer transformer's constructor.
    return new PackageDetailsToViewStateTransformer(windowTimeFormatterProvider.get(), dateDisplayTransformerProvider.get());
  }
}
