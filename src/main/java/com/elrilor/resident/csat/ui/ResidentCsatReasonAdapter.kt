/*
 * Shows reason codes as a tappable list. Each code is wrapped in an item with a selection flag.
 * Each row sets the icon's selected state and a label, and hands the tapped reason to the
 * callback.
 */
package com.elrilor.resident.csat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrilor.resident.R
import com.elrilor.resident.csat.data.CsatReasonCode

class ResidentCsatReasonAdapter(
    negativeFeedbackCodes: List<CsatReasonCode>,
    val onClick: (CsatReasonCode) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every item starts unselected, and the property holds a new mutable ArrayList rather than the
     * caller's list.
     */
    var csatReasonItemList = ArrayList(negativeFeedbackCodes.map {
        ResidentCsatReasonItem(it, false)
    })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ResidentCsatReasonViewHolder

        val item = csatReasonItemList[position]
        holder.icon.isSelected = item.isSelected
        // The label uses the reason's string resource when it has one, otherwise its raw text.
        holder.text.text = item.reason.resourceId?.let { holder.itemView.resources.getString(it) }
            ?: item.reason.reasonCodeText

        // The listener is replaced on every bind, so a recycled row reports the reason now bound
        // to it.
        holder.itemView.setOnClickListener { holder.onClick(item.reason) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ResidentCsatReasonViewHolder(
            onClick,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_resident_csat_reason, parent, false)
        )

    override fun getItemCount(): Int = csatReasonItemList.size

    inner class ResidentCsatReasonViewHolder(
        val onClick: (CsatReasonCode) -> Unit,
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertion throws at inflation if the layout lacks this id.
         */
        val icon = view.findViewById<ImageView>(R.id.residentCsatReasonItem_icon)!!
        val text = view.findViewById<TextView>(R.id.residentCsatReasonItem_text)!!
    }
}
