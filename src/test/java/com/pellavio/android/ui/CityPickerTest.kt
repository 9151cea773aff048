/*
 * Opens the city picker page in a ContainerActivity with a fixed device position and a shadowed
 * Geocoder that names the place Hangzhou. It then checks the located chip, the hot-city chips, the
 * list grouped under initial headers, the index bar, search and picking a city. The page's binding
 * is read by reflection from the fragment's private field. Rows with city_id "0" are headers whose
 * city_name is the letter, and each city row after a header carries that letter as its pinyin.
 * Most tests first wait for the server's city list to arrive.
 */
package com.pellavio.android.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.http.ApiClient
import app.util.Prefs
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.pellavio.android.ContainerActivity
import com.pellavio.android.ServerRule
import com.pellavio.android.SettingName
import com.pellavio.android.adapter.CityListAdapter
import com.pellavio.android.data.Home
import com.pellavio.android.databinding.CityPickerFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CityPickerTest.HangzhouGeocoder::class])
class CityPickerTest {
    @get:Rule
    val server = ServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** The device stands in Hangzhou, and the location permission is granted. */
    @Before
    fun locate() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.25; longitude = 120.16
        })
    }

    /** The geocoder names the device's place Hangzhou. */
    @Implements(Geocoder::class)
    class HangzhouGeocoder {
        /**
         * Returns one address whatever the coordinates or maxResults. Its locality keeps the 市
         * suffix, which the page shows unchanged when the server lookup fails.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply {
                adminArea = "浙江省"; locality = "杭州市"; setAddressLine(0, "浙江省杭州市西湖区1号")
            })
    }

    private fun open(): ContainerActivity = Robolectric.buildActivity(
        ContainerActivity::class.java,
        Intent(app, ContainerActivity::class.java).putExtra("SettingName", SettingName.CityPicker)
    ).setup().get()

    private fun binding(activity: ContainerActivity): CityPickerFragmentBinding {
        val page = activity.supportFragmentManager.findFragmentByTag(SettingName.CityPicker.name)!!
        return CityPickerFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(page) as CityPickerFragmentBinding
    }

    private fun rows(b: CityPickerFragmentBinding) = (b.cityList.adapter as CityListAdapter).currentList

    private fun chips(group: android.view.ViewGroup) = (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() }

    /**
     * Reads back what the page saved under "city_info"; the failed-lookup test expects null here
     * when nothing was saved.
     */
    private fun savedCity(): Home.CityData? =
        Gson().fromJson(Prefs.getString(app, "data", "city_info"), Home.CityData::class.java)

    /**
     * idleFor advances the main looper's clock by ms and runs whatever becomes due, so delayed
     * posts get to run.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun showsLocatedCityHotCitiesAndListGroupedByInitial() {
        val b = binding(open())
        server.await { rows(b).isNotEmpty() && chips(b.currentCityContent) == listOf("杭州") }

        assertEquals(listOf("北京", "上海", "广州", "深圳", "杭州", "成都"), chips(b.hotCityContent))
        // Each initial heads its own cities once, in A-Z order.
        val headers = rows(b).filter { it.city_id == "0" }.map { it.city_name }
        // Sorting and removing duplicates must leave the header list unchanged, which fails if a
        // letter repeats or appears out of order.
        assertEquals(headers.sorted().distinct(), headers)
        var letter = ""
        rows(b).forEach { if (it.city_id == "0") letter = it.city_name else assertEquals(letter, it.pinyin) }
        assertEquals(16, rows(b).count { it.city_id != "0" })
        assertEquals(listOf("北京"), rows(b).filter { it.pinyin == "B" }.map { it.city_name })
    }

    @Test
    fun indexBarScrollsTheListToTheTouchedLetter() {
        val activity = open()
        val b = binding(activity)
        server.await { rows(b).isNotEmpty() }
        // Idling lets the page lay out before the touch, so the index bar has a height and the
        // list rows have positions.
        idle()

        // The index bar holds one cell per initial; touch the cell of H (杭州).
        val letters = rows(b).filter { it.city_id == "0" }.map { it.city_name }
        // The bar is split into equal cells, one per header, and y is the middle of H's cell. For
        // example, a 400-pixel bar with 20 letters and H at index 6 gives 400 / 20 × 6.5 = 130.
        val y = b.indexBar.height / letters.size.toFloat() * (letters.indexOf("H") + 0.5f)
        val now = SystemClock.uptimeMillis()
        b.indexBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, y, 0))
        b.indexBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, y, 0))
        idle()

        val first = (b.cityList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals(Home.ListCityItemData("0", "H", ""), rows(b)[first])
        assertEquals("杭州", rows(b)[first + 1].city_name)
    }

    @Test
    fun pickingACitySavesItAndClosesThePage() {
        val activity = open()
        val b = binding(activity)
        server.await { rows(b).isNotEmpty() }
        idle()

        (0 until b.hotCityContent.childCount).map { b.hotCityContent.getChildAt(it) as Chip }
            .first { it.text == "上海" }.performClick()

        // The saved record must equal one built from just the id and the name, so its other fields
        // must hold CityData's default values.
        assertEquals(Home.CityData(city_id = 2, city_name = "上海"), savedCity())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickingTheLocatedCitySavesTheLocatedRecord() {
        val activity = open()
        val b = binding(activity)
        server.await { chips(b.currentCityContent) == listOf("杭州") }

        b.currentCityContent.getChildAt(0).performClick()

        val saved = savedCity()!!
        // The server's record for Hangzhou has id 5. The is_geo flag and the latitude 30.25 set in
        // locate() show that the saved record is the located one, not a plain list entry.
        assertEquals(5, saved.city_id)
        assertEquals("杭州", saved.city_name)
        assertTrue(saved.is_geo)
        assertEquals(30.25, saved.lat, 1e-6)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchFindsByNameOrPinyinAndClearRestoresTheList() {
        val b = binding(open())
        server.await { rows(b).isNotEmpty() }

        b.searchView.setQuery("hang", false)
        idle()
        // A search result has no header rows, so their absence shows that the search answer has
        // replaced the grouped list.
        server.await { rows(b).none { it.city_id == "0" } }
        assertEquals(listOf("杭州"), rows(b).map { it.city_name })
        assertEquals(View.VISIBLE, b.searchRemove.visibility)

        b.searchRemove.performClick()
        assertEquals("", b.searchView.query.toString())
        server.await { rows(b).size > 1 }
        // After clearing, the full list returns: the 16 cities plus one header per initial.
        assertEquals(16 + rows(b).count { it.city_id == "0" }, rows(b).size)
        assertEquals(View.GONE, b.searchRemove.visibility)

        b.searchView.setQuery("厦门", false)
        idle()
        server.await { rows(b).size == 1 }
        assertEquals("14", rows(b)[0].city_id)
    }

    @Test
    fun searchRunsOnTheLastTextTypedAndNotOnceCleared() {
        val b = binding(open())
        server.await { rows(b).isNotEmpty() }
        val all = rows(b).size

        // The two queries are set in quick succession, and only the second may decide which list
        // is shown.
        b.searchView.setQuery("杭", false)
        b.searchView.setQuery("厦门", false)
        idle()
        server.await { rows(b).size == 1 }
        assertEquals("14", rows(b)[0].city_id)

        b.searchRemove.performClick()
        server.await { rows(b).size == all }
        b.searchView.setQuery("杭", false)
        // Typing and then clearing before the looper runs must leave the full list. The one-second
        // wait keeps pumping the looper, so any late search answer would arrive and shrink the
        // list.
        b.searchView.setQuery("", false)
        idle()
        val end = System.currentTimeMillis() + 1000
        server.await { System.currentTimeMillis() > end }
        assertEquals(all, rows(b).size)
    }

    @Test
    fun searchWithNoMatchShowsTheEmptyState() {
        val b = binding(open())
        server.await { rows(b).isNotEmpty() }
        assertEquals(View.GONE, b.emptySearch.root.visibility)

        b.searchView.setQuery("伦敦", false)
        idle()
        server.await { rows(b).isEmpty() }

        assertEquals(View.VISIBLE, b.emptySearch.root.visibility)
        assertEquals(View.GONE, b.cityList.visibility)
        assertEquals("没有您要找的城市～", b.emptySearch.title.text.toString())
    }

    @Test
    fun failedCityLookupKeepsThePageWithTheLocalityName() {
        // Points the app at loopback port 1, where its requests fail, while location and geocoding
        // still work.
        ApiClient.setServerUrl(app, "http://127.0.0.1:1")
        val activity = open()
        val b = binding(activity)

        // Without the server's answer, the chip shows the geocoder's locality as given, suffix
        // included.
        server.await { chips(b.currentCityContent) == listOf("杭州市") }
        idle()

        assertFalse(activity.isFinishing)
        b.currentCityContent.getChildAt(0).performClick()
        assertEquals(null, savedCity())
    }
}
