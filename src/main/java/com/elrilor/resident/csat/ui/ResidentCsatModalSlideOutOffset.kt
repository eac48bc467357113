/*
 * Negates the full width, so outgoing content exits toward the left.
 */
package com.elrilor.resident.csat.ui

internal object ResidentCsatModalSlideOutOffset : (Int) -> Int by { -it }
