/*
 * Implements the SupportCallViewModel.Factory interface by delegating to a
 * SupportCallViewModel_Factory: create resolves each of that factory's seven providers and passes
 * the results straight into a new SupportCallViewModel. Nothing is cached, so each create call
 * yields a separate view model, while whether its use cases are shared depends on the providers'
 * bindings.
 */
package com.elrilor.resident.support.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.support.domain.CallMuteUseCase;
import com.elrilor.resident.support.domain.CallSpeakerUseCase;
import com.elrilor.resident.support.domain.SupportCallConnectUseCase;
import com.elrilor.resident.support.domain.SupportCallGetMuteAndSpeakerStatusUseCase;
import com.elrilor.resident.support.domain.SupportCallToneUseCase;
import com.elrilor.resident.support.domain.SupportCallUseCase;

public final class SupportCallViewModel_Factory_Impl implements SupportCallViewModel.Factory {
  public final SupportCallViewModel_Factory delegateFactory;

  public SupportCallViewModel_Factory_Impl(SupportCallViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SupportCallViewModel create() {
    // Providers are resolved one by one in the order the constructor takes them, so a provider
    // that throws stops creation before the view model exists.
    SupportCallConnectUseCase supportCallConnectUseCase = delegateFactory.supportCallConnectUseCaseProvider.get();
    SupportCallUseCase supportCallUseCase = delegateFactory.supportCallUseCaseProvider.get();
    SupportCallGetMuteAndSpeakerStatusUseCase supportCallGetMuteAndSpeakerStatusUseCase = delegateFactory.supportCallGetMuteAndSpeakerStatusUseCaseProvider.get();
    CallMuteUseCase callMuteUseCase = delegateFactory.callMuteUseCaseProvider.get();
    CallSpeakerUseCase callSpeakerUseCase = delegateFactory.callSpeakerUseCaseProvider.get();
    SupportCallToneUseCase supportCallToneUseCase = delegateFactory.supportCallToneUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    return new SupportCallViewModel(supportCallConnectUseCase, supportCallUseCase, supportCallGetMuteAndSpeakerStatusUseCase, callMuteUseCase, callSpeakerUseCase, supportCallToneUseCase, navigationStream);
  }
}
