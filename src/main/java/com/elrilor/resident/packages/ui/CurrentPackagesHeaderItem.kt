package com.elrilor.resident.packages.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class CurrentPackagesHeaderItem(
    private val state: CurrentPackagesListState,
    private val clickHistory: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        // A missing greeting name is passed to the header as empty rather than null.
        val greetingName = state.greetingName ?: ""
        // The wrapper is remembered and keyed on clickHistory, so it is rebuilt only when that
        // callback changes.
        CurrentPackagesHeader(
            greetingName = greetingName,
            clickHistory = remember(clickHistory) { HeaderHistoryClickAction(clickHistory) },
        )
    }
}
