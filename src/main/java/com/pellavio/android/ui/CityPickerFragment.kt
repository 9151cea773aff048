/*
 * Shows a city picker made of a chip for the GPS-located city, a grid of hot-city chips, an
 * alphabetical city list with letter header rows and an index bar, and a search box. Hot cities,
 * cities and search results come from the view model as LiveData observed in onActivityCreated.
 * Choosing any city writes a CityData as JSON to Prefs under HomeServiceConfig.getCityInfoKey()
 * and finishes the activity. The outer nestedScroll is capped at fixedScrollY, the top of the list
 * container, so the header area scrolls away first and then the list scrolls on its own. The
 * search focus listener and the index bar both snap the outer scroll back to that cap.
 */
package com.pellavio.android.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.R
import com.pellavio.android.adapter.CityListAdapter
import app.api.HomeServiceConfig
import com.pellavio.android.data.FetchDaodian
import com.pellavio.android.data.Home.CityData
import com.pellavio.android.data.Home.ListCityItemData
import com.pellavio.android.databinding.CityPickerFragmentBinding
import com.pellavio.android.libs.Devices
import com.pellavio.android.ui.custom.SuperIndexBar
import app.util.DisplayUtils
import app.util.Logger
import app.util.Prefs
import com.pellavio.android.viewModel.CityPickerViewModel
import com.pellavio.android.viewModel.MainModel
import com.google.android.material.chip.Chip
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

class CityPickerFragment : Fragment() {

    private lateinit var binding: CityPickerFragmentBinding
    private val viewModel: CityPickerViewModel by viewModels()
    private val mainModel: MainModel by activityViewModels()
    /**
     * Top of cityListContainer inside nestedScroll, set in a runnable posted by initScroll. It
     * stays 0 until the first layout pass has run.
     */
    private var fixedScrollY = 0
    /**
     * Grouped rows, including the header rows, cached so that clearing the search can resubmit
     * them.
     */
    private var cityList: List<ListCityItemData>? = null
    /**
     * selectCurrentCity reads this value. Taps do nothing at 0, retry location at 1, and save the
     * city and finish at 2.
     */
    private var gpsStatus = 0  // 0 未定位, 1 定位失败, 2 定位成功
    /**
     * Set only when fetchCityInfo returns a record. selectCity also uses it to recognise a tapped
     * city as the located one.
     */
    private var gpsCityData: CityData? = null
    /**
     * Pixel width of the hot-city chips. If no hot chip has been built yet it is 0, and the min()
     * in gps() then gives the location chip a min width of 0.
     */
    private var chipMinWidth = 0
    private val searchHandler = Handler(Looper.getMainLooper())


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.city_picker_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removing pending posts stops a delayed search from running and reading
        // binding.searchView after the view is gone.
        searchHandler.removeCallbacksAndMessages(null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        viewModel.hotCities.observe(viewLifecycleOwner, { list ->
            if (list.isEmpty()) {
                binding.hotCityContent.visibility = View.GONE
                return@observe
            }

            val radiusPx = DisplayUtils.dpToPx(requireContext(), 4f)
            // Clearing first keeps a repeated emission from adding a second set of chips.
            binding.hotCityContent.removeAllViews()
            val deviceWidth = DisplayUtils.getScreenWidth(requireContext(), true)
            // The result is passed to dpToPx, so it is treated as dp. A width of 360 gives (360 −
            // 55 − 15) / 4 − 5 = 72 − 5 = 67 in integer math.
            val chipWidth = (deviceWidth - 55 - 15) / 4 - 5

            Logger.log("deviceWidth $deviceWidth, chipWidth $chipWidth")

            list.forEach {
                val chip = Chip(requireContext())
                chip.text = it.city_name
                chip.textAlignment = View.TEXT_ALIGNMENT_CENTER
                chip.setChipMinHeightResource(R.dimen.filter_clip_height)
                // Each chip stores the same width into chipMinWidth, and gps() later uses that
                // value for the location chip.
                chip.width = DisplayUtils.dpToPx(requireContext(), chipWidth.toFloat()).also { chipMinWidth = it }
                chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_700))
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                chip.chipStrokeWidth = 1f
                chip.chipStrokeColor = ColorStateList.valueOf(Color.parseColor("#FFD7D7D7"))
                chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                chip.isCloseIconVisible = false
                chip.setSingleLine()
                chip.ellipsize = TextUtils.TruncateAt.valueOf("END")
                val shape = ShapeAppearanceModel.builder()
                    .setAllCorners(RoundedCornerTreatment())
                    .setAllCornerSizes(radiusPx.toFloat())
                    .build()
                chip.shapeAppearanceModel = shape
                // it here is the city from forEach, because this click lambda names its own
                // parameter _.
                chip.setOnClickListener { _ ->
                    selectCity(it)
                }
                binding.hotCityContent.addView(chip)
            }

            // Adding chips changes the height above the list, so the cap on the outer scroll is
            // measured again.
            initScroll()
        })

        val cityListAdapter = CityListAdapter { selectCity(it) }

        binding.cityList.isNestedScrollingEnabled = true
        binding.cityList.adapter = cityListAdapter
        binding.cityList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)?.let { divider.setDrawable(it) }
        binding.cityList.addItemDecoration(divider)

        // lastLetter, letters and lettersPosition live outside the observer, so they persist
        // across emissions. A second emission of cities keeps the old letters and adds headers
        // only where the letter changes from the previous row.
        var lastLetter = ""
        val letters = mutableListOf<String>()
        val lettersPosition = mutableMapOf<String, Int>()
        viewModel.cities.observe(viewLifecycleOwner, { list ->
            var i = 0
            val rows = mutableListOf<ListCityItemData>()
            list.forEach {
                if (!letters.contains(it.pinyin)) {
                    letters.add(it.pinyin)
                    // i counts the city rows already seen and lettersPosition.size counts the
                    // headers already added, so their sum is the adapter position of this letter's
                    // header. For cities A1, A2, B1, the rows are [A, A1, A2, B, B1] and B maps to
                    // 2 + 1 = 3.
                    lettersPosition[it.pinyin] = i + lettersPosition.size
                }

                if (lastLetter != it.pinyin) {
                    // A header row has id "0" and the letter in the name field. A letter that
                    // shows up again further down gets another header, but its first position
                    // stays in the map.
                    rows.add(ListCityItemData("0", it.pinyin, ""))
                    lastLetter = it.pinyin
                }

                rows.add(it)
                i++
            }
            cityList = rows

            binding.indexBar.setLetters(letters.toTypedArray())
            cityListAdapter.submitList(rows)
        })

        // Fetching only when there is no value lets a recreated view reuse the list the view model
        // already holds.
        if (viewModel.cities.value == null) {
            viewModel.fetchCityList(requireContext())
        }

        binding.nestedScroll.setChildScrollView(binding.cityList)
        // Called before any hot cities arrive. The hot-city observer calls it again once its chips
        // change the layout.
        initScroll()

        // 索引条监听器
        binding.indexBar.setOnIndexBarTouchListener(CityIndexBarListener(lettersPosition, this))

        // 城市查询的监听器
        viewModel.searchResults.observe(viewLifecycleOwner, {
            // An empty result swaps the list for the empty view. Any other result shows the list
            // again and submits a copy of the results.
            if (it.isEmpty()) {
                emptyResult(true)
            } else {
                emptyResult(false)
            }

            cityListAdapter.submitList(it.toList())
        })

        // Gaining or losing focus snaps the outer scroll to the cap. The clear button shows only
        // while the box has focus and holds text.
        binding.searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            binding.nestedScroll.scrollTo(0, fixedScrollY)

            if (hasFocus && binding.searchView.query.toString() != "") {
                binding.searchRemove.visibility = View.VISIBLE
            } else {
                binding.searchRemove.visibility = View.GONE
            }
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting searches at once with the submitted text and does not wait for the
                // delay.
                query?.let { viewModel.searchCity(requireContext(), it) }

                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the query restores the grouped list with headers cached in cityList.
                // That list is null until cities has emitted.
                if (newText == "") {
                    // Cancelling here keeps a delayed search from replacing the restored list
                    // after the box is cleared.
                    searchHandler.removeCallbacksAndMessages(null)
                    binding.searchRemove.visibility = View.GONE
                    emptyResult(false)
                    cityListAdapter.submitList(cityList)
                } else {
                    binding.searchRemove.visibility = View.VISIBLE

                    // Each keystroke puts the search off again, so it runs 200 ms after the last one,
                    // with the text as it is then.
                    searchHandler.removeCallbacksAndMessages(null)
                    searchHandler.postDelayed({
                        viewModel.searchCity(requireContext(), binding.searchView.query.toString())
                    }, 200)
                }

                return true
            }
        })
        binding.searchRemove.setOnClickListener {
            // Passing false sets the text without submitting. onQueryTextChange then receives ""
            // and restores the grouped list.
            binding.searchView.setQuery("", false)
        }

        // 定位
        gps()

        binding.emptySearch.image.setImageResource(R.mipmap.empty_img_city)
        binding.emptySearch.title.text = "没有您要找的城市～"
        // The empty view starts hidden until a search returns nothing.
        emptyResult(false)
    }


    /**
     * 定位获取当前城市信息
     */
    private fun gps() {
        // The coroutine is tied to the view lifecycle and runs on the main thread, so it can touch
        // the views directly.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Resetting to 0 makes taps on the chip do nothing while a retry is running.
            gpsStatus = 0
            // A retry drops the old chip before it adds the new one.
            binding.currentCityContent.removeAllViews()
            val radiusPx = DisplayUtils.dpToPx(requireContext(), 4f)

            val chip = Chip(requireContext())
            chip.text = "定位中"
            chip.textAlignment = View.TEXT_ALIGNMENT_CENTER
            chip.setChipMinHeightResource(R.dimen.filter_clip_height)
            chip.minWidth = min(chipMinWidth, DisplayUtils.dpToPx(requireContext(), 80f))
            chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_700))
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            chip.chipStrokeWidth = 1f
            chip.chipStrokeColor = ColorStateList.valueOf(Color.parseColor("#FFD7D7D7"))
            chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
            chip.isCloseIconVisible = false
            chip.setSingleLine()
            chip.ellipsize = TextUtils.TruncateAt.valueOf("END")
            val shape = ShapeAppearanceModel.builder()
                .setAllCorners(RoundedCornerTreatment())
                .setAllCornerSizes(radiusPx.toFloat())
                .build()
            chip.shapeAppearanceModel = shape
            chip.setOnClickListener {
                selectCurrentCity()
            }
            binding.currentCityContent.addView(chip)

            val address = Devices.getLocationGPS(requireContext())
            // With no address, the same chip is shown again in orange as a retry button, and
            // gpsStatus 1 makes the next tap call gps() again.
            if (address == null) {
                gpsStatus = 1
                binding.currentCityContent.removeAllViews()
                chip.text = "定位失败，点击重试"
                chip.setTextColor(Color.parseColor("#FFFF8330"))
                binding.currentCityContent.addView(chip)
                return@launch
            }

            // From here on, a tap finishes the picker even if the city lookup below fails.
            gpsStatus = 2
            Logger.log("GPS sys ${address.latitude} ${address.longitude}")

            // The lookup input is built from the geocoded address: province, locality, first
            // address line and coordinates.
            val gpsData = CityData().also {
                it.province = address.adminArea
                it.city_name = address.locality
                it.address = address.getAddressLine(0)
                it.is_geo = true
                it.lat = address.latitude
                it.lng = address.longitude
            }

            // When city info resolves, it is kept in gpsCityData so choosing this city saves the
            // full record. Otherwise only the locality name is shown, and tapping the chip closes
            // the picker without saving anything.
            val cityData = try { FetchDaodian.getInstance().fetchCityInfo(requireContext(), gpsData) } catch (e: Exception) { null }
            if (cityData != null) {
                gpsCityData = cityData
                chip.text = cityData.city_name
            } else {
                // gpsCityData is left as it was, so it can still hold a record from an earlier
                // successful run.
                chip.text =address.locality
            }
        }
    }


    /**
     * 初始化列表滚动控件
     *
     */
    private fun initScroll() {
        // Posting waits until layout is done, so top and height hold measured values.
        binding.nestedScroll.post {
            fixedScrollY = binding.cityListContainer.top

            val screenHeight = binding.nestedScroll.height
            // The list container is made as tall as the visible scroll area, so once the outer
            // scroll reaches its cap the list fills the viewport.
            binding.cityListContainer.layoutParams.height = screenHeight
            binding.nestedScroll.setMaxScrollY(fixedScrollY)
        }
    }


    /**
     * 选择城市
     *
     * @param data
     */
    private fun selectCity(data: ListCityItemData) {
        // city_id is a String converted with toInt, which throws on text that is not numeric. When
        // the id matches the located city, the full located record, with its coordinates, is
        // saved.
        if (gpsCityData != null && data.city_id.toInt() == gpsCityData!!.city_id) {
            // 如果定位的城市和选中的城市是一个城市，就不用解析新的城市
            Prefs.putString(requireContext(), "data", HomeServiceConfig.getCityInfoKey(), Gson().toJson(gpsCityData))
            requireActivity().finish()
            return
        }


        // Otherwise only the id and name are saved.
        val cityData = CityData().also {
            it.city_id = data.city_id.toInt()
            it.city_name = data.city_name
        }
        Prefs.putString(requireContext(), "data", HomeServiceConfig.getCityInfoKey(), Gson().toJson(cityData))
        requireActivity().finish()
    }


    /**
     * 选择当前城市
     *
     */
    private fun selectCurrentCity() {
        // At status 0, while location is still running, the tap is ignored.
        if (gpsStatus == 1) {
            // 定位失败
            gps()
        } else if (gpsStatus == 2) {
            // 定位成功

            if (gpsCityData != null) {
                Prefs.putString(requireContext(), "data", HomeServiceConfig.getCityInfoKey(), Gson().toJson(gpsCityData))
            }
            requireActivity().finish()
        }
    }


    /**
     * 搜索城市后得到空的结果
     *
     * @param isShow
     */
    private fun emptyResult(isShow: Boolean) {
        if (isShow) {
            binding.emptySearch.root.visibility = View.VISIBLE
            binding.cityList.visibility = View.GONE
        } else {
            binding.emptySearch.root.visibility = View.GONE
            binding.cityList.visibility = View.VISIBLE
        }
    }


    /**
     * Receives the same lettersPosition map that the cities observer fills, so letters added by
     * later emissions can be reached.
     */
    class CityIndexBarListener(
        private val letterPositions: MutableMap<String, Int>,
        private val fragment: CityPickerFragment
    ) : SuperIndexBar.OnIndexBarTouchListener {
        override fun onLetterTouched(letter: String?, action: Int, yPos: Float) {
            val pos = letterPositions[letter]
            // The outer view is moved to its cap first, so the jump happens inside the list.
            fragment.binding.nestedScroll.scrollTo(0, fragment.fixedScrollY)

            // A letter with no entry only resets the outer scroll. Offset 0 places the header row
            // at the top of the list.
            if (pos != null) {
                val layoutManager = fragment.binding.cityList.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(pos, 0)
            }
        }

        override fun onTouchingChanged(isTouching: Boolean) {
        }
    }
}
