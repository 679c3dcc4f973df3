/*
 * Lets the user choose which video devices are bound to a room. After the view is inflated, the
 * toolbar and adapter are built, the room id and a string of already-selected device ids are read
 * from the arguments, and the presenter loads the room's devices. showVideoDevices either shows an
 * empty view or marks devices as checked and hands them to the adapter. The adapter reports
 * selection changes through a callback into hasChecked. Confirm saves the adapter's selection only
 * when that flag is set, and otherwise just goes back.
 */
package com.calverex.smart.family.room.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.databinding.FragmentRoomsetingVideoManagerBinding
import com.calverex.smart.family.room.adpter.ChooseRoomIpcDevBeanCallBack
import com.calverex.smart.family.room.adpter.RoomVideoDeviceChooseAdapter
import com.calverex.smart.family.room.bean.RoomVideoDevBean
import com.calverex.smart.family.room.iview.IRoomSettingVideoDeviceFragment
import com.calverex.smart.family.room.presenter.RoomVideoDevicePresenter
import com.calverex.smart.family.room.viewmodel.RoomSettingViewModel
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.utils.ToastUtil
import com.calverex.smart.widget.common.toolbar.bean.TextType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.fragment.BaseFragment
import com.calverex.stencil.utils.ActivityUtils

/**
 * Acts as the view for RoomVideoDevicePresenter, which loads and saves devices and calls back for
 * loading, errors and navigation.
 */
class RoomSettingVideoManagerFragment : BaseFragment(), IRoomSettingVideoDeviceFragment {

    private var binding: FragmentRoomsetingVideoManagerBinding? = null

    private var presenter: RoomVideoDevicePresenter? = null

    private var adapter: RoomVideoDeviceChooseAdapter? = null

    /**
     * Stays 0 when the argument is missing or not positive, and that 0 is still passed to
     * loadVideoDevices.
     */
    private var roomId: Long = 0

    /**
     * Written only by the adapter callback; it stays false until the adapter reports a change, so
     * confirm then just goes back.
     */
    private var hasChecked: Boolean = false

    /**
     * Holds the raw argument string; showVideoDevices checks it by substring search and never
     * splits it.
     */
    private var selectedDevList: String = ""

    private val roomSettingViewModel: RoomSettingViewModel by activityViewModels()

    private fun getBinding(): FragmentRoomsetingVideoManagerBinding {
        return checkNotNull(binding)
    }

    private fun getViewModel(): RoomSettingViewModel {
        return roomSettingViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRoomsetingVideoManagerBinding.inflate(inflater, container, false)
        return getBinding().root
    }
    /**
     * The presenter is released before the binding is cleared, so later calls through presenter?.
     * do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDestroy()
        presenter = null
        binding = null
    }



    /**
     * The adapter is built before loadArguments starts loading, so the device list has somewhere
     * to go when it arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        loadArguments()
    }

    private fun addBackPressCallback() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
               goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    private fun loadArguments() {
        presenter = RoomVideoDevicePresenter(this, this ,getViewModel())

        arguments?.let {
            val currentRoomId = it.getLong("roomId")
            if (currentRoomId > 0) {
                roomId = currentRoomId
                "RoomVideoDevicePresenter:currentRoomId${currentRoomId}"
            }
        }

        arguments?.let {
            val selectDevListStr = it.getString("selectDevList")
            // Only a non-empty string replaces the default "", so an empty argument behaves like a
            // missing one.
            if (selectDevListStr!=null&& !TextUtils.isEmpty(selectDevListStr)) {
                selectedDevList = selectDevListStr
                "RoomVideoDevicePresenter:selectDevList${selectDevListStr}"
            }
        }

        // Loading starts only after both arguments are read, because showVideoDevices depends on
        // selectedDevList.
        presenter?.loadVideoDevices(roomId)
    }

    private fun setupRecyclerView() {
        getBinding().rvVideoDevice.layoutManager = LinearLayoutManager(context)
        // With no context the adapter stays null, and the list gets no adapter.
        adapter = context?.let {
            val callback: ChooseRoomIpcDevBeanCallBack = object : ChooseRoomIpcDevBeanCallBack {
                // Returns its input unchanged after storing it in hasChecked.
                override fun setSelect(hasSelected: Boolean): Boolean {
                   hasChecked = hasSelected
                    return hasSelected
                }
            }
            RoomVideoDeviceChooseAdapter(it, callback)
        }
        getBinding().rvVideoDevice.adapter = adapter
    }

    private fun setupToolbar() {
        getBinding().toolbar.addLeftAction(
            ToolbarBean(
                ToolbarActionType.Icon,
                ToolbarIcon.BACK.resId,
                { goBack() })
        )
        getBinding().toolbar.addRightAction(
            ToolbarBean(
                ToolbarActionType.Text,
                getString(R.string.thing_confirm),
                TextType.Bold,
                {
                    // The adapter's selection is read when confirm is clicked and may be null if
                    // the adapter was never created.
                    if (hasChecked){
                        presenter?.saveVideoDevices(roomId,adapter?.getSelectedDevices())
                    }else{
                        goBack()
                    }
                 })
        )

        getBinding().toolbar.setTitle(getString(R.string.room_video_binding_dev_title))

        addBackPressCallback()
    }

    override fun showVideoDevices(devlist: List<RoomVideoDevBean>) {
        // An empty list swaps the list for the empty view and leaves the adapter's data unchanged.
        if (devlist.size == 0){
            getBinding().emptyView.visibility = View.VISIBLE
            getBinding().rvVideoDevice.visibility = View.GONE
        }else{
            getBinding().emptyView.visibility = View.GONE
            getBinding().rvVideoDevice.visibility = View.VISIBLE
            //如果选择列表为空，而可选列表默认选择第一个
            if ((TextUtils.isEmpty(selectedDevList)) && devlist.isNotEmpty()){
                devlist[0].setChecked(true)
            }else{
                for (bean in devlist){
                    // A device is checked when its devId occurs anywhere in the string. For
                    // example, with "a1,b2", devices "a1" and "b2" are checked and "c3" is not.
                    if (selectedDevList.contains(bean.devId)){
                        bean.setChecked(true)
                    }
                }
            }
            // A new ArrayList is built from the received list and passed to the adapter.
            adapter?.setData(ArrayList(devlist))
        }
    }

    override fun goBack() {
        // Ignored unless resumed; the activity is finished only when popBackStack() returns false.
        if (this.isResumed && !findNavController().popBackStack()) {
            ActivityUtils.finishActivity(activity, 1)
        }
    }

    override fun showLoadingDialog() {
       ProgressUtils.showLoading(requireActivity())
    }

    override fun hideLoadingDialog() {
        ProgressUtils.hideLoading()
    }

    /**
     * Errors are shown only while the fragment is resumed; at other times they are dropped.
     */
    override fun showError(err: String) {
        if (this.isResumed) {
            ToastUtil.showToast(context, err)
        }
    }

    override fun getPageName(): String {
        return "RoomSettingVideoManagerFragment"
    }

}
