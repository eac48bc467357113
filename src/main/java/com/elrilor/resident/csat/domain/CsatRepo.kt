/*
 * Holds the current resident CSAT and sends CSAT answers through the authenticated API. checkCsat
 * fetches and caches the CSAT, and dismissCsat or submitCsat then use that cache and clear it, so
 * checkCsat must succeed first. submitCsat also publishes the chosen reason on a shared flow after
 * a successful send.
 */
package com.elrilor.resident.csat.domain

import com.elrilor.resident.core.data.AuthenticatedApi
import com.elrilor.resident.core.domain.Result
import com.elrilor.resident.csat.data.CsatReasonCode
import com.elrilor.resident.csat.data.SubmitCsatDTO
import com.elrilor.resident.csat.data.SubmitCsatResponseDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class CsatRepo(private val api: AuthenticatedApi) {
    /**
     * Written by checkCsat, read by GetCsatReasonCodesUseCase, and cleared by each dismiss or
     * submit before it sends anything.
     */
    var cachedCsat: ResidentCsat? = null
    /**
     * With no replay, collectors only see reasons emitted after they start collecting.
     */
    private val _csatReasonSubmissions = MutableSharedFlow<CsatReasonCode?>()
    val csatReasonSubmissions = _csatReasonSubmissions.asSharedFlow()

    suspend fun checkCsat(): Result<ResidentCsat> {
        return try {
            val csatResponse = api.getCsat()
            val dto = csatResponse.toDomain().also { cachedCsat = it }
            Result.Success(dto)
        } catch (error: Throwable) {
            Result.Error(error)
        }
    }

    /**
     * The cache is cleared first, so a second call finds no id and returns null without an API
     * call; errors from api.submitCsat are not caught here.
     */
    suspend fun dismissCsat(): SubmitCsatResponseDTO? {
        val csat = cachedCsat
        cachedCsat = null
        return buildCsatDTO(
            driverBatchFetchPackageId = csat?.driverBatchFetchPackageId,
            reasonCode = null,
            rating = "DISMISSED",
            notes = null,
        )?.let { api.submitCsat(it) }
    }

    /**
     * A null id is logged and yields null instead of a DTO; the other arguments are passed through
     * unchanged.
     */
    fun buildCsatDTO(
        driverBatchFetchPackageId: Int?,
        reasonCode: Int?,
        rating: String?,
        notes: String?,
    ): SubmitCsatDTO? {
        return try {
            SubmitCsatDTO(
                driverBatchFetchPackageId =
                    driverBatchFetchPackageId ?: throw IllegalStateException(
                        "driverBatchFetchPackageId was null",
                    ),
                reasonCode = reasonCode,
                rating = rating,
                notes = notes,
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Returns the CSAT that was answered, or null when nothing was cached or the send failed; the
     * cache is cleared either way.
     */
    suspend fun submitCsat(comments: String?, reason: CsatReasonCode?): ResidentCsat? {
        val csat = cachedCsat
        cachedCsat = null
        return try {
            val csatDto = buildCsatDTO(
                driverBatchFetchPackageId = csat?.driverBatchFetchPackageId,
                reasonCode = if (reason == null) {
                    null
                } else {
                    reason.reasonCodeId
                },
                // A reason is only given with a negative rating
                rating = if (reason == null) "THUMBS_UP" else "THUMBS_DOWN",
                notes = comments,
            ) ?: return null
            api.submitCsat(csatDto)
            // Runs only after the API call returns, so failed sends never reach collectors of
            // csatReasonSubmissions.
            _csatReasonSubmissions.emit(reason)
            csat
        } catch (error: Throwable) {
            null
        }
    }
}
