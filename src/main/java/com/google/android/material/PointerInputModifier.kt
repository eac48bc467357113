package com.google.android.material

/**
 * Returns true if the lowest bit of [flags], which marks dispatch to a pointer input modifier,
 * is set.
 */
internal fun getDispatchedToAPointerInputModifier(flags: Int) = (flags and 1) != 0
