/*
 * Holds the six display strings the intro view model derives.
 */
package com.elrilor.resident.intro.ui

data class IntroViewState(
    val userCode: String,
    val userName: String,
    val warehouseAddress: String,
    val city: String,
    val state: String,
    val zipcode: String
)
