/*
 * Builds an invitation tree on the server with signIn and invite, then opens the friends page. It
 * checks the header row's counts, the friend rows, sorting, refresh, paging and an account with no
 * friends. Position 0 of the list is the header, so the item count is the number of friends plus
 * one. cutShort halves chosen server answers to check that a broken page of friends neither
 * crashes the app nor changes what the list shows.
 */
package com.pellavio.android.ui

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.adapter.FriendsListAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendsListTest {
    @get:Rule val server = ServerRule()

    private fun RecyclerView.row(position: Int) = rowAt(position)!!

    @Test
    fun friendsPageShowsStatsSortsAndRefreshes() {
        // host invites alpha and beta directly, and alpha invites gamma and delta, who become
        // host's indirect friends: 2 direct, 2 indirect, 4 in all.
        val me = server.signIn("test:host")
        val a = server.invite("test:alpha", me)
        server.invite("test:beta", me)
        server.invite("test:gamma", a)
        server.invite("test:delta", a)
        val activity = container(SettingName.Friends)
        val list = activity.findViewById<RecyclerView>(R.id.friends_list_recycler)
        // Five items means the header plus four friends; waiting for row 4 ensures the last row is
        // laid out before its texts are read.
        server.await { list.adapter!!.itemCount == 5 && list.rowAt(4) != null }
        server.await { list.textAt(0, R.id.friends_overview_num) == "4" }
        assertEquals("2", list.textAt(0, R.id.total_directly))
        assertEquals("2", list.textAt(0, R.id.total_indirect))
        assertEquals("2", list.textAt(0, R.id.today_indirect))
        assertEquals("直属好友 2 人 · 间接好友 2 人", list.textAt(0, R.id.friends_list_header_desc))
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.empty_search).visibility)
        // Direct and indirect friends, newest registration first; alpha has two friends.
        assertEquals(listOf("delta", "gamma", "beta", "alpha"), (1..4).map { list.textAt(it, R.id.account_title) })
        assertEquals("微信号：未设置", list.textAt(4, R.id.account_wechat))
        assertEquals("会员", list.textAt(4, R.id.account_level))
        assertEquals("2个好友", list.textAt(4, R.id.tuan_friends_num))
        val alpha = server.server.user(a)
        assertEquals("￥${alpha["total_income"]}", list.textAt(4, R.id.total_income))
        assertEquals("单", list.textAt(4, R.id.total_income_num).takeLast(1))

        // Sorting by friend count puts alpha first.
        list.row(0).findViewById<Spinner>(R.id.friends_list_spinner).setSelection(4)
        // Robolectric selects twice; wait until the list shown is not being reloaded again.
        server.await {
            list.rowAt(1) != null && list.textAt(1, R.id.account_title) == "alpha" &&
                (list.adapter as FriendsListAdapter).currentList?.dataSource?.isInvalid == false
        }

        // Pull to refresh shows a new friend.
        server.invite("test:epsilon", me)
        pull(activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh))
        // After the refresh, the new friend may sit at any position from 1 to 5, so each position
        // is checked.
        server.await { list.adapter!!.itemCount == 6 && (1..5).any { list.rowAt(it) != null && list.textAt(it, R.id.account_title) == "epsilon" } }
        // Letting go of the adapter unregisters the observer the list registered.
        list.adapter = null
    }

    @Test
    fun cutShortPagesLeaveTheListAsItWas() {
        val me = server.signIn("test:popular")
        // 23 invitees fill more than one page, so both the first list request and the page_no=2
        // request are made.
        repeat(23) { server.invite("test:p$it", me) }
        cutShort("/buddy/list") {
            val list = container(SettingName.Friends).findViewById<RecyclerView>(R.id.friends_list_recycler)
            // The overview count still reads 23 while /buddy/list answers are cut, so that count
            // comes from another request. With no friend rows arriving, the list keeps only its
            // header.
            server.await { (list.adapter as FriendsListAdapter).currentList != null && list.textAt(0, R.id.friends_overview_num) == "23" }
            assertEquals(1, list.adapter!!.itemCount)
        }
        cutShort("page_no=2") { cut ->
            val list = container(SettingName.Friends).findViewById<RecyclerView>(R.id.friends_list_recycler)
            // 21 items are the header plus the first page, which therefore holds 20 friends. cut()
            // > 0 shows that page 2 was requested and cut while the list kept its first page.
            server.await { list.adapter!!.itemCount == 21 && list.rowAt(20) != null && cut() > 0 }
        }
    }

    @Test
    fun listPagesToTheEndAndAnEmptyListShowsTheHint() {
        val me = server.signIn("test:popular")
        repeat(23) { server.invite("test:p$it", me) }
        val activity = container(SettingName.Friends)
        val list = activity.findViewById<RecyclerView>(R.id.friends_list_recycler)
        server.await { list.adapter!!.itemCount == 24 && list.rowAt(23) != null }
        // Friends are listed newest first, so p0, invited first, is the last row.
        assertEquals("p0", list.textAt(23, R.id.account_title))

        // signIn stores the new account's token, so the next page opens for an account with no
        // friends.
        server.signIn("test:lonely")
        val empty = container(SettingName.Friends).findViewById<RecyclerView>(R.id.friends_list_recycler)
        // "0" is also the header's text before the friends data arrives; the empty hint shows with it.
        server.await { empty.rowAt(0)?.findViewById<View>(R.id.empty_search)?.visibility == View.VISIBLE }
        assertEquals("0", empty.textAt(0, R.id.friends_overview_num))
        assertEquals(1, empty.adapter!!.itemCount)
    }
}
