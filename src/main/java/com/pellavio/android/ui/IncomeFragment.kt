/*
 * Shows an income screen: a vertical list whose adapter receives a stats header, an empty flag and
 * the income rows from IncomeViewModel. An activity-scoped ContainerModel coordinates loading. Its
 * primaryVisible value drives the swipe spinner. When its secondaryVisible value turns true, the
 * fragment reloads both stats and list.
 */
package com.pellavio.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.R
import com.pellavio.android.adapter.IncomeListAdapter
import com.pellavio.android.databinding.IncomeFragmentBinding
import com.pellavio.android.viewModel.ContainerModel
import com.pellavio.android.viewModel.IncomeViewModel
import app.util.Logger
import app.api.ProfitStatsApi

class IncomeFragment : Fragment() {


    private val viewModel: IncomeViewModel by viewModels()
    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance and its
     * LiveData.
     */
    private val containerModel: ContainerModel by activityViewModels()
    /**
     * Assigned in onCreateView; onActivityCreated reads it, so it must run after view creation.
     */
    private lateinit var binding: IncomeFragmentBinding
    private lateinit var recyclerView: RecyclerView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.income_fragment, container, false)
        // Lets LiveData bound in the layout update the view and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }



        // Sets a value on ProfitStatsApi itself, so it is seen by every other user of
        // ProfitStatsApi too.
        ProfitStatsApi.type = 1

        val adapter = IncomeListAdapter {
            viewModel.refresh()
        }
        binding.incomeListRecycler.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.incomeListRecycler.adapter = adapter

        viewModel.statsData.observe(viewLifecycleOwner) {
            adapter.updateHeader(requireActivity(), it)
        }
        // Stats survive in the view model across view recreation, so the status bar is shown only
        // when none are loaded yet.
        if (viewModel.statsData.value == null) {
            containerModel.showStatusBar()
        }

        viewModel.pageLive.observe(viewLifecycleOwner) {
            // Only a page value of exactly 0 hides the bar; null or any other page leaves it
            // shown.
            if (it != null && it == 0) {
                containerModel.hideStatusBar()
            }
        }

        viewModel.incomeList.observe(viewLifecycleOwner) {
            Logger.log("incomelist updateList ${it.size}")
            adapter.updateEmpty(it.isEmpty())
            adapter.submitList(it)
        }


        binding.swipeRefresh.apply {
            setColorSchemeResources(R.color.red_500)
            setOnRefreshListener {
                // Pull-to-refresh calls only showStatusBar; it does not reload the view model
                // here.
                containerModel.showStatusBar()

            }
        }

        containerModel.primaryVisible.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it

        }
        containerModel.secondaryVisible.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.fetchStatsData()
                viewModel.refresh()
            }
        }

    }

}
