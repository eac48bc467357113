/*
 * Exposes StorageRepo.testAndApplyCoupon as a suspend use case on the given dispatcher. A returned
 * coupon becomes Result.Success, and a null becomes Result.Error.
 */
package com.elrilor.resident.storage.domain

import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.core.domain.SuspendUseCase

import kotlinx.coroutines.CoroutineDispatcher

class TestCouponCodeUseCase(
    private val repo: StorageRepo,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<String?, Result<StorageCoupon>>(dispatcher) {
    override suspend fun execute(parameters: String?): Result<StorageCoupon> {
        val coupon = repo.testAndApplyCoupon(parameters)
        // Null covers blank input, rejected codes and mapping failures alike, so all report the
        // same error.
        return if (coupon == null) {
            Result.Error(RuntimeException("Invalid coupon"))
        } else {
            Result.Success(coupon)
        }
    }
}
