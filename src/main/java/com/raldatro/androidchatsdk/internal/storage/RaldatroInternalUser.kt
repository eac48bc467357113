/*
 * Stores a serializable user record whose fields all default to null and can be built from a
 * public User.
 */
package com.raldatro.androidchatsdk.internal.storage

import com.raldatro.androidchatsdk.models.User
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class RaldatroInternalUser(
    val id: String? = null,
    val email: String? = null,
    val name: String? = null,
    val raldatroCustomerId: String? = null,
    val token: String? = null,
    val userId: String? = null,
) {

    /**
     * Blank email or name becomes null; a random UUID id is created only when both are non-blank,
     * and raldatroCustomerId and token stay null.
     */
    constructor(user: User) : this(
        id = if (user.email.isBlank() || user.name.isBlank()) null else UUID.randomUUID().toString(),
        email = if (user.email.isBlank()) null else user.email,
        name = if (user.name.isBlank()) null else user.name,
        userId = null
    )
}
