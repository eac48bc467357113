/*
 * Wraps onEditProfile as a () -> Unit that forwards each call.
 */
package com.elrilor.resident.profile.ui

internal class EditProfileClick(private val onEditProfile : () -> Unit) : () -> Unit {
    override fun invoke() {
        onEditProfile()
    }
}
