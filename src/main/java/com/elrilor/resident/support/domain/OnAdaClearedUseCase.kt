package com.elrilor.resident.support.domain

/**
 * Use case to persist a state that ADA is reset.
 * Saves the state to shared pref using [SupportRepo].
 */
class OnAdaClearedUseCase(
    val supportRepo: SupportRepo
) : () -> Unit {

    override fun invoke() {
        // Consumes the flag so the reset request fires once per setting.
        supportRepo.prefManager.shouldResetAda = false
    }

}
