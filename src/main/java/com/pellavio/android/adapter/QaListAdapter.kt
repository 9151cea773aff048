/*
 * Shows question-and-answer entries in a RecyclerView, numbering each row by its position and
 * joining the answer lines into one text block.
 */
package com.pellavio.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.data.User
import com.pellavio.android.databinding.ItemQaListBinding

class QaListAdapter : ListAdapter<User.QaData, QaListAdapter.ViewHolder>(DIFFCALLBACK) {

  class ViewHolder(val binding: ItemQaListBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = ItemQaListBinding.inflate(layoutInflater, parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position) ?: return

    // Rows are numbered from 1 and padded to two digits below ten: position 0 shows "01", position
    // 9 shows "10" and position 99 shows "100".
    val index = position + 1
    val indexString = if (index < 10) {
      "0$index"
    } else {
      "$index"
    }

    holder.binding.index.text = indexString
    holder.binding.title.text = item.question
    // Each answer line is followed by a newline, so the text ends with one trailing newline, and
    // an empty answer list leaves the content blank.
    var content = ""
    for (string in item.answer) {
      content += "$string\n"
    }
    holder.binding.content.text = content
  }

  // Items are never treated as equal, so every update rebinds the rows.
  object DIFFCALLBACK : DiffUtil.ItemCallback<User.QaData>() {
    override fun areContentsTheSame(oldItem: User.QaData, newItem: User.QaData): Boolean {
      return false
    }

    override fun areItemsTheSame(oldItem: User.QaData, newItem: User.QaData): Boolean {
      return false
    }
  }
}
