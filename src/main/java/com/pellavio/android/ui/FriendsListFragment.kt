/*
 * Shows a friends list: the layout is bound to FriendsListViewModel, and a RecyclerView adapter is
 * fed the view model's header data, paged list and level stats. Refresh runs through the
 * activity-scoped ContainerModel. A swipe or an empty first load only shows its status bar, and
 * the reload itself starts when secondaryVisible turns true. The bar is hidden again when
 * pageNumber reports 0.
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
import com.pellavio.android.adapter.FriendsListAdapter
import com.pellavio.android.databinding.FriendsListFragmentBinding
import com.pellavio.android.viewModel.ContainerModel
import com.pellavio.android.viewModel.FriendsListViewModel
import app.api.BuddyListApi

class FriendsListFragment : Fragment() {

    private val viewModel: FriendsListViewModel by viewModels()
    private val containerModel: ContainerModel by activityViewModels()
    /**
     * Assigned in onCreateView, which runs before onActivityCreated reads it.
     */
    private lateinit var binding: FriendsListFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.friends_list_fragment, container, false)
        // Bound LiveData then updates only while this fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Sets the sort field on BuddyListApi to 0 each time the view is set up, before any fetch
        // made here.
        BuddyListApi.sort = 0

        val adapter = FriendsListAdapter { viewModel.refresh() }

        binding.friendsListRecycler.apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }

        viewModel.buddyDataLive.observe(viewLifecycleOwner) {
            adapter.bindHeader(requireActivity(), it)
        }

        // With no header data yet, showing the status bar starts the first load through the
        // secondaryVisible observer.
        if (viewModel.buddyDataLive.value == null) {
            containerModel.showStatusBar()
        }

        viewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.levelStat.observe(viewLifecycleOwner) {
            adapter.setDescription(it)
        }

        // The first page has arrived
        viewModel.pageNumber.observe(viewLifecycleOwner) {
            if (it == 0) {
                containerModel.hideStatusBar()
            }
        }

        binding.swipeRefresh.apply {
            setColorSchemeResources(R.color.red_500)
            setOnRefreshListener {
                containerModel.showStatusBar()
            }
        }
        containerModel.primaryVisible.observe(viewLifecycleOwner) {
            // The swipe spinner mirrors primaryVisible, so it stops only when ContainerModel
            // clears it.
            binding.swipeRefresh.isRefreshing = it
        }
        containerModel.secondaryVisible.observe(viewLifecycleOwner) {
            if (it) {
                // Reloads both the header data and the paged list.
                viewModel.fetchBuddyData()
                viewModel.refresh()
            }
        }
    }

}
