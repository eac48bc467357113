package com.elrilor.resident.core.ui

import androidx.compose.ui.unit.Dp

/**
 * Position of a tab indicator, given by its horizontal offset and width.
 *
 * @property left The x-offset (horizontal position) of the indicator within the TabRow.
 * @property width The calculated width of the indicator line.
 */
class FetchTabPosition(val left: Dp, val width: Dp) {

    /**
     * The calculated right-edge coordinate of the indicator.
     * Derived by adding the [left] position to the [width].
     */
    val right: Dp get() = left + width

    /**
     * Equality compares only left and width, because right is derived from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchTabPosition) return false
        if (left != other.left) return false
        if (width != other.width) return false
        return true
    }

    /**
     * This must agree with equals, so it hashes exactly the same two fields.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    /**
     * right is computed here, not stored.
     */
    override fun toString(): String = "FetchTabPosition(left=$left, right=$right, width=$width)"
}
