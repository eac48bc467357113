/*
 * Wraps the treats list that TreatsViewModel publishes to the UI.
 */
package com.elrilor.resident.treats.ui

import com.elrilor.resident.treats.domain.Treat

data class TreatsViewState(val treats: List<Treat>)
