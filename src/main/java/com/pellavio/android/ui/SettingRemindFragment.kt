/*
 * Shows and edits two reminders, held in amData and pmData, each with an on/off flag, a push time
 * and a repeat cycle. The view model's remindData feeds an observer that fills the switches, times
 * and labels, and caches the two User.Remind objects and the tag list in fields. Every edit
 * changes those cached objects in place and passes them to viewModel.updateRemind. Tapping a row
 * opens a dialog: its first callback builds cycle chips and a limited time picker, and its second
 * callback writes the chosen time and cycle back.
 */
package com.pellavio.android.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.dialog.DialogManager
import app.util.Logger
import com.pellavio.android.R
import com.pellavio.android.data.User
import com.pellavio.android.databinding.SettingRemindFragmentBinding
import com.pellavio.android.viewModel.SettingRemindViewModel
import com.google.android.material.chip.Chip

class SettingRemindFragment : Fragment() {

    private lateinit var binding: SettingRemindFragmentBinding

    private val viewModel: SettingRemindViewModel by viewModels()

    /**
     * Null until remindData first emits. The switch listeners and the dialog read these and change
     * them in place.
     */
    var amData: User.Remind? = null
    var pmData: User.Remind? = null
    var remindTags: Array<User.RemindTag>? = null

    /**
     * The picker's minute column holds an index of ten-minute steps, so a stored minute is divided
     * by 10: 40 becomes 4, and 45 also becomes 4.
     */
    fun minuteFromDisplay(minute: Int): Int {
        return minute.div(10)
    }

    /**
     * Reverses minuteFromDisplay by appending a zero to the step index, so 3 gives "30" and 0
     * gives "00".
     */
    private fun minuteToDisplay(minute: Int): String {
        return "${minute}0"
    }

    // Older platforms have no public API for the picker divider, so its private fields are set by reflection
    fun setNumberPickerDivider(numberPicker: NumberPicker) {
        val fields = NumberPicker::class.java.declaredFields
        // Scans every declared field by name, because the divider fields can only be reached this
        // way on these platforms.
        for (field in fields) {
            Logger.log("NumberPicker ${field.name}")
            if (field.name.equals("mSelectionDivider")) {
                field.isAccessible = true
                val colorDrawable = ColorDrawable(ContextCompat.getColor(requireContext(),R.color.text_200))
                try {
                    field[numberPicker] = colorDrawable
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
            if (field.name.equals("mSelectionDividerHeight")) {
                field.isAccessible = true
                try {
                    field[numberPicker] = 3
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The scan stops once the height field has been set, so no later field is checked.
                break

            }
            numberPicker.invalidate()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // The switches are set before amData and pmData are assigned. On the first emission, any
        // switch listener fired by isChecked finds them null and sends no update.
        viewModel.remindData.observe(viewLifecycleOwner, {
            binding.amSwitch.isChecked = it.am.is_send == "1"
            binding.amTime.setText(it.am.push_time)
            binding.pmSwitch.isChecked = it.pm.is_send == "1"
            binding.pmTime.setText(it.pm.push_time)
            Logger.log(it.am)
            Logger.log(it.pm)
            amData = it.am
            pmData = it.pm

            // The label shows the key of the tag whose value equals the reminder's push_cycle. If
            // no tag matches, the label keeps its earlier text.
            it.tag.forEach { remindTag ->
                if (it.am.push_cycle == remindTag.value) {
                    binding.amText.setText("午餐，${remindTag.key}")
                }
                if (it.pm.push_cycle == remindTag.value) {
                    binding.pmText.setText("晚餐，${remindTag.key}")
                }
            }
            remindTags = it.tag
        })
        // Fetches only when the view model holds no value yet, so a view rebuilt over a kept view
        // model does not fetch again.
        if (viewModel.remindData.value == null) {
            viewModel.fetchRemindData(requireContext())
        }
        // "1" means on and "2" means off. The cached reminder is changed and sent as a whole,
        // keeping its time and cycle.
        binding.amSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            amData?.run {
                is_send = if (isChecked) "1" else "2"
                viewModel.updateRemind(requireContext(), this)
            }
        }
        binding.pmSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            pmData?.run {
                is_send = if (isChecked) "1" else "2"
                viewModel.updateRemind(requireContext(), this)
            }
        }
        // Like the switches, the rows open nothing until data has loaded.
        binding.amModifyC.setOnClickListener {
            if (amData != null) showAlert("1")
        }
        binding.pmModifyC.setOnClickListener {
            if (pmData != null) showAlert("2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.setting_remind_fragment,
                container,
                false
            )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * type "1" edits amData, and any other value edits pmData. Callers open this only after the
     * data has loaded, which the !! uses below depend on.
     */
    fun showAlert(type: String) {
        // The cycle tapped in the dialog, set on the reminder only when the dialog is confirmed.
        var cycle: String? = null
        DialogManager.showDatePicker(requireContext(), { binding ->

            remindTags?.forEach { remindTag ->
                val chip = Chip(requireContext())

                chip.text = remindTag.key
                chip.chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.clip_remind)
                chip.setChipBackgroundColorResource(R.color.white)
                chip.setChipMinHeightResource(R.dimen.remind_clip_height)
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                chip.isCloseIconVisible = false
                chip.setSingleLine()
                chip.ellipsize = TextUtils.TruncateAt.valueOf("END")
                chip.chipStrokeWidth = 1F


                // Chosen again for each tag, with the same result every time.
                var remindData = if (type == "1") {
                    amData
                } else {
                    pmData
                }
                // The chip for the reminder's current cycle starts out outlined in red, and all
                // the others in gray.
                if (remindTag.value == remindData!!.push_cycle) {
                    chip.setChipStrokeColorResource(R.color.red_500)
                    chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_500))
                } else {
                    chip.setChipStrokeColorResource(R.color.bg_gray)
                    chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_500))
                }
                // A tap resets every child of cycleC to gray, then marks this chip and records its
                // value in cycle. Any child that is not a Chip makes the cast throw, and the catch
                // below swallows it.
                chip.setOnClickListener {
                    try {
                        for (index in 0 until binding.cycleC.childCount) {
                            val chip = binding.cycleC.getChildAt(index) as Chip
                            chip.setChipStrokeColorResource(R.color.bg_gray)
                            chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_500))


                        }
                        // The loop's inner chip is out of scope here, so this is the tapped chip.
                        chip.setChipStrokeColorResource(R.color.red_500)
                        chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_500))
                        cycle = remindTag.value
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                binding.cycleC.addView(chip)

            }
            binding.picker.setIs24HourView(true)
            // push_time is read as "HH:mm". For example, "12:30" gives hour 12 and minute index 3.
            val timeArr = if (type == "1") amData!!.push_time.split(":") else pmData!!.push_time.split(":")

            binding.picker.hour = timeArr[0].toInt()
            binding.picker.minute = minuteFromDisplay(timeArr[1].toInt())
            Logger.log("${binding.picker.hour}, ${binding.picker.minute}")

            try {
                val systemResources = Resources.getSystem()
                // TimePicker's internal hour and minute NumberPickers are found through the ids
                // the platform registers under the "android" package.
                val hourResId = systemResources.getIdentifier("hour", "id", "android")
                val minuteResId = systemResources.getIdentifier("minute", "id", "android")


                // If an id is not found, findViewById returns null. Assigning that to the non-null
                // NumberPicker type throws, and the catch below skips the remaining setup.
                val hourSpinner: NumberPicker = binding.picker.findViewById(hourResId)
                val minuteSpinner: NumberPicker = binding.picker.findViewById(minuteResId)
                // The hour range depends on the reminder: 6 to 13 for type "1", and 14 to 23
                // otherwise.
                if (type == "1") {
                    hourSpinner.minValue = 6
                    hourSpinner.maxValue = 13
                } else {
                    hourSpinner.minValue = 14
                    hourSpinner.maxValue = 23
                }
                minuteSpinner.minValue = 0
                minuteSpinner.maxValue = 5
                // There are six labels, one for each value from 0 to 5, so each index shows its
                // ten-minute value.
                minuteSpinner.displayedValues = arrayOf("00", "10", "20", "30", "40", "50")
                // From API 29, NumberPicker has a public setter for the divider height. Older
                // versions fall back to reflection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    hourSpinner.setSelectionDividerHeight(2)
                    minuteSpinner.setSelectionDividerHeight(2)
                } else {
                    setNumberPickerDivider(hourSpinner)
                    setNumberPickerDivider(minuteSpinner)

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },
            {
                // Hours under 10 get a leading zero. For example, hour 7 with minute index 3 gives
                // "07:30".
                var hStr = if (it.picker.hour < 10) "0${it.picker.hour}" else "${it.picker.hour}"
                var mStr = minuteToDisplay(it.picker.minute)
                Logger.log("$hStr, $mStr")
                val time = "$hStr:$mStr"

                val remind = if (type == "1") {
                    amData!!.push_time = time
                    amData!!
                } else {
                    pmData!!.push_time = time
                    pmData!!
                }
                // The cycle changes only if a chip was tapped. Otherwise the reminder keeps its
                // existing push_cycle.
                cycle?.let { remind.push_cycle = it }
                viewModel.updateRemind(requireContext(), remind)
            })
    }
}
