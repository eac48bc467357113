/*
 * Static first intro page that only inflates its layout and has no state or callbacks.
 */
package com.elrilor.resident.intro.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrilor.resident.R

class IntroFirstView(
  context: Context,
  attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

  init {
    LayoutInflater.from(context).inflate(R.layout.view_intro_first, this, true)
  }

}
