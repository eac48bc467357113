package com.elrilor.resident.reviews.domain

/**
 * State persisted in [com.elrilor.resident.core.data.PrefManager]
 * */
enum class StoredReviewState {
    /**
     * Persisted by ordinal, so reordering or inserting entries changes saved meanings.
     */
    NOT_STARTED, DISMISSED_FIRST, DISMISSED_SECOND, DONE
}
