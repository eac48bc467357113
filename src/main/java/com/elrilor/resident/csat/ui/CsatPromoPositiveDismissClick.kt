/*
 * Click listener that passes true as isPositive to the dismiss callback.
 */
package com.elrilor.resident.csat.ui

import android.view.View

internal class CsatPromoPositiveDismissClick(
  private val dismiss: (isPositive: Boolean) -> Unit
) : View.OnClickListener {
  override fun onClick(view: View) {
    dismiss(true)
  }
}
