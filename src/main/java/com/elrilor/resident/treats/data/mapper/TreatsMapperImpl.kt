/*
 * Builds a domain Treat from one dto and the metadata of its bundle. Every image path is made by
 * joining the bundle URL, a slash, the dto's name and ".png". For example, bundle "b" with logoUrl
 * "x" gives "b/x.png". The end date comes from the metadata, not the dto.
 */
package com.elrilor.resident.treats.data.mapper

import com.elrilor.resident.treats.data.TreatDto
import com.elrilor.resident.treats.domain.Treat
import com.elrilor.resident.treats.domain.TreatMeta

class TreatsMapperImpl : TreatsMapper {
    /**
     * If the dto has no displayName, its name is used instead.
     */
    override fun treatsDtoToDomain(treatMeta: TreatMeta, treatDto: TreatDto) = Treat(
        id = treatDto.id,
        name = treatDto.name,
        displayName = treatDto.displayName ?: treatDto.name,
        logoImageUrl = treatMeta.treatBundleUrl + "/" + treatDto.logoUrl + ".png",
        subtitle = treatDto.subtitle,
        promotionalText = treatDto.promotionalText,
        promotionalTextHighlighted = treatDto.promotionalTextHighlighted,
        promoCode = treatDto.promoCode,
        discount = treatDto.discount,
        dealImageUrl = treatMeta.treatBundleUrl + "/" + treatDto.deal + ".png",
        link = treatDto.link,
        cardHeight = treatDto.cardHeight.toInt(),
        promoLogoUrls = treatDto.promoCards.indices.map { "${treatMeta.treatBundleUrl}/${treatDto.promoCards[it]}.png" },
        // Only pairs present in both cards and cardsCopy are mapped
        cards = (0 until minOf(treatDto.cards.size, treatDto.cardsCopy.size)).map {
            // Index i pairs cardsCopy[i] as text with cards[i] as image; for example, three cards
            // and two copies give two Card entries.
            Treat.Card(
                imageText = treatDto.cardsCopy[it],
                imageUrl = "${treatMeta.treatBundleUrl}/${treatDto.cards[it]}.png",
            )
        },
        endDate = treatMeta.endDate
    )
}
