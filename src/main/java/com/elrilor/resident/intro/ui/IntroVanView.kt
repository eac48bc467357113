/*
 * Static intro page that only inflates its layout, with no state or listeners of its own.
 */
package com.elrilor.resident.intro.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrilor.resident.R

class IntroVanView(
  context: Context,
  attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {

  init {
    LayoutInflater.from(context).inflate(R.layout.view_intro_van, this, true)
  }

}
