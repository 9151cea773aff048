/*
 * Exercises the Remind settings page. open signs in, launches ContainerActivity with
 * SettingName.Remind and waits until the pm time reads 17:30, which the later steps treat as the
 * reminders having loaded. The tests toggle the am switch and edit each reminder in its dialog
 * through the platform TimePicker's inner hour and minute spinners. They read back what the server
 * stored for the am and pm entries through stored, which needs the id that open sets. The last
 * test changes ApiClient's server URL before launching and checks that neither edit row opens a
 * dialog.
 */
package com.pellavio.android.ui

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.widget.NumberPicker
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import app.http.ApiClient
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingRemindTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Account id returned by signIn and set in open; stored reads this user's record, so it works
     * only after open.
     */
    private lateinit var id: String

    private fun open(): ContainerActivity {
        id = server.signIn("test:me")
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ContainerActivity::class.java,
            Intent(app, ContainerActivity::class.java).putExtra("SettingName", SettingName.Remind)
        ).setup().get()
        // The loaded pm time is the signal that the reminders have arrived, so every later step
        // runs against loaded data.
        server.await { activity.findViewById<TextView>(R.id.pm_time).text.toString() == "17:30" }
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    private fun stored(type: String) = server.server.user(id)!![type] as Map<String, String>

    private fun Dialog.spinner(name: String): NumberPicker =
        findViewById<TimePicker>(R.id.picker).findViewById(Resources.getSystem().getIdentifier(name, "id", "android"))

    @Test
    fun switchesSendTheChangeAndShowTheMessage() {
        val activity = open()
        val am = activity.findViewById<Switch>(R.id.am_switch)
        // The am switch starts checked, as loaded from the server.
        assertEquals(true, am.isChecked)

        am.performClick()
        // One click turns the am entry's is_send into 2 on the server while pm keeps 1, so only
        // the toggled reminder is changed.
        server.await { stored("am")["is_send"] == "2" }
        server.await { ShadowToast.getTextOfLatestToast() == "设置成功" }
        assertEquals("1", stored("pm")["is_send"])
    }

    @Test
    fun editDialogHoldsLunchToItsHoursAndTenMinuteStepsAndSendsTheCycle() {
        val activity = open()
        activity.findViewById<View>(R.id.am_modify_c).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val hour = dialog.spinner("hour")
        val minute = dialog.spinner("minute")
        // The lunch dialog limits hours to 6 through 13. The minute spinner has six slots, 0 to 5,
        // labelled in ten-minute steps, so its value is a slot index and not minutes.
        assertEquals(6, hour.minValue)
        assertEquals(13, hour.maxValue)
        assertEquals(11, hour.value)
        assertEquals(5, minute.maxValue)
        assertArrayEquals(arrayOf("00", "10", "20", "30", "40", "50"), minute.displayedValues)
        // It opens on the stored time: hour 11 and slot 3, which is labelled 30.
        assertEquals(3, minute.value)

        val chips = dialog.findViewById<ChipGroup>(R.id.cycle_c)
        assertEquals(listOf("每天", "工作日", "周末"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        // The third chip is the third cycle; the server later records push_cycle 3 for it.
        chips.getChildAt(2).performClick()
        hour.value = 12
        // Slot 4 is labelled 40, so hour 12 and slot 4 must reach the server as 12:40.
        minute.value = 4
        dialog.findViewById<View>(R.id.alert_btn).performClick()

        server.await { stored("am")["push_time"] == "12:40" }
        assertEquals("3", stored("am")["push_cycle"])
        // After the save, the row text combines a label with the chosen cycle's chip text.
        server.await { activity.findViewById<TextView>(R.id.am_text).text.toString() == "午餐，周末" }
        server.await { ShadowToast.getTextOfLatestToast() == "设置成功" }
    }

    @Test
    fun dinnerDialogStartsAtTheStoredTimeWithinItsHoursAndKeepsItUnchanged() {
        val activity = open()
        activity.findViewById<View>(R.id.pm_modify_c).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val hour = dialog.spinner("hour")
        // The dinner dialog limits hours to 14 through 23 and opens on the stored 17:30 as hour
        // 17, slot 3.
        assertEquals(14, hour.minValue)
        assertEquals(23, hour.maxValue)
        assertEquals(17, hour.value)
        assertEquals(3, dialog.spinner("minute").value)

        // Confirming untouched sends the stored time back as it was, not the slot index.
        dialog.findViewById<View>(R.id.alert_btn).performClick()
        server.await { ShadowToast.getTextOfLatestToast() == "设置成功" }
        assertEquals("17:30", stored("pm")["push_time"])
        assertEquals("17:30", activity.findViewById<TextView>(R.id.pm_time).text.toString())
    }

    @Test
    fun editRowsWaitForTheReminders() {
        // The URL is changed before the page is launched, so the reminders never load while the
        // page is open.
        ApiClient.setServerUrl(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1")
        val activity = container(SettingName.Remind)
        activity.findViewById<View>(R.id.am_modify_c).performClick()
        activity.findViewById<View>(R.id.pm_modify_c).performClick()
        // getLatestDialog stays null only when no dialog was shown during this test, so neither
        // row click opened one.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
