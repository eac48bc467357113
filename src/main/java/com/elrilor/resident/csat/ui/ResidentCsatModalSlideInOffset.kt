/*
 * Returns the full width, so content enters from one width right.
 */
package com.elrilor.resident.csat.ui

internal object ResidentCsatModalSlideInOffset : (Int) -> Int by { it }
