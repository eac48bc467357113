package com.elrilor.resident.core.ui

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import androidx.compose.ui.composed

import kotlin.math.abs
import kotlin.math.min

@OptIn(ExperimentalPagerApi::class)
class FetchPagerTabIndicatorOffsetLambda(
    private val pagerState: PagerState,
    private val tabPositions: List<FetchTabPosition>,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // With no pages the modifier is returned unchanged, so no offset or width is applied.
        return if (pagerState.pageCount == 0) {
            modifier
        } else {
            // If currentPage is past the last tab, the last tab is used.
            val tabPos = tabPositions[min(tabPositions.lastIndex, pagerState.currentPage)]

            // The page the pager is heading for: an explicit animation or fling target first,
            // otherwise the neighbour in the swipe direction (offsets under 0.001 count as
            // settled).
            val offsetPage = pagerState.targetPage

            val targetTabPos = tabPositions.getOrNull(offsetPage)

            val left: Dp
            val width: Dp
            if (targetTabPos != null) {
                // The distance between the target and current page, in pages.
                val pageDelta = abs(offsetPage - pagerState.currentPage)
                // Calculate our targeted progress between the current and target tab,
                // scaled down by the page distance.
                val targetDistance = abs(pagerState.currentPageOffset / pageDelta.coerceAtLeast(1))

                // For example, from page 1 to page 3 with offset 0.5, pageDelta is 2 and the
                // fraction is 0.25.
                left = lerp(tabPos.left, targetTabPos.left, targetDistance)
                width = abs(lerp(tabPos.width, targetTabPos.width, targetDistance).value).dp
            } else {
                left = tabPos.left
                width = tabPos.width
            }

            modifier
                .offset(x = left, y = 0.dp)
                .width(width)
        }
    }
}

/**
 * Moves and sizes a tab indicator so it follows [pagerState] between [tabPositions].
 */
@OptIn(ExperimentalPagerApi::class)
fun Modifier.fetchPagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<FetchTabPosition>,
): Modifier = composed {
    FetchPagerTabIndicatorOffsetLambda(pagerState, tabPositions)(Modifier)
}
