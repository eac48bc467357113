/*
 * Empty domain marker whose presence among the user's features turns on WarehouseChangeRepo's
 * flag.
 */
package com.elrilor.resident.warehouse_change.domain

class WarehouseChangeUserFeature
