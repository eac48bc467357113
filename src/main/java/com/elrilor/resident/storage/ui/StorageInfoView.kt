/*
 * Renders a storage information screen in Jetpack Compose: a centred heading, a five-page
 * swipeable slide pager with dot indicators, then a FAQ heading and six expandable question items
 * separated by dividers. StorageInfoView lays everything out in nested columns and reads all of
 * its text from string resources, so wording changes belong in the resource files rather than
 * here. The pager and its indicator share one pager state object, which keeps the dots in step
 * with swiping. Each FAQ item keeps its own expanded flag, so opening one leaves the others as
 * they are.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchTypography
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

/* FAQ Item Composable
---------------------------------------
Parameters:
- Title (String): The FAQ's Summary Title
- Body (String): The FAQ's Detailed Body
---------------------------------------
*/

@Composable
fun StorageInfoFaqItem(title: String, body: String) {
    // Keep Track of Item's Expansion State
    var expanded by rememberSaveable { mutableStateOf(false) }

    // FAQ Item
    Column(
        modifier = Modifier.clickable(onClick = { expanded = !expanded })
    ) {
        // Title Row
        Row(verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth()) {
            // FAQ Title Text
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                fontSize = 18.sp,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 20.dp, vertical = 12.dp)
            )

            // Dropdown Toggle Icon
            Icon(
                painter = painterResource(if (expanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right),
                contentDescription = stringResource(if (expanded) R.string.accessibilityDesc_collapse else R.string.accessibilityDesc_expand),
                modifier = Modifier
                    .size(if (expanded) 28.dp else 24.dp)
                    .align(Alignment.CenterVertically)
                    .padding(end = 20.dp)
            )
        }

        // FAQ Body Text
        if (expanded) {
            // The body is only placed in the composition while expanded, so a collapsed item takes
            // no vertical space at all. Because the click handler sits on the whole column,
            // tapping the body text collapses the item just as tapping the title row does. The
            // expanded flag is held with rememberSaveable, so the open or closed state survives
            // rotation and activity recreation.
            Text(
                text = body,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 32.dp, bottom = 24.dp)
            )
        }
    }
}

/* Storage Info and FAQ Composable
---------------------------------------
Requirements:
- Modifier(s) to Work With
---------------------------------------
*/

@Composable
fun StorageInfoView(modifier: Modifier = Modifier) {
    // Container View
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        // How It Works Header
        Text(
            text = stringResource(id = R.string.storageInfo_howItWorks),
            textAlign = TextAlign.Center,
            style = FetchTypography.h4.copy(fontWeight = FontWeight.Black),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 40.dp)
                .align(Alignment.CenterHorizontally)
        )

        // Fetch Package Pager
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(vertical = 16.dp)
        ) {

            // Slide Pager
            val pagerState = rememberPagerState()
            // The pager and the indicator below both read pagerState, so swiping updates the
            // highlighted dot; giving either one a separate state would let them drift apart. The
            // count must stay equal to the number of when branches below: the when has no else, so
            // raising count to 6 would give a sixth page that composes nothing. The 40dp
            // horizontal content padding narrows each page so the edges of neighbouring slides
            // show, and itemSpacing puts 24dp between them.
            HorizontalPager(
                count = 5,
                state = pagerState,
                itemSpacing = 24.dp,
                contentPadding = PaddingValues(horizontal = 40.dp)
            ) {
                // One slide per page
                when (it) {
                    // The lambda parameter it is the page index, running from 0 to count minus 1,
                    // so 0 through 4 here. Each branch passes three resource ids, a drawable, a
                    // title string and a body string, into StorageInfoSlide; this first page's
                    // drawable follows a different naming pattern from the others.
                    0 -> StorageInfoSlide(iconRes = R.drawable.ic_storage_infographic_tile_one_position_001, titleRes = R.string.storageInfoSlide_Slide0_title, bodyRes = R.string.storageInfoSlide_Slide0_body)

                    // Page 1 pairs the Slide1 title and body strings with its own drawable; the
                    // slide numbers in the string names match the page index.
                    1 -> StorageInfoSlide(iconRes = R.drawable.ic_storage_info_slide_one_position, titleRes = R.string.storageInfoSlide_Slide1_title, bodyRes = R.string.storageInfoSlide_Slide1_body)

                    // Page 2 keeps the same three-argument pattern; its drawable id has no ic_
                    // prefix, so look for it under that exact name when replacing the art.
                    2 -> StorageInfoSlide(iconRes = R.drawable.storage_info_slide_two_fetch_position, titleRes = R.string.storageInfoSlide_Slide2_title, bodyRes = R.string.storageInfoSlide_Slide2_body)

                    // Page 3 uses the Slide3 strings; reordering slides means moving whole
                    // branches, so that each image stays paired with its text.
                    3 -> StorageInfoSlide(iconRes = R.drawable.ic_storage_info_slide_three_position, titleRes = R.string.storageInfoSlide_Slide3_title, bodyRes = R.string.storageInfoSlide_Slide3_body)

                    // Page 4 is the last index allowed by count = 5; adding a slide needs a new
                    // branch here plus a matching count change above, and the indicator picks up
                    // the extra dot from the shared state.
                    4 -> StorageInfoSlide(iconRes = R.drawable.ic_storage_info_slide_four_position, titleRes = R.string.storageInfoSlide_Slide4_title, bodyRes = R.string.storageInfoSlide_Slide4_body)
                }
            }

            // Slide Pager Indicators
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier.padding(vertical = 16.dp)
            )

            // FAQ Header
            Text(
                text = stringResource(id = R.string.storageInfoFaq_Header),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.ExtraBold),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 28.dp, bottom = 12.dp)
            )

            // ----------------------------
            // FAQ Presentation Tiles
            // ----------------------------
            // FAQ Presentation Tile 1
            StorageInfoFaqItem(stringResource(id = R.string.storageInfo_Faq1_title), stringResource(id = R.string.storageInfo_Faq1_body))

            // Divider
            Divider(modifier = Modifier.padding(horizontal = 20.dp))

            // FAQ Presentation Tile 2
            StorageInfoFaqItem(stringResource(id = R.string.storageInfo_Faq2_title), stringResource(id = R.string.storageInfo_Faq2_body))

            // Divider
            Divider(modifier = Modifier.padding(horizontal = 20.dp))

            // FAQ Presentation Tile 3
            StorageInfoFaqItem(stringResource(id = R.string.storageInfo_Faq3_title), stringResource(id = R.string.storageInfo_Faq3_body))

            // Divider
            Divider(modifier = Modifier.padding(horizontal = 20.dp))

            // FAQ Presentation Tile 4
            StorageInfoFaqItem(stringResource(id = R.string.storageInfo_Faq4_title), stringResource(id = R.string.storageInfo_Faq4_body))

            // Divider
            Divider(modifier = Modifier.padding(horizontal = 20.dp))

            // FAQ Presentation Tile 5
            StorageInfoFaqItem(stringResource(id = R.string.storageInfo_Faq5_title), stringResource(id = R.string.storageInfo_Faq5_body))

            // Divider
            Divider(modifier = Modifier.padding(horizontal = 20.dp))

            // FAQ Presentation Tile 6
            StorageInfoFaqItem(stringResource(id = R.string.storageInfo_Faq6_title), stringResource(id = R.string.storageInfo_Faq6_body))
        }
    }
}
