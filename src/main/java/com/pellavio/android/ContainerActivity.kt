/*
 * Opens one secondary page per launch. onCreate reads the SettingName extra, and createPage turns
 * it into a new fragment. The optional key and value extras become that fragment's arguments, and
 * the fragment is added to the layout's container. The activity-scoped ContainerModel carries the
 * status bar colour, which onCreate observes. After a recreation the fragment manager restores the
 * page, so the extras are read on first creation only.
 */
package com.pellavio.android

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.pellavio.android.databinding.ActivityContainerBinding
import com.pellavio.android.ui.SettingQaFragment
import com.pellavio.android.ui.SettingRemindFragment
import com.pellavio.android.ui.SettingUserFragment
import com.pellavio.android.ui.OrderListFragment
import com.pellavio.android.ui.SettingWithdrawFragment
import com.pellavio.android.ui.CityPickerFragment
import com.pellavio.android.ui.DaodianDetailFragment
import com.pellavio.android.ui.FriendsListFragment
import com.pellavio.android.ui.IncomeFragment
import com.pellavio.android.ui.login.LoginFragment
import com.pellavio.android.ui.MallDetailFragment
import com.pellavio.android.ui.MallFragment
import com.pellavio.android.viewModel.ContainerModel
import com.pellavio.android.viewModel.StatusBarColor

/**
 * Hosts the secondary pages: the extra "SettingName" names the page; "FragmentKey" and
 * "FragmentValue", when given, become its one argument.
 */
class ContainerActivity : BaseActivity() {

    /**
     * Activity-scoped, so the model outlives rotation. LiveData hands its last statusBarColor to
     * the new observer, so the colour survives recreation.
     */
    private val model: ContainerModel by viewModels()

    /**
     * Builds a fresh fragment on each call. A name with no page here yields null, and onCreate
     * then closes the activity.
     */
    private fun createPage(name: SettingName): Fragment? = when (name) {
        SettingName.Setting -> SettingUserFragment()
        SettingName.Remind -> SettingRemindFragment()
        SettingName.Qa -> SettingQaFragment()
        SettingName.OrderList -> OrderListFragment()
        SettingName.Withdraw -> SettingWithdrawFragment()
        SettingName.CityPicker -> CityPickerFragment()
        SettingName.DaoDianDetail -> DaodianDetailFragment()
        SettingName.Friends -> FriendsListFragment()
        SettingName.Income -> IncomeFragment()
        SettingName.Login -> LoginFragment()
        SettingName.Mall -> MallFragment()
        SettingName.MallDetail -> MallDetailFragment()
        else -> null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityContainerBinding = DataBindingUtil.setContentView(this, R.layout.activity_container)
        binding.lifecycleOwner = this
        model.statusBarColor.observe(this) {
            // Gray and White give light bars; any other value falls back to the red theme colour.
            window.statusBarColor = when (it) {
                StatusBarColor.Gray -> Color.parseColor("#F5F5F5")
                StatusBarColor.White -> Color.WHITE
                else -> getColor(R.color.red_500)
            }
        }
        // After recreation the restored fragment is already in the container, and adding it again
        // would stack a second copy.
        if (savedInstanceState != null) return
        // as? turns a missing extra, or one of another type, into null, so such a launch just
        // finishes.
        val name = intent.getSerializableExtra("SettingName") as? SettingName
        val page = name?.let { createPage(it) }
        if (page == null) {
            finish()
            return
        }
        val key = intent.getStringExtra("FragmentKey")
        val value = intent.getStringExtra("FragmentValue")
        // Both extras are needed. For example, key "id" and value "42" give the page the argument
        // id = "42", while a key alone adds nothing.
        if (key != null && value != null) {
            page.arguments = Bundle().apply { putString(key, value) }
        }
        // The enum name is the fragment's tag, for example "MallDetail", so findFragmentByTag can
        // find the page again.
        supportFragmentManager.beginTransaction()
            .add(R.id.container_fragment_container, page, name.name)
            .commit()
    }
}
