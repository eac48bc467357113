/*
 * Exposes the repository's banner flow as a use case taking no parameters; execute returns the
 * repository flow directly, with no mapping or filtering.
 */
package com.elrilor.resident.banner.domain

import com.elrilor.resident.banner.data.BannersRepo
import com.elrilor.resident.banner.domain.models.Banner
import com.elrilor.resident.core.domain.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetBannersUseCase(
    dispatcher: CoroutineDispatcher,
    val bannersRepo: BannersRepo
) : FlowUseCase<Unit, List<Banner>>(dispatcher) {

    override fun execute(parameters: Unit): Flow<List<Banner>> {
        return bannersRepo.banners
    }
}
