/*
 * Inflates the view_resident_csat_comment layout into a ViewResidentCsatCommentBinding. The parent
 * provides layout params, and the root is attached only if attachToParent is set. Five children
 * are looked up in order, and a missing one raises a NullPointerException naming its resource.
 * Four of them go into the binding with the root, and commentContainer is only checked.
 */
package com.elrilor.resident.csat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.elrilor.resident.R
import com.elrilor.resident.databinding.ViewResidentCsatCommentBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

internal object ResidentCsatModalCommentBinding :
  (LayoutInflater, ViewGroup, Boolean) -> ViewResidentCsatCommentBinding {
  override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewResidentCsatCommentBinding {
    val view: View = layoutInflater.inflate(R.layout.view_resident_csat_comment, parent, false)
    if (attachToParent) {
      parent.addView(view)
    }
    // Id of the view currently looked up, reported if it is missing.
    var id = R.id.residentCsatComment_comment
    val comment = ViewBindings.findChildViewById<TextInputEditText>(view, id)
    if (comment != null) {
      id = R.id.residentCsatComment_commentContainer
      // The TextInputLayout around the comment field must exist, but the binding does not keep it.
      if (ViewBindings.findChildViewById<TextInputLayout>(view, id) != null) {
        id = R.id.residentCsatComment_reason
        val reason = ViewBindings.findChildViewById<TextView>(view, id)
        if (reason != null) {
          id = R.id.residentCsatComment_submitButton
          val submitButton = ViewBindings.findChildViewById<Button>(view, id)
          if (submitButton != null) {
            id = R.id.residentCsatComment_title
            val title = ViewBindings.findChildViewById<TextView>(view, id)
            if (title != null) {
              // The cast needs the layout's root element to be a ConstraintLayout, and the binding
              // gets the comment, reason, submit button and title.
              return ViewResidentCsatCommentBinding(view as ConstraintLayout, comment, reason, submitButton, title)
            }
          }
        }
      }
    }
    // The id names the first view whose lookup returned null.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
