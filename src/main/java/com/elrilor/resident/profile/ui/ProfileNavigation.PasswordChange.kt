/*
 * Groups the profile edit and password change routes as Screen objects under one namespace.
 */
package com.elrilor.resident.profile.ui

import com.elrilor.resident.app.ui.Screen

/** Routes for profile-related screens. */
object ProfileNavigation {
    object ProfileEdit : Screen("edit")
    object PasswordChange : Screen("password")
}
