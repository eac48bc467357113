/*
 * Defines the app's named color constants and wraps MaterialTheme so content inside FetchTheme
 * reads FetchColors and FetchTypography. The public constants can be used directly in screens,
 * while FetchColors maps a subset of them onto Material color slots.
 */
package com.elrilor.resident.core.ui

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val Blue900: Color = Color(0xFF002E42)
private val Blue800: Color = Color(0xFF004A66)
private val Blue500: Color = Color(0xFF00A0D2)
val Blue300: Color = Color(0xFF6FC8F6)
val Blue200: Color = Color(0xFFA7D8F0)
val Blue100: Color = Color(0xFFDEEFFA)
val Green500: Color = Color(0xFF2AA782)
private val Yellow500: Color = Color(0xFFFFCC42)
val Red600: Color = Color(0xFFD3564A)
val Red500: Color = Color(0xFFF16A5B)

private val Gray900: Color = Color(0xFF4A525F)
val Gray800: Color = Color(0xFF555D69)
val Gray700: Color = Color(0xFF606874)
val Gray600: Color = Color(0xFF777D88)
val Gray500: Color = Color(0xFF8D939D)
val Gray400: Color = Color(0xFFA6ABB2)
val Gray200: Color = Color(0xFFD8DADD)
val Gray100: Color = Color(0xFFF1F2F2)
val White: Color = Color(0xFFFFFFFF)
val BackgroundBlue: Color = Color(0xFFEFFBFF)
private val Gray50: Color = Color(0xFFF2F6FC)
private val Black: Color = Color(0xFF003040)

//Temp
val GrayDarkTemp: Color = Color(0xFF6F7E83)
val WhiteTemp: Color = Color(0xFFFFFFFF)

/**
 * A light Material palette; any slot not named here keeps the value lightColors gives it by
 * default.
 */
val FetchColors = lightColors(
    primary = Blue500,
    primaryVariant = Yellow500,
    secondary = Blue800,
    secondaryVariant = Green500,
    background = Gray50,
    surface = Color.White,
    error = Red500,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = Blue800,
    onSurface = Blue800,
)

/**
 * Callers may pass their own Colors to replace the palette, but the typography is always
 * FetchTypography.
 */
@Composable
fun FetchTheme(
    colors: Colors = FetchColors,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = colors,
        typography = FetchTypography,
        content = content
    )
}
