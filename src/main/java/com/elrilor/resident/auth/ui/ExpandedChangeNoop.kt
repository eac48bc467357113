/*
 * Callback for expanded changes that ignores its argument and does nothing.
 */
package com.elrilor.resident.auth.ui

private object ExpandedChangeNoop : (Boolean) -> Unit {
  override fun invoke(expanded: Boolean) {
  }
}
