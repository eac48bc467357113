/*
 * Intro page view whose button hands control back to the caller. setDoneListener attaches the
 * callback, and a later call replaces the earlier one.
 */
package com.elrilor.resident.intro.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrilor.resident.R

class IntroDoorView(
  context: Context,
  attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

  private val doneButton: TextView

  init {
    LayoutInflater.from(context).inflate(R.layout.view_intro_door, this, true)

    doneButton = findViewById<TextView>(R.id.introDoor_button)!!

  }

  fun setDoneListener(listener: () -> Unit) {
    doneButton.setOnClickListener { listener() }
  }

}
