/*
 * Drives the home filter panel while it animates. onAnimationStart reads the fragment's
 * activeFilter and switches on filterData.typeValue. For each type it picks which of the three
 * panel containers show, resets adapters and pushes the saved selections into the view model.
 * onAnimationEnd opens the expanded filter for one source value only, and the other two callbacks
 * do nothing.
 */
package com.pellavio.android.ui

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

import com.pellavio.android.adapter.FliterType
import com.pellavio.android.adapter.HomeDaodianFilterListAdapter
import app.filter.FilterData
import app.util.DisplayUtils
import app.util.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 首页筛选面板动画回调：开始时按筛选类型切换面板并刷新选项，结束时按来源展开筛选。
 */
class FilterAnimatorListener(
    private val fragment: HomeFragment,
    private val filterData: FilterData,
    private val primaryAdapter: HomeDaodianFilterListAdapter,
    private val secondaryAdapter: HomeDaodianFilterListAdapter,
    private val source: String,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        Logger.log("onAnimationEnd ${fragment.binding.nestedScroll.scrollY} ${fragment.fixedScrollY}")

        // Only the exact source string "onAnimationEnd" calls showFilterExpand; any other value
        // leaves the panel as the start callback set it.
        when (source) {
            "onAnimationEnd" -> fragment.showFilterExpand()
            else -> {
            }
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
        // With no activeFilter nothing changes, and every !! read below relies on this check.
        if (fragment.activeFilter != null) {
            when (filterData.typeValue) {
                // Category filter: shows the main container at a fixed 450 dp, resets both lists
                // and selects the saved main category.
                FliterType.Type -> {
                    fragment.binding.filterListOtherC.visibility = View.GONE
                    fragment.binding.filterListMainC.visibility = View.VISIBLE
                    fragment.binding.filterListC.let {
                        it.layoutParams.height = DisplayUtils.dpToPx(fragment.requireContext(), 450f)
                        it.visibility = View.VISIBLE
                    }
                    primaryAdapter.submitList(null)
                    fragment.viewModel.selectMainCategory(fragment.activeFilter!!.cateMainOption.selectedValue())
                    secondaryAdapter.submitList(null)
                    // The fetch is launched, not awaited, so this callback returns at once and the
                    // fetch reads activeFilter again after its delay.
                    fragment.mainScope.launch(Dispatchers.Main) {
                        fragment.fetchCategoriesAfterDelay()
                    }
                }

                // Same 450 dp layout as the category case, but both selections are pushed at once
                // with no delayed fetch.
                FliterType.Near -> {
                    fragment.binding.filterListOtherC.visibility = View.GONE
                    fragment.binding.filterListMainC.visibility = View.VISIBLE
                    fragment.binding.filterListC.let {
                        it.layoutParams.height = DisplayUtils.dpToPx(fragment.requireContext(), 450f)
                        it.visibility = View.VISIBLE
                    }
                    primaryAdapter.submitList(null)
                    fragment.viewModel.selectNearMain(fragment.activeFilter!!.nearMainOption.selectedValue())
                    secondaryAdapter.submitList(null)
                    fragment.viewModel.selectNear(fragment.activeFilter!!.nearOption.selectedValue())
                }

                // Sort filter: only filterListC shows, sized to its content, and only the
                // secondary list is reset.
                FliterType.Smart -> {
                    fragment.binding.filterListOtherC.visibility = View.GONE
                    fragment.binding.filterListMainC.visibility = View.GONE
                    fragment.binding.filterListC.let {
                        it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        it.visibility = View.VISIBLE
                    }
                    secondaryAdapter.submitList(null)
                    fragment.viewModel.selectSort(fragment.activeFilter!!.smartOption.selectedValue())
                }

                // Only the other-options container is visible; price and type are pushed together
                // and no adapter is reset.
                FliterType.Filter -> {
                    fragment.binding.filterListOtherC.visibility = View.VISIBLE
                    fragment.binding.filterListMainC.visibility = View.GONE
                    fragment.binding.filterListC.visibility = View.GONE
                    fragment.viewModel.selectPrice(
                        fragment.activeFilter!!.filterPriceOption.selectedValue(),
                    )
                    fragment.viewModel.selectType(fragment.activeFilter!!.filterTypeOption.selectedValue())
                }

                else -> {}
            }
        }
    }
}
