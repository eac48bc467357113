/*
 * Pairs an email address with a password as the input for a login.
 */
package com.elrilor.resident.auth.domain

data class LoginPayload(val emailAddress: String, val password: String)
