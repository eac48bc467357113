package com.elrilor.resident.csat.ui

import com.elrilor.resident.databinding.ViewResidentCsatNegativeBinding

internal class NegativeBindingBlock(
  private val csatDialogState: CsatModalViewState,
  private val viewModel: ResidentCsatDetailViewModel
) : (ViewResidentCsatNegativeBinding) -> Unit {
  override fun invoke(binding: ViewResidentCsatNegativeBinding) {
    // if the selected option isn't null, then update the item list to reflect the
    // selected option and refresh the adapter for the view binding
    (csatDialogState as CsatModalViewState.ReasonSelection).selected?.let { selected ->
      val adapter = binding.residentCsatNegativeRecycler.adapter as? ResidentCsatReasonAdapter
      // Without an adapter of this type, marking is skipped but the buttons still bind.
      if (adapter != null) {
        // Rebuilds every item so any earlier flag is cleared and only reasons equal to selected
        // are flagged.
        adapter.csatReasonItemList = ArrayList(adapter.csatReasonItemList.map {
          ResidentCsatReasonItem(it.reason, it.reason == selected)
        })
        // Any row may have changed, so the whole list is refreshed.
        adapter.notifyDataSetChanged()
      }
    }

    // Next stays disabled until a reason is picked.
    binding.residentCsatNegativeNextButton.isEnabled = (csatDialogState as CsatModalViewState.ReasonSelection).selected != null
    binding.residentCsatNegativeNextButton.setOnClickListener(ResidentCsatNextClickListener(viewModel))

    binding.residentCsatNegativeCancelButton.setOnClickListener(CancelClickListener(viewModel))
  }

}
