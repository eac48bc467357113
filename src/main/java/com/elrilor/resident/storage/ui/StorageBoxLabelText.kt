/*
 * Shows the box size's label as centered text. The label is looked up through its string resource
 * id, so that resource must exist.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.elrilor.resident.storage.domain.StorageBoxSize

@Composable
fun StorageBoxLabelText(box: StorageBoxSize) {
    Text(
        text = stringResource(id = box.labelRes),
        textAlign = TextAlign.Center
    )
}
