/*
 * Declares an empty class that carries no state or behavior.
 */
package com.elrilor.resident.warehouse_pickup.domain

class ServiceDelayUserFeature
