/*
 * Holds typed references to a ConstraintLayout root with a TextInputEditText, two TextViews and a
 * Button. Unlike the other bindings here, it has no inflate or bind method, so the constructor is
 * the only way to build it. The caller must find and pass in views that are already inflated, and
 * getRoot returns the layout.
 */
package com.elrilor.resident.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class ViewResidentCsatCommentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputEditText residentCsatCommentComment;

  public final TextView residentCsatCommentReason;

  public final Button residentCsatCommentSubmitButton;

  public final TextView residentCsatCommentTitle;

  public ViewResidentCsatCommentBinding(ConstraintLayout rootView,
      TextInputEditText residentCsatCommentComment,
      TextView residentCsatCommentCommentContainer, Button residentCsatCommentReason,
      TextView residentCsatCommentSubmitButton) {
    this.rootView = rootView;
    this.residentCsatCommentComment = residentCsatCommentComment;
    this.residentCsatCommentReason = residentCsatCommentCommentContainer;
    this.residentCsatCommentSubmitButton = residentCsatCommentReason;
    this.residentCsatCommentTitle = residentCsatCommentSubmitButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
