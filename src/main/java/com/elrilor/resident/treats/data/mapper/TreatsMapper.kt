/*
 * Declares how one treat dto, together with its shared metadata, becomes a domain Treat.
 */
package com.elrilor.resident.treats.data.mapper

import com.elrilor.resident.treats.data.TreatDto
import com.elrilor.resident.treats.domain.Treat
import com.elrilor.resident.treats.domain.TreatMeta

interface TreatsMapper {
    fun treatsDtoToDomain(treatMeta: TreatMeta, treatDto: TreatDto): Treat
}
