package com.elrilor.resident.auth.domain

/**
 * The login state that GetLoginStateUseCase streams: the session repo's own state.
 */
typealias LoginState = SessionRepo.State
