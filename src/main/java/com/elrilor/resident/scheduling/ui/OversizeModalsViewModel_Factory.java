/*
 * Stores the oversize tutorial and oversize feature use case providers for
 * OversizeModalsViewModel_Factory_Impl, which calls both of them on each create.
 */
package com.elrilor.resident.scheduling.ui;

import com.elrilor.resident.scheduling.domain.OversizeTutorialUseCase;
import com.elrilor.resident.scheduling.domain.ScheduleOversizeFeatureUseCase;

import javax.inject.Provider;

public final class OversizeModalsViewModel_Factory {
  public final Provider<OversizeTutorialUseCase> oversizeTutorialUseCaseProvider;

  public final Provider<ScheduleOversizeFeatureUseCase> scheduleOversizeFeatureUseCaseProvider;

  /**
   * Both providers are kept without being called, so building this holder builds neither use case.
   */
  public OversizeModalsViewModel_Factory(
      Provider<OversizeTutorialUseCase> oversizeTutorialUseCaseProvider,
      Provider<ScheduleOversizeFeatureUseCase> scheduleOversizeFeatureUseCaseProvider) {
    this.oversizeTutorialUseCaseProvider = oversizeTutorialUseCaseProvider;
    this.scheduleOversizeFeatureUseCaseProvider = scheduleOversizeFeatureUseCaseProvider;
  }
}
