package com.elrilor.resident.csat.ui

import android.view.View
import com.elrilor.resident.R
import com.elrilor.resident.databinding.ViewResidentCsatCommentBinding

/**
 * Binds from the state captured at construction, so a later state needs a new block.
 */
internal class CommentBindingBlock(
  private val csatDialogState: CsatModalViewState,
  private val viewModel: ResidentCsatDetailViewModel
) : (ViewResidentCsatCommentBinding) -> Unit {
  override fun invoke(binding: ViewResidentCsatCommentBinding) {
    // The comment screen is only shown for a Comments state.
    val reason = (csatDialogState as CsatModalViewState.Comments).selectedReason
    when {
      // if reason is null, the feedback was positive, so hide the reason and
      // show the positive title with an optional comment box
      reason == null -> {
        binding.residentCsatCommentReason.visibility = View.GONE
        binding.residentCsatCommentTitle.text = binding.residentCsatCommentTitle.context.getString(R.string.residentCsatComment_positiveTitleText)
        binding.residentCsatCommentComment.hint = binding.residentCsatCommentComment.context.getString(R.string.residentCsatComment_optionalHintText)
      }
      // a reason code of 0 needs a written comment, so submit stays disabled
      // until text has been entered
      reason.reasonCodeId == 0 -> {
        binding.residentCsatCommentReason.visibility = View.GONE
        // Example: a null or empty comment disables submit, while "a" enables it.
        binding.residentCsatCommentSubmitButton.isEnabled = (csatDialogState as CsatModalViewState.Comments).commentText.isNullOrEmpty().not()
        binding.residentCsatCommentTitle.text = binding.residentCsatCommentTitle.context.getString(R.string.residentCsatComment_negativeTitleText)
        binding.residentCsatCommentComment.hint = binding.residentCsatCommentComment.context.getString(R.string.residentCsatComment_requiredHintText)
        // Only this branch watches typing, so only here does the state's comment follow the field.
        binding.residentCsatCommentComment.addTextChangedListener(CommentTextWatcher(viewModel))
      }
      // otherwise, it's a regular negative score reason & so we set the reason text and
      // show the comment box optionally
      else -> {
        binding.residentCsatCommentReason.text = reason.reasonCodeText
        binding.residentCsatCommentTitle.text = binding.residentCsatCommentTitle.context.getString(R.string.residentCsatComment_negativeTitleText)
        binding.residentCsatCommentComment.hint = binding.residentCsatCommentComment.context.getString(R.string.residentCsatComment_optionalHintText)
      }
    }

    // Submit gets the same listener in all three cases.
    binding.residentCsatCommentSubmitButton.setOnClickListener(ResidentCsatModalCommentSubmitClick(viewModel, binding))
  }

}
