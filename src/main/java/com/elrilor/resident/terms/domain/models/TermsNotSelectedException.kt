/*
 * Singleton error the view model maps to the terms instructions message.
 */
package com.elrilor.resident.terms.domain.models

object TermsNotSelectedException : IllegalStateException()
