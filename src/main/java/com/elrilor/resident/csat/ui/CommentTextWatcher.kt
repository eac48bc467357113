package com.elrilor.resident.csat.ui

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.update

/**
 * Pushes each edit into the view model state; the other two callbacks do nothing.
 */
internal class CommentTextWatcher(private val viewModel: ResidentCsatDetailViewModel) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

  override fun afterTextChanged(s: Editable?) {
    // A null Editable stores a null comment, which the submit check treats the same as empty text.
    val commentText = s?.toString()
    // keep the selected reason and only replace the comment text; other states stay as they are
    viewModel._state.update { state ->
      (state as? CsatModalViewState.Comments)?.let {
        CsatModalViewState.Comments(it.selectedReason, commentText)
      } ?: state
    }
  }
}
