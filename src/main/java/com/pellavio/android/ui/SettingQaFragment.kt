/*
 * Shows the Q&A list. onCreateView inflates the data-bound layout, and onActivityCreated wires the
 * toolbar's back arrow to finish the activity, attaches a QaListAdapter to the list and feeds it
 * from the view model's qaData. The fetch runs only when qaData holds no value yet, so a view
 * model kept across recreation does not load again.
 */
package com.pellavio.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellavio.android.R
import com.pellavio.android.adapter.QaListAdapter
import com.pellavio.android.databinding.SettingQaFragmentBinding
import com.pellavio.android.viewModel.SettingQaViewModel

/**
 * 常见问题页面
 */
class SettingQaFragment : Fragment() {

    private val viewModel: SettingQaViewModel by viewModels()
    private lateinit var binding: SettingQaFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so onActivityCreated depends on this having run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.setting_qa_fragment, container, false)
        // Lets the layout's bindings observe LiveData while the fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        val adapter = QaListAdapter()
        // The list sits inside a NestedScrollView, which does the scrolling.
        binding.qaList.isNestedScrollingEnabled = false
        binding.qaList.layoutManager = LinearLayoutManager(requireContext())
        binding.qaList.adapter = adapter

        viewModel.qaData.observe(viewLifecycleOwner) {
            adapter.submitList(it.toList())
        }
        if (viewModel.qaData.value == null) {
            viewModel.fetchQaData()
        }
    }
}
