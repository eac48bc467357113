/*
 * Text-change handler: each edit clears the chosen id, copies the text into both field and query
 * state, and opens the menu.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.runtime.MutableState

private class QueryChangedAction(
  val onItemSelected: (Long?) -> Unit,
  val selectedItem: MutableState<String>,
  val query: MutableState<String>,
  val expanded: MutableState<Boolean>
) : (String) -> Unit {
  override fun invoke(value: String) {
    // Clearing the id first means edited text never keeps a stale selection.
    onItemSelected(null)
    selectedItem.value = value
    query.value = value
    expanded.value = true
  }
}
