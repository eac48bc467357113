/*
 * Handles a click on any view by calling launchPopBackStack on the detail view model.
 */
package com.elrilor.resident.csat.ui

import android.view.View
import com.elrilor.resident.core.ui.launchPopBackStack

internal class CancelClickListener(private val model: ResidentCsatDetailViewModel) : View.OnClickListener {
  override fun onClick(view: View) {
    model.launchPopBackStack()
  }
}
