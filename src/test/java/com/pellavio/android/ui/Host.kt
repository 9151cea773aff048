package com.pellavio.android.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pellavio.android.R
import org.robolectric.Robolectric

/** A main-window stand-in: an activity (owning MainModel) that shows one tab fragment. */
fun host(fragment: Fragment): AppCompatActivity {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(R.style.AppTheme)
    val activity = controller.setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "tab").commitNow()
    return activity
}

/** Opens a secondary page in ContainerActivity as the app does. */
fun container(name: com.pellavio.android.SettingName): com.pellavio.android.ContainerActivity {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val intent = android.content.Intent(app, com.pellavio.android.ContainerActivity::class.java).putExtra("SettingName", name)
    return Robolectric.buildActivity(com.pellavio.android.ContainerActivity::class.java, intent).setup().get()
}

/** Calls the pull-to-refresh listener, as a pull gesture does. */
fun pull(swipe: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
    val listener = swipe.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Scrolls the list to [position] and lays it out; the row's view, or null while it has no such row. */
fun androidx.recyclerview.widget.RecyclerView.rowAt(position: Int): android.view.View? {
    if (position >= (adapter?.itemCount ?: 0)) return null
    scrollToPosition(position)
    repeat(10) {
        findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }
    return findViewHolderForAdapterPosition(position)?.itemView
}

fun androidx.recyclerview.widget.RecyclerView.textAt(position: Int, id: Int): String =
    rowAt(position)!!.findViewById<android.widget.TextView>(id).text.toString()
