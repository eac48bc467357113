/*
 * Renders an editable address field with a dropdown of loaded items whose names contain the query,
 * ignoring case. Typing clears the selected id, updates both the shown text and the query, and
 * opens the menu. Pressing Done hides the keyboard, closes the menu and sets an id only on an
 * exact name match. Menu picks are handed to DropdownItems along with the same callbacks.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.elrilor.resident.core.ui.FetchTextField
import com.elrilor.resident.core.ui.ViewResult

// Content of the dropdown box: the query text field plus the menu of items matching the query.
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.ExposedDropdownMenuContentBox(
    label: String,
    selectedItem: String,
    onSelectedChange: (String) -> Unit,
    onSelected: (Long?) -> Unit,
    result: ViewResult<List<AddressSetupDropdownItem>>,
    query: String,
    onQueryChange: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    enabled: Boolean
) {
    // The field shows selectedItem, not query. onSelected(null) runs first on each keystroke, so
    // an edited name never keeps an earlier item's id.
    FetchTextField(
        value = selectedItem,
        onValueChange = { value ->
            onSelected(null)
            onSelectedChange(value)
            onQueryChange(value)
            onExpandedChange(true)
        },
        enabled = enabled,
        label = { DropdownLabelText(label) },
        trailingIcon = { DropdownTrailingContent(result, label, enabled, expanded, onExpandedChange) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done, capitalization = KeyboardCapitalization.Words),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
            defaultKeyboardAction(ImeAction.Done)
            onExpandedChange(false)

            // Needs an exact, case-sensitive name match; with no data or no equal name,
            // onSelected is not called.
            val foundItem = result.data()?.find { it.name == selectedItem } ?: return@KeyboardActions
            onSelected(foundItem.id)
        }),
    )

    val currentResult = result.data()
    // An empty query keeps every item; for example, query "oak" keeps both "Oakwood" and "Hoak
    // St".
    val filteredItems = currentResult?.filter { item ->
        item.name.contains(query, ignoreCase = true)
    }

    // Nothing is drawn when result carries no data or nothing matches, so a true expanded flag
    // never opens an empty popup.
    if (filteredItems == null)
        return

    if (filteredItems.isEmpty())
        return

    ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = { onExpandedChange(false) },
    ) {
        DropdownItems(filteredItems, onSelected, onSelectedChange, onExpandedChange, keyboardController)
    }
}
