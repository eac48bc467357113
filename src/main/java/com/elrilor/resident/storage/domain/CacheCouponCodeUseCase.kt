/*
 * Stores a coupon code and clears the cached coupon only when the code changes, so repeating the
 * same code keeps the cache.
 */
package com.elrilor.resident.storage.domain

class CacheCouponCodeUseCase(
    private val storageRepo: StorageRepo
) : (String) -> Unit {
    override fun invoke(couponCode: String) {
        if (storageRepo.couponCode != couponCode) {
            // Update coupon code and wipe cached value
            storageRepo.couponCode = couponCode
            storageRepo.cachedCoupon = null
        }
    }
}
