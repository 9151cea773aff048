/*
 * Shows a withdraw screen: it loads the balance from an activity-scoped view model, checks a
 * whole-number amount the user types, submits it and lists past withdraw records. onCreateView
 * inflates the binding, and onActivityCreated then wires every listener and observer to it. The
 * pageData observer keeps the balance field current, and the withdraw-all button, the text watcher
 * and the submit handler all read that field. withdrawStateView controls the submit button while a
 * request runs, and flowPagedList fills the list or swaps in the empty placeholder.
 */
package com.pellavio.android.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.Logger
import com.pellavio.android.R
import com.pellavio.android.adapter.FlowListAdapter
import com.pellavio.android.databinding.SettingWithdrawFragmentBinding
import com.pellavio.android.viewModel.SettingWithdrawViewModel
import com.pellavio.android.viewModel.WithdrawRequestStatus
import kotlin.math.floor

class SettingWithdrawFragment : Fragment() {

    /**
     * Scoped to the host activity, so its data outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    private val viewModel: SettingWithdrawViewModel by activityViewModels()

    private lateinit var recyclerView: RecyclerView

    private lateinit var binding: SettingWithdrawFragmentBinding

    /**
     * Holds 0.0 until pageData first emits, so before that any positive amount fails the watcher's
     * balance check and submit stays disabled.
     */
    private var balance: Double = 0.0

    /**
     * Exactly one of the empty placeholder and the list is visible after each call.
     */
    private fun emptyResult(isShow: Boolean) {
        if (isShow){
            binding.emptySearch.emptyViewSearch.visibility = View.VISIBLE
            binding.flowListRecycler.visibility = View.GONE
        } else {
            binding.emptySearch.emptyViewSearch.visibility = View.GONE
            binding.flowListRecycler.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        viewModel.pageData.observe(viewLifecycleOwner, Observer {
            binding.amountText.text = "满 ¥1 可提现，限整数，当前余额 ¥${it.balance}"
            // A balance of "12.5" is stored as 12.5.
            balance = it.balance.toDouble()
        })
        // Skips the fetch when the activity-scoped model already holds data, for example after
        // this fragment's view is recreated.
        if (viewModel.pageData.value == null) {
            viewModel.fetchPageData()
        }
        binding.withdrawAll.setOnClickListener {
            // Rounds down because only whole amounts are allowed: a balance of 12.8 fills in 12.
            val value = floor(balance).toInt()
            binding.withdrawInput.text = Editable.Factory.getInstance().newEditable(value.toString())
        }

        // Keyboard hidden: drop the input focus
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val visibleFrame = Rect()
            binding.root.getWindowVisibleDisplayFrame(visibleFrame)
            // This is the part of the root height the visible frame does not cover: with a root of
            // 2000 and a visible frame of 1200, heightDiff is 800.
            val heightDiff: Int = binding.root.rootView.height - (visibleFrame.bottom - visibleFrame.top)
            Logger.log("heightDiff: $heightDiff, rootview: ${binding.root.rootView.height} ${binding.root.rootView.height * 0.25}")
            // With a root of 2000 the threshold is 500, so an open keyboard (800) keeps focus, and
            // focus is cleared once the diff drops below 500.
            if (heightDiff < binding.root.rootView.height * 0.25) {
                binding.withdrawInput.clearFocus()
            }
        }
        binding.withdrawInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.log("Withdraw onTextChanged $s $start $count")
                // An entry starting with '0' is cleared at once, so the amount is at least 1.
                if (!s.isNullOrEmpty() && s.first() == '0') {
                    Logger.log("onTextChanged 1 $s $start $count")
                    Logger.toast(requireContext(), "输入金额需大于1元")
                    // Setting empty text fires onTextChanged again, and on that pass the empty
                    // check below disables submit.
                    binding.withdrawInput.setText("")
                    return
                }
                // With a balance of 12.5, typing "12" enables submit and "13" disables it.
                binding.submitLabel.isEnabled =
                    !s.isNullOrEmpty() && s.first() != '0' && binding.withdrawInput.text.toString().toDouble() <= balance && binding.withdrawInput.text.toString().toDouble() > 0
            }

        })
        binding.submitLabel.setOnClickListener{
            if (binding.withdrawInput.text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // The amount is checked again here because the balance may have changed since the
            // watcher last ran.
            val value = binding.withdrawInput.text.toString().toInt()
            if (value > balance) {
                Logger.toast(requireContext(), "提现金额不能大于余额")
                return@setOnClickListener
            }

            viewModel.withdraw(requireContext(), value)
        }

        // Running disables submit so a second request cannot start while one is pending; every
        // other status enables it again.
        viewModel.withdrawStateView.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                WithdrawRequestStatus.Running -> {
                    binding.submitLabel.isEnabled = false
                }
                WithdrawRequestStatus.Success -> {
                    binding.submitLabel.isEnabled = true
                    Logger.toast(requireContext(), "提现成功")
                    // Clearing the input runs the watcher, which disables submit again until a new
                    // amount is typed.
                    binding.withdrawInput.text = Editable.Factory.getInstance().newEditable("")
                }
                else -> {
                    binding.submitLabel.isEnabled = true
                    if (it.message.isNotEmpty()) {
                        Logger.toast(requireContext(), it.message)
                    }
                }
            }
        })

        binding.emptySearch.image.setImageResource(R.mipmap.empty_img_withdraw)
        binding.emptySearch.title.text = "暂无提现记录"

        val adapter = FlowListAdapter()
        // Looked up through the activity's view tree, which works here because the fragment's view
        // is already attached when onActivityCreated runs.
        recyclerView = requireActivity().findViewById(R.id.flow_list_recycler)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        viewModel.flowPagedList.observe(viewLifecycleOwner, Observer {
            // An empty page shows the placeholder instead of the list.
            emptyResult(it.size == 0)
            adapter.submitList(it)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned here, because onActivityCreated uses it without any check.
        binding = DataBindingUtil.inflate(inflater, R.layout.setting_withdraw_fragment, container, false)
        // Lets layout expressions bound to the view model's LiveData refresh with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

}
