package com.pellavio.android.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteTabTest {
    @get:Rule val server = ServerRule()

    @Test
    fun tabShowsFriendsRewardLevelAndTickerAndRefetchesOnPull() {
        val me = server.signIn("test:boss")
        // The invited user's id is kept so c can be invited by a, making c an indirect friend of
        // me.
        val a = server.invite("test:a", me)
        server.invite("test:b", me)
        server.invite("test:c", a)
        val activity = host(InviteFragment())
        val direct = activity.findViewById<TextView>(R.id.direct_friend_num)
        // Waiting on the direct count covers the friends request; the later assertions read values
        // from the same load.
        server.await { direct.text == "2" }
        assertEquals("1", activity.findViewById<TextView>(R.id.indirect_friend_num).text)
        assertEquals(server.server.user(me)["total_income"], activity.findViewById<TextView>(R.id.total_amount).text)
        assertEquals("邀请3位直属好友", activity.findViewById<TextView>(R.id.invite_level_rule_title).text)
        // Two direct friends against the three the rule asks for.
        assertEquals("2/3", activity.findViewById<TextView>(R.id.invite_level_progress_text).text)
        // The crown is hidden while the level's condition is not yet met.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.invite_level_crown).visibility)

        // The ticker lists the top earners and scrolls by itself.
        val ticker = activity.findViewById<RecyclerView>(R.id.invite_recycler)
        // An offset above zero shows the ticker has scrolled with no input from the test.
        server.await { ticker.computeHorizontalScrollOffset() > 0 }
        val row = ticker.getChildAt(0).findViewById<TextView>(R.id.invite_scroll_income).text.toString()
        assertTrue(row, row.contains("获得邀请奖励"))

        // Pull to refresh fetches again.
        server.invite("test:d", me)
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        pull(swipe)
        // The wait requires both the new count and the end of the refresh indicator.
        server.await { direct.text == "3" && !swipe.isRefreshing }

        // Friend counts open the friends list, the total opens income.
        activity.findViewById<View>(R.id.indirect_friend_c).performClick()
        // The indirect count opens the Friends page in ContainerActivity.
        var next = shadowOf(activity).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, next.component!!.className)
        assertEquals(SettingName.Friends, next.getSerializableExtra("SettingName"))
        activity.findViewById<View>(R.id.total_amount_c).performClick()
        next = shadowOf(activity).nextStartedActivity
        assertEquals(SettingName.Income, next.getSerializableExtra("SettingName"))
    }

    @Test
    fun levelProgressShowsTheConditionsOfTheNextLevel() {
        val me = server.signIn("test:climber")
        repeat(3) { server.invite("test:f$it", me) }
        // Three direct invites put the user at level 2 on the server before the page is opened.
        assertEquals(2, server.server.user(me)["level"])
        val activity = host(InviteFragment())
        val name = activity.findViewById<TextView>(R.id.invite_level_name)
        server.await { name.text == "超级会员" }
        assertEquals("团长", activity.findViewById<TextView>(R.id.invite_level_next).text)
        // Three of the ten direct friends the next level requires, shown as 30 on the progress
        // bar.
        assertEquals("3/10", activity.findViewById<TextView>(R.id.invite_level_progress_text).text)
        assertEquals(30, activity.findViewById<ProgressBar>(R.id.invite_level_progress).progress)
        // The second condition row is shown because the next level has two requirements.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.invite_level_progress_c2).visibility)
        assertEquals("直属好友中2位超级会员", activity.findViewById<TextView>(R.id.invite_levevl_rule_title_2).text)
        // None of the direct friends yet holds the level the second condition asks for.
        assertEquals("0/2", activity.findViewById<TextView>(R.id.invite_level_progress_text_2).text)
    }
}
