/*
 * Function object that does nothing when invoked and returns Unit.
 */
package com.elrilor.resident.csat.ui

internal object CsatPromoAnimatedContentEmpty1 : () -> Unit by {}
