/*
 * ArrayAdapter whose drop-down rows show the chosen position in red and every other row in grey.
 */
package app.filter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SelectedItemAdapter<T>(context: Context, resource: Int, objects: Array<T>) : ArrayAdapter<T>(context, resource, objects) {

    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        // The drop-down layout's root must be a TextView, or this cast throws.
        view as TextView
        // Both branches set a color because recycled rows keep whatever color they last had.
        if (selectedPosition == position)
            view.setTextColor(Color.parseColor("#F94C43"))
        else
            view.setTextColor(Color.parseColor("#555555"))
        return view
    }
}
