/*
 * Opens the Income page in ContainerActivity for a signed-in user and reads rows from its single
 * RecyclerView, where position 0 is the header with the totals and later positions are dated rows.
 * The header's statistics and the rows arrive through separate requests, so each check waits for
 * both. The first test covers daily rows with paging past 20, the monthly tab, and pull to
 * refresh. The second cuts short the stats list request and expects only the header, now showing
 * its empty state.
 */
package com.pellavio.android.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.adapter.IncomeListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class IncomeTest {
    @get:Rule val server = ServerRule()

    @Test
    fun incomeShowsStatsAndRowsByDayAndByMonth() {
        val me = server.signIn("test:earner")
        val activity = container(SettingName.Income)
        val list = activity.findViewById<RecyclerView>(R.id.income_list_recycler)
        // The header's stats and the rows come by separate requests.
        server.await { list.rowAt(1) != null && list.textAt(0, R.id.income_overview_amount) == server.server.user(me)["total_income"] }
        assertTrue(list.textAt(0, R.id.income_overview_text).startsWith("（订单收益 ¥"))
        // The unsettled amount is shown with exactly two decimal places.
        assertTrue(list.textAt(0, R.id.no_settled_num).matches(Regex("\\d+\\.\\d\\d")))
        // The header's empty view stays hidden while there are rows.
        assertEquals(View.GONE, list.rowAt(0)!!.findViewById<View>(R.id.empty_search).visibility)
        // By day: today's row comes first and is marked.
        assertEquals(LocalDate.now().toString(), list.textAt(1, R.id.date))
        assertEquals("（今日）", list.textAt(1, R.id.date_desc))
        assertEquals(View.VISIBLE, list.rowAt(1)!!.findViewById<View>(R.id.date_desc).visibility)
        // Only today's row carries the marker; the row after it hides it.
        assertEquals(View.GONE, list.rowAt(2)!!.findViewById<View>(R.id.date_desc).visibility)
        // All days page in: more rows than one page of 20.
        server.await { list.adapter!!.itemCount > 21 }

        // By month: the current month is marked, also on a recycled row.
        val tabs = list.rowAt(0)!!.findViewById<TabLayout>(R.id.income_list_tab)
        // Selecting the second tab switches the list to monthly rows, which replace the daily
        // ones.
        tabs.getTabAt(1)!!.select()
        server.await { list.rowAt(1) != null && list.textAt(1, R.id.date) == YearMonth.now().toString() }
        assertEquals("（本月）", list.textAt(1, R.id.date_desc))
        assertEquals(View.VISIBLE, list.rowAt(1)!!.findViewById<View>(R.id.date_desc).visibility)
        // The header plus between one and four monthly rows.
        assertTrue(list.adapter!!.itemCount in 2..5)

        // Pull to refresh reloads and ends.
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        pull(swipe)
        // Waits for the refresh indicator to stop and the monthly rows to be back.
        server.await { !swipe.isRefreshing && list.rowAt(1) != null && list.textAt(1, R.id.date) == YearMonth.now().toString() }
        // Letting go of the adapter unregisters the observer the list registered.
        list.adapter = null
    }

    @Test
    fun cutShortRowsShowTheHeaderAndTheEmptyState() = cutShort("/profit/statsList") {
        val me = server.signIn("test:earner")
        val list = container(SettingName.Income).findViewById<RecyclerView>(R.id.income_list_recycler)
        // Waits for the adapter to hold a list and for the header total to match the server.
        server.await { (list.adapter as IncomeListAdapter).currentList != null && list.textAt(0, R.id.income_overview_amount) == server.server.user(me)["total_income"] }
        assertEquals(View.VISIBLE, list.rowAt(0)!!.findViewById<View>(R.id.empty_search).visibility)
        // Only the header remains, with its empty-search view shown.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
