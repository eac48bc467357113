/*
 * Shows a horizontally paged carousel of banners that advances itself every 2.5 seconds and wraps
 * back to the first page. BannerCarousel owns the pager state and a looping coroutine, and each
 * page is drawn by BannerCard. BannerCard places a text column (BannerHeader plus body text)
 * beside an optional image from BannerContentImage. A card without metadata uses a different
 * background, and clicking it does nothing; a card with metadata passes it to the caller's click
 * handler.
 */
package com.elrilor.resident.banner.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.elrilor.resident.R
import com.elrilor.resident.banner.domain.models.Banner
import com.elrilor.resident.banner.domain.models.BannerImage
import com.elrilor.resident.banner.domain.models.BannerMetaData
import com.elrilor.resident.banner.domain.models.getLocalImageResourceFor
import com.elrilor.resident.core.ui.Blue900
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay

@OptIn(ExperimentalPagerApi::class)
@Composable
fun BannerCarousel(bannersViewState: BannersViewState, onBannerClick: (bannerMetaData: BannerMetaData) -> Unit) {
  // The same pager state is read by the auto-advance loop and drives the HorizontalPager.
  val pagerState = rememberPagerState()

  // Auto-advance the carousel, wrapping back to the first page
  LaunchedEffect(key1 = true) {
    // The effect is keyed on a constant, so this loop starts once when the carousel enters
    // composition, keeps running across recompositions, and is cancelled when the carousel leaves.
    delay(2500)
    while (true) {
      val nextPageIndex = pagerState.currentPage + 1
      // With 3 pages, page 2 gives next index 3, which is at least 3, so the carousel returns to
      // page 0; page 0 simply moves to page 1.
      val currentPage = if (nextPageIndex >= pagerState.pageCount) 0 else nextPageIndex
      pagerState.animateScrollToPage(page = currentPage)
      delay(2500)
    }
  }

  // There is one page per banner, and the page index maps straight into the banners list.
  HorizontalPager(count = bannersViewState.banners.size, state = pagerState) { page ->
    val currentBanner = bannersViewState.banners[page]
    BannerCard(currentBanner, onBannerClick)
  }
}

@Composable
fun BannerCard(banner: Banner, onBannerClick: (bannerMetaData: BannerMetaData) -> Unit) {
  // Only banners with metadata get the surface colour; banners without it use the primary variant.
  val cardBackgroundColor = if (banner.metaData == null) {
    MaterialTheme.colors.primaryVariant
  } else {
    MaterialTheme.colors.surface
  }
  Card(
    modifier = Modifier
      .clickable {
        // With null metadata the click is consumed without calling onBannerClick.
        banner.metaData?.let { data ->
          onBannerClick(data)
        }
      }
      .padding(4.dp)
      .height(IntrinsicSize.Max),
    shape = RoundedCornerShape(12.dp),
    backgroundColor = cardBackgroundColor
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Column(modifier = Modifier.weight(1f)) {
        BannerHeader(
          modifier = Modifier
            .padding(start = 12.dp, top = 8.dp, end = 8.dp),
          title = banner.title,
          header = banner.header,
          iconSrc = banner.image?.getLocalImageResourceFor(0)
        )
        Text(text = banner.content, modifier = Modifier
          .padding(start = 12.dp, top = 8.dp, end = 4.dp)
          .padding(bottom = 16.dp), color = Blue900)
      }
      banner.image?.let { BannerContentImage(it) }
    }

  }
}

@Composable
fun BannerHeader(
  modifier: Modifier,
  title: String,
  header: String,
  iconSrc: BannerImage.LocalImageResource?,
) {
  Row(modifier = modifier, verticalAlignment = Alignment.Top) {
    Column(modifier = Modifier.weight(1f)) {
      // The title is always displayed uppercased.
      Text(text = title.uppercase(), color=Blue900)
      Text(text = header, color = Blue900, style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.SemiBold))
    }
    if (iconSrc != null) {
      Icon(
        painter = painterResource(id = iconSrc.drawableSrcId),
        contentDescription = null,
        tint = Blue900
      )
    }
  }
}

@Composable
fun BannerContentImage(bannerImage: BannerImage) {

  // The painter stays null when a local image has no resource for index 1.
  val painter = when (bannerImage) {
    is BannerImage.RemoteImage -> {
      val imageLoader = LocalImageLoader.current
      // The remote branch builds its painter with the composition's current Coil image loader and
      // a placeholder drawable.
      rememberImagePainter(data = null, imageLoader = imageLoader) {
        this.placeholder(drawableResId = R.drawable.ic_fetch_pup)
      }

    }
    is BannerImage.LocalImageResource -> bannerImage.getLocalImageResourceFor(1)?.let { resource ->
      painterResource(id = resource.drawableSrcId)
    }
  }

  // Without a painter no image is composed, so the text column fills the whole row.
  if (painter != null) {
    Image(
      painter = painter,
      contentDescription = null,
      modifier = Modifier
        .padding(4.dp)
        .width(100.dp)
        .fillMaxHeight(), contentScale = ContentScale.Fit
    )
  }
}
