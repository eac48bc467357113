package com.elrilor.resident.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the negative step's two buttons and its list as final fields, each set once.
 */
public final class ViewResidentCsatNegativeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button residentCsatNegativeCancelButton;

  public final Button residentCsatNegativeNextButton;

  public final RecyclerView residentCsatNegativeRecycler;

  /**
   * Views are stored without null checks, so a missing view fails only when its field is used.
   */
  public ViewResidentCsatNegativeBinding(ConstraintLayout rootView,
      Button residentCsatNegativeCancelButton,
      Button residentCsatNegativeNextButton,
      RecyclerView residentCsatNegativeRecycler) {
    this.rootView = rootView;
    this.residentCsatNegativeCancelButton = residentCsatNegativeCancelButton;
    this.residentCsatNegativeNextButton = residentCsatNegativeNextButton;
    this.residentCsatNegativeRecycler = residentCsatNegativeRecycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
