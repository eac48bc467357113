/*
 * Holds the seven providers a SupportCallViewModel needs but builds nothing itself: it has no get
 * method, and SupportCallViewModel_Factory_Impl reads these public provider fields by name when it
 * creates a view model. The fields must therefore stay visible to that class. They cover
 * connecting the call, placing it, reading mute and speaker state, toggling mute and speaker,
 * playing tones, and navigation.
 */
package com.elrilor.resident.support.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.support.domain.CallMuteUseCase;
import com.elrilor.resident.support.domain.CallSpeakerUseCase;
import com.elrilor.resident.support.domain.SupportCallConnectUseCase;
import com.elrilor.resident.support.domain.SupportCallGetMuteAndSpeakerStatusUseCase;
import com.elrilor.resident.support.domain.SupportCallToneUseCase;
import com.elrilor.resident.support.domain.SupportCallUseCase;

import javax.inject.Provider;

public final class SupportCallViewModel_Factory {
  public final Provider<SupportCallConnectUseCase> supportCallConnectUseCaseProvider;

  public final Provider<SupportCallUseCase> supportCallUseCaseProvider;

  public final Provider<SupportCallGetMuteAndSpeakerStatusUseCase> supportCallGetMuteAndSpeakerStatusUseCaseProvider;

  public final Provider<CallMuteUseCase> callMuteUseCaseProvider;

  public final Provider<CallSpeakerUseCase> callSpeakerUseCaseProvider;

  public final Provider<SupportCallToneUseCase> supportCallToneUseCaseProvider;

  /**
   * NavigationStream is the only dependency taken from outside the support domain package.
   */
  public final Provider<NavigationStream> navigationStreamProvider;

  /**
   * Only stores the providers; none is called here, so no use case is built until a view model is
   * created.
   */
  public SupportCallViewModel_Factory(
      Provider<SupportCallConnectUseCase> supportCallConnectUseCaseProvider,
      Provider<SupportCallUseCase> supportCallUseCaseProvider,
      Provider<SupportCallGetMuteAndSpeakerStatusUseCase> supportCallGetMuteAndSpeakerStatusUseCaseProvider,
      Provider<CallMuteUseCase> callMuteUseCaseProvider,
      Provider<CallSpeakerUseCase> callSpeakerUseCaseProvider,
      Provider<SupportCallToneUseCase> supportCallToneUseCaseProvider,
      Provider<NavigationStream> navigationStreamProvider) {
    this.supportCallConnectUseCaseProvider = supportCallConnectUseCaseProvider;
    this.supportCallUseCaseProvider = supportCallUseCaseProvider;
    this.supportCallGetMuteAndSpeakerStatusUseCaseProvider = supportCallGetMuteAndSpeakerStatusUseCaseProvider;
    this.callMuteUseCaseProvider = callMuteUseCaseProvider;
    this.callSpeakerUseCaseProvider = callSpeakerUseCaseProvider;
    this.supportCallToneUseCaseProvider = supportCallToneUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
  }
}
