/*
 * Builds a Source Sans Pro font family from bundled font resources and a Material Typography that
 * sets size and weight for headline, subtitle, body and button styles.
 */
package com.elrilor.resident.core.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.elrilor.resident.R

/**
 * The first font is given no weight, so Compose registers it as FontWeight.Normal; the weight a
 * text style asks for picks the matching file from this list.
 */
val SourceSansPro = FontFamily(
    Font(R.font.source_sans_pro),
    Font(R.font.source_sans_pro_semibold, FontWeight.SemiBold),
    Font(R.font.source_sans_pro_bold, FontWeight.Bold),
    Font(R.font.source_sans_pro_black, FontWeight.Black),
    Font(R.font.source_sans_pro_light, FontWeight.Light),
    Font(R.font.source_sans_pro_extralight, FontWeight.ExtraLight),
)

/**
 * defaultFontFamily applies SourceSansPro to every style, so the styles not overridden here use
 * this family too but keep Material's default sizes and weights.
 */
val FetchTypography = Typography(
    defaultFontFamily = SourceSansPro,
    h4 = TextStyle(
        fontSize = 25.sp,
        fontWeight = FontWeight.Bold
    ),
    h5 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    ),
    h6 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    ),
    subtitle1 = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal
    ),
    subtitle2 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    ),
    body1 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    ),
    body2 = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal
    ),
    button = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 17.sp
    ),
)
