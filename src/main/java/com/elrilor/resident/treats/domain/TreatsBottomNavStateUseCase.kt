/*
 * Maps the treat stream from GetTreatsUseCase into bottom-navigation state. It emits a
 * preference-based state first, before any loaded data arrives.
 */
package com.elrilor.resident.treats.domain

import com.elrilor.resident.app.ui.TreatsBottomNavState
import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.core.domain.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class TreatsBottomNavStateUseCase @Inject constructor(
    private val treatsUseCase: GetTreatsUseCase,
    private val prefManager: PrefManager,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, TreatsBottomNavState>(dispatcher) {
    override fun execute(parameters: Unit): Flow<TreatsBottomNavState> {
        return treatsUseCase(GetTreatsUseCase.Params.LoadCount())
            .map {
                // Only the first treat counts. An empty list makes treat null, giving (false,
                // true, null).
                val treat = it.treats.firstOrNull()
                // The second flag is false only when a treat exists and its id equals viewedTreat.
                // For example, viewedTreat 7 with first id 7 gives false, and with id 8 gives
                // true.
                TreatsBottomNavState(
                    treat != null,
                    !(treat != null && prefManager.viewedTreat == treat.id),
                    treat?.id,
                )
            }
            .onStart {
                // Emitted before upstream values, using hasTreats with the flag false and no id.
                emit(TreatsBottomNavState(prefManager.hasTreats, false, null))
            }
    }
}
