/*
 * Inflates the view_resident_csat layout and wraps its views in a ViewResidentCsatBinding. The
 * root is inflated detached and added to the parent only on request. Each required child is then
 * looked up in turn, and the first one missing stops the build with a NullPointerException naming
 * that view's resource. Only the card root and the dismiss, info, name, image and thumb views go
 * into the binding.
 */
package com.elrilor.resident.csat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.elrilor.resident.R
import com.elrilor.resident.databinding.ViewResidentCsatBinding
import com.google.android.material.card.MaterialCardView

internal object CsatPromoInitialBinding : (LayoutInflater, ViewGroup, Boolean) -> ViewResidentCsatBinding {
  override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewResidentCsatBinding {
    // Passing parent together with false lets the parent supply the root's layout params without
    // adding it yet.
    val view: View = layoutInflater.inflate(R.layout.view_resident_csat, parent, false)
    if (attachToParent) {
      parent.addView(view)
    }
    // Id of the view currently looked up, reported if it is missing.
    var id = R.id.residentCsat_dismissButton
    // The id is set before each lookup, so when a check fails it still holds the missing view; for
    // example, a missing name view leaves id at residentCsat_name.
    val dismissButton = ViewBindings.findChildViewById<TextView>(view, id)
    if (dismissButton != null) {
      id = R.id.residentCsat_info
      val info = ViewBindings.findChildViewById<TextView>(view, id)
      if (info != null) {
        id = R.id.residentCsat_name
        val name = ViewBindings.findChildViewById<TextView>(view, id)
        if (name != null) {
          id = R.id.residentCsat_profileImage
          val profileImage = ViewBindings.findChildViewById<ImageView>(view, id)
          if (profileImage != null) {
            id = R.id.residentCsat_root
            // The root and title views are only checked for presence and are not passed to the
            // binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
              id = R.id.residentCsat_thumbsDownButton
              val thumbsDownButton = ViewBindings.findChildViewById<ImageView>(view, id)
              if (thumbsDownButton != null) {
                id = R.id.residentCsat_thumbsUpButton
                val thumbsUpButton = ViewBindings.findChildViewById<ImageView>(view, id)
                if (thumbsUpButton != null) {
                  id = R.id.residentCsat_title
                  if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    // The cast needs the layout's root element to be a MaterialCardView, or it
                    // throws a ClassCastException.
                    return ViewResidentCsatBinding(
                      view as MaterialCardView,
                      dismissButton,
                      info,
                      name,
                      profileImage,
                      thumbsDownButton,
                      thumbsUpButton
                    )
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and the id names that view.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
