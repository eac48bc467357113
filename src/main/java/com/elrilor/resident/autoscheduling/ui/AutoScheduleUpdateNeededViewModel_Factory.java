/*
 * Holds the one provider that an AutoScheduleUpdateNeededViewModel needs; it has no get() method,
 * so AutoScheduleUpdateNeededViewModel_Factory_Impl reads this public field when creating the view
 * model.
 */
package com.elrilor.resident.autoscheduling.ui;

import com.elrilor.resident.autoscheduling.domain.GetAutoScheduleUpdateNeededUseCase;

import javax.inject.Provider;

public final class AutoScheduleUpdateNeededViewModel_Factory {
  public final Provider<GetAutoScheduleUpdateNeededUseCase> getAutoScheduleUpdateNeededUseCaseProvider;

  public AutoScheduleUpdateNeededViewModel_Factory(
      Provider<GetAutoScheduleUpdateNeededUseCase> getAutoScheduleUpdateNeededUseCaseProvider) {
    this.getAutoScheduleUpdateNeededUseCaseProvider = getAutoScheduleUpdateNeededUseCaseProvider;
  }
}
