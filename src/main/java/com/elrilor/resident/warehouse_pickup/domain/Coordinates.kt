/*
 * Holds a position as a required latitude and a nullable longitude.
 */
package com.elrilor.resident.warehouse_pickup.domain

data class Coordinates(val lat: Double, val lng: Double?)
