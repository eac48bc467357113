package com.elrilor.resident.auth.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.elrilor.resident.core.ui.FetchTextField
import com.elrilor.resident.core.ui.ViewResult

// Content of the dropdown box: the query text field plus the menu of items matching the query.
private class AddressSetupDropdownMenuContent(
    private val result: ViewResult<List<AddressSetupDropdownItem>>,
    private val selectedItem: MutableState<String>,
    private val onItemSelected: (Long?) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val expanded: MutableState<Boolean>,
    private val query: MutableState<String>,
    private val hasData: Boolean,
    private val label: String,
    private val dirty: Int
) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: ExposedDropdownMenuBoxScope, p2: Composer, p3: Int) {
        FetchTextField(
            value = selectedItem.value,
            onValueChanged = remember(onItemSelected, selectedItem, query, expanded) {
                // Keyed on its captured states and callback, so the handler is rebuilt only when
                // one of them changes.
                DropdownQueryChangedLambda(onItemSelected, selectedItem, query, expanded)
            },
            readOnly = hasData,
            label = composableLambda(p2, -819888676, false,
                DropdownFieldLabelLambda(label, dirty),
            ),
            trailingIcon = composableLambda(p2, -819888656, false,
                DropdownFieldTrailingLambda(result, label, hasData, expanded),
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done, capitalization = KeyboardCapitalization.Words),
            keyboardActions = KeyboardActions(onDone = remember(result, keyboardController, selectedItem, onItemSelected, expanded) {
                // Done hides the keyboard and closes the menu even when no item matches the text.
                onDone@{ kbActions: KeyboardActionScope ->
                    keyboardController?.hide()
                    kbActions.defaultKeyboardAction(ImeAction.Done)
                    expanded.value = false

                    val selection = selectedItem.value
                    // Needs an exact, case-sensitive name match; with no data or no equal name,
                    // onItemSelected is not called.
                    val foundItem = result.data()?.find { it.name == selection } ?: return@onDone
                    onItemSelected(foundItem.id)
                }
            }),
        )

        // Case-insensitive substring match: an empty query keeps every item, and "elm" keeps both
        // "Elm Court" and "Helm Road".
        val currentResult = result.data()
        val filteredItems = currentResult?.filter { item ->
            item.name.contains(query.value, ignoreCase = true)
        }

        // With no data or no matches, no menu is composed at all, whatever expanded holds.
        if (filteredItems == null)
            return

        if (filteredItems.isEmpty())
            return

        p1.ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) { DropdownDismissLambda(expanded) },
            content = composableLambda(p2, -819903253, false,
                DropdownItemsLambda(filteredItems, onItemSelected, selectedItem, expanded, keyboardController),
            ),
        )
    }
}
