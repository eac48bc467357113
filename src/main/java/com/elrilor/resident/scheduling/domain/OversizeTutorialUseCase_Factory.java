/*
 * Supplies OversizeTutorialUseCase to Dagger from five providers: the package-groups use case, the
 * oversize feature use case, the preference manager and two coroutine dispatchers. Nothing is
 * resolved at construction. get calls each provider once and passes the results to the constructor
 * in the order the fields are declared.
 */
package com.elrilor.resident.scheduling.domain;

import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OversizeTutorialUseCase_Factory implements Factory<OversizeTutorialUseCase> {
  public final Provider<GetPackageGroupsUseCase> getPackagesGroupsUseCaseProvider;

  public final Provider<ScheduleOversizeFeatureUseCase> scheduleOversizeFeatureUseCaseProvider;

  public final Provider<PrefManager> prefManagerProvider;

  /**
   * Two providers share the CoroutineDispatcher type, so only their positions in the constructor
   * keep them apart. Swapping them would still compile but would hand each dispatcher to the wrong
   * parameter.
   */
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<CoroutineDispatcher> computationDispatcherProvider;

  public OversizeTutorialUseCase_Factory(
      Provider<GetPackageGroupsUseCase> getPackagesGroupsUseCaseProvider,
      Provider<ScheduleOversizeFeatureUseCase> scheduleOversizeFeatureUseCaseProvider,
      Provider<PrefManager> prefManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> computationDispatcherProvider) {
    this.getPackagesGroupsUseCaseProvider = getPackagesGroupsUseCaseProvider;
    this.scheduleOversizeFeatureUseCaseProvider = scheduleOversizeFeatureUseCaseProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.computationDispatcherProvider = computationDispatcherProvider;
  }

  @Override
  public final OversizeTutorialUseCase get() {
    return new OversizeTutorialUseCase(getPackagesGroupsUseCaseProvider.get(), scheduleOversizeFeatureUseCaseProvider.get(), prefManagerProvider.get(), dispatcherProvider.get(), computationDispatcherProvider.get());
  }
}
