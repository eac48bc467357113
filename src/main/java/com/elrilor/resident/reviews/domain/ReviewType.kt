/*
 * Each review type lists the package counts that trigger successive prompts.
 */
package com.elrilor.resident.reviews.domain

enum class ReviewType(val packageCountTriggers: Array<Int>) {
    GOOGLE(arrayOf(5, 12, 20)),
    PLAY_STORE(arrayOf(3, 10, 15))
}
