/*
 * Builds a PackageGroupToStatusVisualizerViewStateTransformer for Dagger from a date display
 * transformer provider and a time formatter provider. Both providers are queried on every get()
 * call, so nothing is cached in this factory.
 */
package com.elrilor.resident.packages.ui;

import com.elrilor.resident.core.ui.DateDisplayStringResourceTransformer;

import dagger.internal.Factory;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

public final class PackageGroupToStatusVisualizerViewStateTransformer_Factory implements Factory<PackageGroupToStatusVisualizerViewStateTransformer> {
  public final Provider<DateDisplayStringResourceTransformer> dateDisplayTransformerProvider;

  public final Provider<DateTimeFormatter> timeFormatterProvider;

  public PackageGroupToStatusVisualizerViewStateTransformer_Factory(
      Provider<DateDisplayStringResourceTransformer> dateDisplayTransformerProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    this.dateDisplayTransformerProvider = dateDisplayTransformerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public PackageGroupToStatusVisualizerViewStateTransformer get() {
    // The date display transformer comes first here, unlike the details transformer's factory.
    // Keep that order in mind when editing either constructor.
    return new PackageGroupToStatusVisualizerViewStateTransformer(dateDisplayTransformerProvider.get(), timeFormatterProvider.get());
  }
}
