/*
 * Drives the Qa settings page inside ContainerActivity under Robolectric against the test server
 * held by ServerRule. The first test signs in and launches the page with SettingName.Qa. It waits
 * for four laid-out rows and checks their index, title and content text, then clicks the toolbar's
 * only image button and expects the activity to finish. The second test runs under cutShort for
 * the questions path and expects the list to stay empty.
 */
package com.pellavio.android.ui

import android.content.Intent
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingQaTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun qaListsNumberedQuestionsWithAnswersAndBackCloses() {
        server.signIn("test:me")
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ContainerActivity::class.java,
            Intent(app, ContainerActivity::class.java).putExtra("SettingName", SettingName.Qa)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.qa_list)
        // The row helper below calls findViewHolderForAdapterPosition, which returns null for a
        // position that has no bound view holder. Its !! would then throw, so the test polls until
        // four child rows exist before reading any of them.
        server.await { list.childCount == 4 }

        fun row(i: Int, id: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()
        // Indexes are zero-padded to two digits: position 0 shows 01 and position 3 shows 04.
        assertEquals("01", row(0, R.id.index))
        assertEquals("如何获得返利？", row(0, R.id.title))
        assertEquals("04", row(3, R.id.index))
        assertEquals("订单确认收货后进入待结算，结算完成后返利计入余额。\n失效订单不产生返利。\n", row(1, R.id.content))

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cutShortAnswerLeavesTheListEmpty() = cutShort("/user/questions") { cut ->
        server.signIn("test:me")
        val activity = container(SettingName.Qa)
        // Polls cut() until it is positive before checking that not one row was laid out.
        server.await { cut() > 0 }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.qa_list).childCount)
    }
}
