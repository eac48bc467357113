/*
 * Renders a scrolling screen of promotional offers with Jetpack Compose, one card per offer, and
 * logs analytics events when the screen and each card appear and when a card's button is tapped.
 * The view-model-bound TreatsView collects the state flow and hands it to the stateless TreatsView
 * overload, which passes the link-opening callback down to every TreatCard. Each card owns one
 * pager state, which an endless coroutine advances and which the image pager and its dot indicator
 * both read. The countdown badge and the highlighted promotional line are built as annotated
 * strings from the offer's fields during composition.
 */
package com.elrilor.resident.treats.ui

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.size.OriginalSize
import com.elrilor.resident.R
import com.elrilor.resident.core.domain.AnalyticsUtil
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.copyToClipboard
import com.elrilor.resident.treats.domain.Treat
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.google.firebase.analytics.ktx.logEvent
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.delay

/**
 * Composes one offer card inside a Box, so the circular deal image and the calendar countdown
 * badge can sit on top of the card's corners.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun TreatCard(
    treat: Treat,
    onTreatClicked: (Treat) -> Unit
) {
    val pagerState = rememberPagerState()
    // The constant key starts this loop once when the card enters composition. It is cancelled
    // when the card leaves, for example when scrolled out of the LazyColumn, and starts again when
    // the card returns. Every 2.5 seconds it moves one page forward and wraps to the start, so
    // with 3 pages the order is 0, 1, 2, 0.
    LaunchedEffect(true) {
        while (true) {
            delay(2500)
            val nextPage = if (pagerState.currentPage + 1 >= pagerState.pageCount) 0 else pagerState.currentPage + 1
            pagerState.animateScrollToPage(nextPage)
        }
    }
    // This impression event fires each time the card enters composition, so scrolling it away and
    // back logs it again. The event name embeds treat.name, and the userId parameter is added only
    // when a user id is known.
    LaunchedEffect(true) {
        val event = "treats_cards_${treat.name}"
        AnalyticsUtil.firebaseAnalytics.logEvent(event) {
            AnalyticsUtil.userId?.let { param("userId", it) }
        }
    }
    // Container letting the deal image and the countdown overlap the card
    Box(Modifier.padding(top = 16.dp)) {
        // Aligned to the top end and given zIndex 1, so it draws over the Card that is declared
        // after it; CircleShape clips the 50dp image to a circle.
        Surface(
            modifier = Modifier
                .align(Alignment.TopEnd).zIndex(1f),
            shape = CircleShape
        ) {
            val context = LocalContext.current
            val imageLoader = LocalImageLoader.current
            Image(
                modifier = Modifier.size(50.dp),
                painter = rememberImagePainter(
                    ImageRequest.Builder(context)
                        .data(treat.dealImageUrl).build(),
                    imageLoader,
                ),
                contentDescription = null,
            )
        }
        val resources = LocalContext.current.resources
        // ChronoUnit.DAYS.between counts whole days and drops the remainder, so 2.9 days until
        // endDate gives 2. Only values of 7 or less produce a countdown string, which is chosen by
        // the plural resource for that count.
        val daysLeft = ChronoUnit.DAYS.between(Instant.now(), treat.endDate)
        val countdownText = if (daysLeft > 7) null else resources.getQuantityString(
            R.plurals.treats_countdown, daysLeft.toInt(), daysLeft)
        // Enlarge everything up to and including the last digit
        val countDownAnnotatedText = countdownText?.indexOfLast(Char::isDigit)?.plus(1)?.let { index ->
            buildAnnotatedString {
                // With "3 days left", the last digit is at index 0, so index is 1: "3" is drawn at
                // 1.4em and " days left" at the normal size. If the text has no digit, indexOfLast
                // returns -1 and index becomes 0, so the enlarged part is empty.
                withStyle(style = SpanStyle(fontSize = 1.4.em)) {
                    append(countdownText.substring(0 until index))
                }
                append(countdownText.substring(index until countdownText.length))
            }
        }
        if (countDownAnnotatedText != null) {
            // Intrinsic max sizing makes the Box as large as its text plus padding, and the
            // calendar drawable then stretches (FillBounds) to fill that size. zIndex 1 lifts the
            // badge above the card at the top start of the outer Box.
            Box(
                Modifier
                    .height(IntrinsicSize.Max)
                    .width(IntrinsicSize.Max)
                    .zIndex(1f),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_calendar),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 12.dp, bottom = 6.dp),
                    text = countDownAnnotatedText,
                    lineHeight = 6.sp,
                    textAlign = TextAlign.Center,
                    color = FetchColors.secondary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // The 16dp padding insets the card inside the outer Box, so the deal image and countdown
        // badge stick out past its edges.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    painter = rememberImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(treat.logoImageUrl)
                            .size(OriginalSize)
                            .build(),
                        LocalImageLoader.current,
                    ),
                    contentDescription = null,
                )
                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = treat.subtitle,
                    textAlign = TextAlign.Center,
                )
                // Only the first occurrence of the highlighted phrase is styled. With "Save 20%
                // today" and highlight "20%", start is 5 and end is 8, which gives "Save ", a bold
                // primary-coloured "20%", then " today". If the phrase is absent, indexOf returns
                // -1 and the text is appended unstyled.
                val promotionalTextAnnotated = treat.promotionalText.let { promotionalText ->
                    val highlightStart = promotionalText.indexOf(treat.promotionalTextHighlighted)
                    val highlightEnd = highlightStart + treat.promotionalTextHighlighted.length
                    val spanStyle =
                        SpanStyle(color = FetchColors.primary, fontWeight = FontWeight.Bold)
                    buildAnnotatedString {
                        if (highlightStart < 0) {
                            append(promotionalText)
                            return@buildAnnotatedString
                        }
                        append(promotionalText.substring(0 until highlightStart))
                        withStyle(style = spanStyle) {
                            append(treat.promotionalTextHighlighted)
                        }
                        append(promotionalText.substring(highlightEnd until promotionalText.length))
                    }
                }
                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = promotionalTextAnnotated,
                    textAlign = TextAlign.Center,
                )
                // The promo box shows only when there is a code. Tapping it copies the code to the
                // clipboard under the "Treat Promo" label and confirms with a short toast.
                if (treat.promoCode.isNotEmpty()) {
                    val context = LocalContext.current
                    val label = "Treat Promo"
                    Card(
                        modifier = Modifier
                            .padding(top = 16.dp),
                        onClick = {
                            copyToClipboard(context, label, treat.promoCode)
                            Toast.makeText(context, R.string.treats_copiedToast, Toast.LENGTH_SHORT)
                                .show()
                        },
                        backgroundColor = colorResource(id = R.color.gray4),
                    ) {
                        Column(
                            modifier = Modifier.padding(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = stringResource(id = R.string.treats_promo))
                            Text(text = treat.promoCode, fontWeight = FontWeight.Bold)
                        }
                    }
                    Text(
                        text = stringResource(id = R.string.treats_copyPromo),
                        color = colorResource(id = R.color.gray2),
                    )
                }
                // A null cards list counts as zero pages. This pager shares pagerState with the
                // auto-advance loop above and with the indicator below, so a manual swipe also
                // changes where the next automatic step starts.
                HorizontalPager(
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    count = treat.cards.orEmpty().size,
                    state = pagerState
                ) { index ->
                    val cardInfo = treat.cards.orEmpty()[index]
                    Card(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        elevation = 0.dp
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Every page in this offer uses the same height, taken from the
                            // offer's cardHeight read as dp.
                            Image(
                                modifier = Modifier
                                    .height(treat.cardHeight.dp),
                                painter = rememberImagePainter(
                                    ImageRequest.Builder(LocalContext.current)
                                        .data(cardInfo.imageUrl)
                                        .build(),
                                    LocalImageLoader.current,
                                ),
                                contentDescription = null,
                            )
                            // The caption appears only when it has visible characters, so blank or
                            // whitespace-only text adds no empty line.
                            if (cardInfo.imageText.isNotBlank()) {
                                Text(
                                    text = cardInfo.imageText,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
                HorizontalPagerIndicator(pagerState = pagerState, modifier = Modifier.padding(top = 8.dp))
                // One exact treat name gets swapped colours (primaryVariant background with
                // secondary text). Every other offer gets a secondary background with white text.
                PillButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(id = R.string.treats_button),
                    backgroundColor = if (treat.name == "RealSimpleEnergy") FetchColors.primaryVariant else FetchColors.secondary,
                    contentColor = if (treat.name == "RealSimpleEnergy") FetchColors.secondary else Color.White
                ) {
                    // The visit event is logged before onTreatClicked runs, so it is recorded even
                    // if opening the link fails afterwards.
                    val event = "treats_visit_link_${treat.name}"
                    AnalyticsUtil.firebaseAnalytics.logEvent(event) {
                        AnalyticsUtil.userId?.let { param("userId", it) }
                    }
                    onTreatClicked(treat)
                }
            }
        }
    }
}

/**
 * Binds the screen to its view model. collectAsState recomposes on each new view state, and a
 * button tap opens treat.link through the view model's externalLinkNavigator.
 */
@Composable
fun TreatsView(treatsViewModel: TreatsViewModel) {
    val state by treatsViewModel.viewState.collectAsState()

    TreatsView(
        viewState = state,
        onTreatClicked = { treat ->
            treatsViewModel.externalLinkNavigator.open(treat.link)
        }
    )
}

/**
 * Draws the screen from a given state and callback and never touches the view model, so any
 * TreatsViewState can be shown with it.
 */
@Composable
fun TreatsView(
    viewState: TreatsViewState,
    onTreatClicked: (Treat) -> Unit
) {
    // The screen-view event is logged once when this composable enters composition, not on each
    // recomposition caused by state changes.
    LaunchedEffect(true) {
       AnalyticsUtil.firebaseAnalytics.logEvent("treats_view_controller") {
           AnalyticsUtil.userId?.let { param("userId", it) }
       }
    }
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = FetchColors.primary,
    ) {
        // LazyColumn composes cards only as they scroll into view, so each card's rotation and
        // impression effects start when it becomes visible.
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        ) {
            item {
                // Pushes the treat cards down
                Spacer(modifier = Modifier.height(16.dp))
            }
            items(viewState.treats) { treat ->
                TreatCard(treat, onTreatClicked)
            }
        }
    }
}
