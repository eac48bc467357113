package com.elrilor.resident.support.domain

/**
 * Use case to check whether app should reset ADA or not.
 * Retrieves the app state of ADA and decided if we can clear it.
 */
class CheckAdaClearRequiredUseCase(
    val supportRepo: SupportRepo
) : () -> Boolean {

    /**
     * Reads the persisted flag only; clearing it is left to OnAdaClearedUseCase.
     */
    override operator fun invoke(): Boolean = supportRepo.prefManager.shouldResetAda

}
