/*
 * Inflates the view_resident_csat_positive layout and returns a ViewResidentCsatPositiveBinding
 * for it. Inflation uses the parent for layout params but attaches only when attachToParent is
 * true. Six children are then checked in a fixed order. The first one missing ends the build with
 * a NullPointerException naming its resource, and only the card root and the add-comment and
 * dismiss buttons are kept.
 */
package com.elrilor.resident.csat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.elrilor.resident.R
import com.elrilor.resident.databinding.ViewResidentCsatPositiveBinding
import com.google.android.material.card.MaterialCardView

internal object CsatPromoPositiveBinding :
  (LayoutInflater, ViewGroup, Boolean) -> ViewResidentCsatPositiveBinding {
  override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewResidentCsatPositiveBinding {
    // The root is inflated detached so that adding it to the parent stays under the caller's
    // control.
    val view: View = layoutInflater.inflate(R.layout.view_resident_csat_positive, parent, false)
    if (attachToParent) {
      parent.addView(view)
    }
    // Id of the view currently looked up, reported if it is missing.
    var id = R.id.residentCsatPositive_addCommentButton
    val addCommentButton = ViewBindings.findChildViewById<Button>(view, id)
    if (addCommentButton != null) {
      id = R.id.residentCsatPositive_body
      // The body, logo, root and title views are only checked for presence and are not stored.
      if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
        id = R.id.residentCsatPositive_dismissButton
        val dismissButton = ViewBindings.findChildViewById<TextView>(view, id)
        if (dismissButton != null) {
          id = R.id.residentCsatPositive_logo
          if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = R.id.residentCsatPositive_root
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
              id = R.id.residentCsatPositive_title
              if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                // The root must be a MaterialCardView for this cast to succeed, and
                // addCommentButton and dismissButton are the only children passed on.
                return ViewResidentCsatPositiveBinding(view as MaterialCardView, addCommentButton, dismissButton)
              }
            }
          }
        }
      }
    }
    // The id holds the last view looked up, which is the one that came back null.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
