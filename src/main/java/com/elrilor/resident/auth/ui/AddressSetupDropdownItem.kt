/*
 * Immutable id and name pair; @JvmField exposes both to Java as plain fields, not getters.
 */
package com.elrilor.resident.auth.ui

data class AddressSetupDropdownItem(
    @JvmField val id: Long,
    @JvmField val name: String,
)
