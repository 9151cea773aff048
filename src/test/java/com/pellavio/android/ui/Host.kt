package com.pellavio.android.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.SettingName
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A main-window stand-in: an activity (owning MainModel) that shows one tab fragment. */
fun host(fragment: Fragment): AppCompatActivity {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    // The theme must be set before setup, because the AppCompat views read it when they are
    // inflated.
    controller.get().setTheme(R.style.AppTheme)
    val activity = controller.setup().get()
    // commitNow makes the fragment's views exist by the time host() returns.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "tab").commitNow()
    return activity
}

/** Opens a secondary page in ContainerActivity as the app does. */
fun container(name: SettingName): ContainerActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("SettingName", name)
    return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
}

/** Calls the pull-to-refresh listener, as a pull gesture does. */
fun pull(swipe: SwipeRefreshLayout) {
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Scrolls the list to [position] and lays it out; the row's view, or null while it has no such row. */
fun RecyclerView.rowAt(position: Int): View? {
    // Scrolling past the last item cannot bring up a row, so this returns null straight away.
    if (position >= (adapter?.itemCount ?: 0)) return null
    scrollToPosition(position)
    // At most ten passes of 20 ms each, about 200 ms of looper time, for the row to be laid out.
    repeat(10) {
        findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    return findViewHolderForAdapterPosition(position)?.itemView
}

/**
 * This throws when the row is missing, so call it only after rowAt has found the row, or inside
 * await.
 */
fun RecyclerView.textAt(position: Int, id: Int): String = rowAt(position)!!.findViewById<TextView>(id).text.toString()
