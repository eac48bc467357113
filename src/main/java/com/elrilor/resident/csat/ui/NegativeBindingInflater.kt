/*
 * Inflates the negative-feedback layout and sets up its recycler with a linear layout manager and
 * an adapter over the ReasonSelection state's options, whose picks go through
 * ReasonSelectedHandler to the view model.
 */
package com.elrilor.resident.csat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrilor.resident.databinding.ViewResidentCsatNegativeBinding

internal class NegativeBindingInflater(
  private val csatDialogState: CsatModalViewState,
  private val viewModel: ResidentCsatDetailViewModel
) : (LayoutInflater, ViewGroup, Boolean) -> ViewResidentCsatNegativeBinding {
  override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewResidentCsatNegativeBinding {
    val binding = ViewResidentCsatNegativeBinding.inflate(layoutInflater, parent, attachToParent)

    binding.residentCsatNegativeRecycler.apply {
      overScrollMode = View.OVER_SCROLL_NEVER
      layoutManager = LinearLayoutManager(context)
      // The cast throws unless the state is ReasonSelection; NegativeBindingBlock later replaces
      // this adapter's list to mark the selected reason.
      adapter = ResidentCsatReasonAdapter(
          (csatDialogState as CsatModalViewState.ReasonSelection).options,
          ReasonSelectedHandler(viewModel)
      )
    }
    return binding
  }

}
