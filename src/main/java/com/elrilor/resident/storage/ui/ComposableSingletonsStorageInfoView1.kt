package com.elrilor.resident.storage.ui

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

// The extension function type cannot be a supertype, so this singleton is a value.
@OptIn(ExperimentalPagerApi::class)
internal val ComposableSingletonsStorageInfoView1: @Composable PagerScope.(Int) -> Unit = { index ->
  // One info page in a raised card with rounded corners.
  val shape = RoundedCornerShape(15.dp)
  Card(Modifier.heightIn(min = 360.dp), shape, elevation = 4.dp) {
    StorageInfoPagerPage(index)
  }
}
