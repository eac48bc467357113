/*
 * Renders one page of a five-page storage information pager, picked by an integer index. Each
 * index from 0 to 4 builds a top-aligned, horizontally centred column with an illustration, a bold
 * 20 sp title and a grey, bold, centred body text, and looks up the strings and drawable from
 * Android resources by page number. The function holds no state, so when it is recomposed with a
 * new index it simply swaps in that page's content. Any index outside 0 to 4 emits nothing.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrilor.resident.R

/**
 * The when below has no else branch, so any index other than 0 to 4 emits no UI and raises no
 * error, and the result is a blank page.
 */
@Composable
fun StorageInfoPagerPage(
    index: Int
) {
    // This is the shared horizontal inset for every body text, so long paragraphs wrap 32 dp in
    // from each side. Changing it moves all five pages together.
    val sideMargin = 32.dp

    // Each branch repeats the same column structure. A layout change meant for every page must be
    // made in all five branches.
    when (index) {
        0 -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the image as decorative for accessibility
                // services. FillWidth scales the drawable to exactly 250 dp wide and takes its
                // height from the aspect ratio, so the 21 dp top padding is the only fixed offset
                // above it.
                Image(
                    painter = painterResource(R.drawable.storage_info_pager_4),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 21.dp)
                        .width(250.dp),
                    contentScale = ContentScale.FillWidth
                )

                // On every page the title sits 40 dp below the image and uses the same size and
                // weight. Only the image offsets differ between pages.
                Text(
                    text = stringResource(R.string.storageInfoPager_title0),
                    modifier = Modifier
                        .padding(
                            top = 40.dp,
                        ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )

                // Start and end padding use sideMargin so the centred text wraps inside the inset.
                // The 32 dp bottom padding reserves space below the text within the column.
                Text(
                    text = stringResource(R.string.storageInfoPager_body0),
                    modifier = Modifier
                        .padding(
                            start = sideMargin,
                            end = sideMargin,
                            top = 8.dp,
                            bottom = 32.dp
                        ),
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }

        1 -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image top padding differs per page (21, 64, 44, 24 and 21 dp), while the
                // title spacing stays fixed at 40 dp. Vertical positions therefore differ only by
                // this value.
                Image(
                    painter = painterResource(R.drawable.storage_info_pager_1),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 64.dp)
                        .width(250.dp),
                    contentScale = ContentScale.FillWidth
                )

                Text(
                    text = stringResource(R.string.storageInfoPager_title1),
                    modifier = Modifier
                        .padding(
                            top = 40.dp,
                        ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )

                Text(
                    text = stringResource(R.string.storageInfoPager_body1),
                    modifier = Modifier
                        .padding(
                            start = sideMargin,
                            end = sideMargin,
                            top = 8.dp,
                            bottom = 32.dp
                        ),
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }

        2 -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The padding comes before width in the modifier chain, so the 350 dp image sits
                // inside a 398 dp slot. Because the column centres that slot, the image appears 24
                // dp left of centre.
                Image(
                    painter = painterResource(R.drawable.storage_info_pager_2),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 44.dp, end = 48.dp)
                        .width(350.dp),
                    contentScale = ContentScale.FillWidth
                )

                Text(
                    text = stringResource(R.string.storageInfoPager_title2),
                    modifier = Modifier
                        .padding(
                            top = 40.dp,
                        ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )

                Text(
                    text = stringResource(R.string.storageInfoPager_body2),
                    modifier = Modifier
                        .padding(
                            start = sideMargin,
                            end = sideMargin,
                            top = 8.dp,
                            bottom = 32.dp
                        ),
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }

        3 -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // At 350 dp wide with no side padding, this image is centred and wider than the
                // 250 dp images on pages 0, 1 and 4.
                Image(
                    painter = painterResource(R.drawable.storage_info_pager_3),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .width(350.dp),
                    contentScale = ContentScale.FillWidth
                )

                Text(
                    text = stringResource(R.string.storageInfoPager_title3),
                    modifier = Modifier
                        .padding(
                            top = 40.dp,
                        ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )

                Text(
                    text = stringResource(R.string.storageInfoPager_body3),
                    modifier = Modifier
                        .padding(
                            start = sideMargin,
                            end = sideMargin,
                            top = 8.dp,
                            bottom = 32.dp
                        ),
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }

        4 -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This branch uses the same drawable, 21 dp top padding and 250 dp width as index
                // 0. Only the title and body strings differ.
                Image(
                    painter = painterResource(R.drawable.storage_info_pager_4),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 21.dp)
                        .width(250.dp),
                    contentScale = ContentScale.FillWidth
                )

                Text(
                    text = stringResource(R.string.storageInfoPager_title4),
                    modifier = Modifier
                        .padding(
                            top = 40.dp,
                        ),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )

                // The body style matches the other pages exactly: grey, bold, centred and inset by
                // sideMargin.
                Text(
                    text = stringResource(R.string.storageInfoPager_body4),
                    modifier = Modifier
                        .padding(
                            start = sideMargin,
                            end = sideMargin,
                            top = 8.dp,
                            bottom = 32.dp
                        ),
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
