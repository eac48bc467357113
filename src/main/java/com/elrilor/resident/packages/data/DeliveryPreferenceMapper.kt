/*
 * Declares a class with no members or constructor parameters.
 */
package com.elrilor.resident.packages.data

class DeliveryPreferenceMapper
