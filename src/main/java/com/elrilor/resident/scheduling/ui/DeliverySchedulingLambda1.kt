/*
 * Declares an empty composable function that emits no UI when invoked.
 */
package com.elrilor.resident.scheduling.ui

import androidx.compose.runtime.Composable

@Composable
internal fun DeliverySchedulingLambda1() {
}
