/*
 * Fetches one TreatDto from a full URL supplied at each call.
 */
package com.elrilor.resident.treats.data

import retrofit2.http.GET
import retrofit2.http.Url

interface TreatsApi {
    @GET
    suspend fun loadTreat(@Url url: String): TreatDto
}
