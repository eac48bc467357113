/*
 * Top-level input checks: a name passes if not blank, and phone and email must fully match
 * Android's Patterns regexes.
 */
package com.elrilor.resident.core.domain

import android.util.Patterns

fun isNameValid(candidate: CharSequence): Boolean {
    return candidate.isNotBlank()
}

/**
 * The phone must also be exactly 10 characters, so a number with separators or a country prefix
 * fails even when Patterns.PHONE accepts it.
 */
fun isPhoneValid(candidate: CharSequence): Boolean =
    Patterns.PHONE.matcher(candidate).matches() && candidate.length == 10

fun isEmailValid(candidate: CharSequence): Boolean =
    Patterns.EMAIL_ADDRESS.matcher(candidate).matches()
