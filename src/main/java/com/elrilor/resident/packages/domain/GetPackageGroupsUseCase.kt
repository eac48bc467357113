package com.elrilor.resident.packages.domain

import com.elrilor.resident.auth.domain.SessionRepo
import com.elrilor.resident.core.domain.FlowUseCase
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class GetPackageGroupsUseCase(
    dispatcher: CoroutineDispatcher,
    private val repo: PackagesRepo,
    private val sessionRepo: SessionRepo,
) : FlowUseCase<GetPackageGroupsUseCase.Params, List<PackageGroup>>(dispatcher) {
    sealed class Params {
        object Current : Params()
        object History : Params()
        object All : Params()
    }

    /**
     * Each session state emission is handled in turn; any state other than LoggedIn emits an empty
     * list so no packages are shown after logout.
     */
    override fun execute(parameters: Params): Flow<List<PackageGroup>> = sessionRepo.state.transform { state ->
        if (state is SessionRepo.State.LoggedIn) {
            loadPackagesForLoggedInUser(parameters).collect { emit(it) }
        } else {
            emit(emptyList())
        }
    }

    private fun loadPackagesForLoggedInUser(params: Params): Flow<List<PackageGroup>> = when (params) {
        // merge forwards each source's lists as they arrive, so one emission holds either history
        // groups or current groups, never both combined.
        Params.All -> merge(
            repo.historyState,
            repo.getGroupedPackagesOnOrAfterDate(LocalDate.now())
        )

        // LocalDate.now() is read once when this flow is built for the login.
        Params.Current -> repo.getGroupedPackagesOnOrAfterDate(LocalDate.now())

        // History is refreshed from the server before the stored state is emitted
        Params.History -> repo.historyState
            .onStart { repo.refreshContent() }
    }
}
