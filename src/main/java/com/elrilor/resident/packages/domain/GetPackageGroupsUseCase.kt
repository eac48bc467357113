package com.elrilor.resident.packages.domain

import com.elrilor.resident.auth.domain.SessionRepo
import com.elrilor.resident.core.domain.FlowUseCase
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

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
     * Each session state emission replaces handling of the previous one; any state other than LoggedIn
     * emits an empty list so no packages are shown after logout.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun execute(parameters: Params): Flow<List<PackageGroup>> = sessionRepo.state.transformLatest { state ->
        if (state is SessionRepo.State.LoggedIn) {
            loadPackagesForLoggedInUser(parameters).collect { emit(it) }
        } else {
            emit(emptyList())
        }
    }

    private fun loadPackagesForLoggedInUser(params: Params): Flow<List<PackageGroup>> = when (params) {
        // combine joins the latest lists of both sources, so one emission holds history groups
        // and current groups together.
        Params.All -> combine(
            repo.historyState,
            repo.getGroupedPackagesOnOrAfterDate(LocalDate.now())
        ) { history, current -> history + current }

        // LocalDate.now() is read once when this flow is built for the login.
        Params.Current -> repo.getGroupedPackagesOnOrAfterDate(LocalDate.now())

        // History is refreshed from the server before the stored state is emitted
        Params.History -> repo.historyState
            .onStart { repo.refreshContent() }
    }
}
