/*
 * Lets the user move a room to a different room tag, or create a new tag, on one screen. Once the
 * view is inflated, the toolbar, list adapter and presenter are set up in that order. The room and
 * tag ids are then read from the arguments, and the presenter is asked to load the tags, which
 * return through showRoomTags with the current tag preselected. The confirm action sends an update
 * only when the adapter's selected tag differs from the starting one. The adapter's add-tag
 * callback opens a naming dialog that passes the name to the presenter. The presenter and binding
 * are kept only while the view exists.
 */
package com.calverex.smart.family.room.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.main.view.databinding.FragmentRoomsettingRoomtagUpdateBinding
import com.calverex.smart.family.main.view.databinding.RoomTagAddInfoDialogViewBinding
import com.calverex.smart.family.room.adpter.RoomTagUpdateAdapter
import com.calverex.smart.family.room.adpter.RoomTagUpdateAddTagListener
import com.calverex.smart.family.room.iview.IRoomSettingRoomTagFragment
import com.calverex.smart.family.room.presenter.RoomsettingRoomtagPresenter
import com.calverex.smart.family.room.viewmodel.RoomSettingViewModel
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.utils.ToastUtil
import com.calverex.smart.widget.common.dialog.ThingCommonDialog
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog
import com.calverex.smart.widget.common.toolbar.bean.TextType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean
import com.calverex.stencil.base.fragment.BaseFragment
import com.calverex.stencil.utils.ActivityUtils

/**
 * Acts as the presenter's view and as the adapter's add-tag listener, so the presenter and adapter
 * call back into this fragment.
 */
class RoomSettingRoomTagUpdateFragment : BaseFragment() , IRoomSettingRoomTagFragment,RoomTagUpdateAddTagListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws IllegalStateException
     * outside that window.
     */
    private var binding: FragmentRoomsettingRoomtagUpdateBinding? = null
    private var presenter: RoomsettingRoomtagPresenter? = null
    private var adapter: RoomTagUpdateAdapter? = null

    /**
     * Both ids stay 0 unless the arguments carry a positive value; roomTagId is the starting
     * selection that confirm compares against.
     */
    private var roomId: Long = 0L
    private var roomTagId: Long = 0L

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance.
     */
    private val roomSettingViewModel: RoomSettingViewModel by activityViewModels()

    private fun getBinding(): FragmentRoomsettingRoomtagUpdateBinding {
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
        binding = FragmentRoomsettingRoomtagUpdateBinding.inflate(inflater, container, false)
        return getBinding().root
    }
    /**
     * The presenter is released and nulled before the binding is dropped, so later view callbacks
     * do nothing instead of touching a cleared view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDestroy()
        presenter = null
        binding = null
    }



    /**
     * The adapter must exist before loadArguments starts loading; if showRoomTags arrived first,
     * adapter?.setData would silently drop the data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        loadArguments()
    }


    /**
     * The callback is tied to viewLifecycleOwner, so it is removed with the view; because it is
     * enabled, the system back press runs goBack instead of the default handling.
     */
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
        // The presenter is created here, after the toolbar, so the confirm lambda reads it when
        // clicked and sees null only before this point or after onDestroyView.
        presenter = RoomsettingRoomtagPresenter(this, this ,getViewModel())

        arguments?.let {
            // A missing key makes getLong return 0, which fails the > 0 check and leaves the field
            // at 0.
            val currentRoomId = it.getLong("roomId")
            if (currentRoomId > 0) {
                roomId = currentRoomId
                "roomManagerViewModel:currentRoomId${currentRoomId}"
            }
        }

        arguments?.let {
            val currentRoomTagId = it.getLong("roomTagId")
            if (currentRoomTagId > 0) {
                roomTagId = currentRoomTagId
                "roomManagerViewModel:roomTagId${currentRoomTagId}"
            }
        }

        // Runs after both ids are read, so the presenter sees the final room and tag ids.
        presenter?.loadRoomTags()
    }

    private fun setupRecyclerView() {
        getBinding().rvRoomTag.layoutManager = LinearLayoutManager(context)
        adapter = RoomTagUpdateAdapter(this)
        getBinding().rvRoomTag.adapter = adapter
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
                    adapter?.let {
                        // The selected id is compared with the starting id. For example, if the
                        // room starts on tag 5 and tag 5 is still selected, the screen just
                        // closes; if tag 8 is selected, updateRoomTag(roomId, 5, 8) is sent.
                        if (it.getSelectedTagId() != roomTagId) {
                            presenter?.updateRoomTag(
                                roomId, roomTagId, it.getSelectedTagId()
                            )
                        }else{
                            goBack()
                        }
                    }

                })
        )

        getBinding().toolbar.setTitle(getString(R.string.remove_roomtag_title))

        addBackPressCallback()
    }

    /**
     * Passes the starting tag id along with the data so the adapter can mark the current tag.
     */
    override fun showRoomTags(data: ArrayList<RoomGroupBean>) {
        adapter?.setData(roomTagId,data)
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
     * A toast is shown only while the fragment is resumed, so errors that arrive in the background
     * are dropped.
     */
    override fun showError(err: String) {
        if (this.isResumed) {
            ToastUtil.showToast(context, err)
        }
    }

    override fun onAddTag() {
        showAddRoomTagDialog()
    }

    override fun getPageName(): String {
        return "RoomSettingRoomTagUpdateFragment"
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch; only its two buttons close it.
     */
    private fun showAddRoomTagDialog(){
        val addDialogBinding =
            RoomTagAddInfoDialogViewBinding.inflate(LayoutInflater.from(context))
        // Runs before show(), so focus is requested on a field not yet on screen, and the keyboard
        // request is queued for later.
        focusAndShowKeyboard(context, addDialogBinding.etContent)
        context?.let {
          ThingCommonDialog.Builder(it)
                    .title(getString(R.string.add_roomtag_title))
                    .cancelable(false)
                    .customView(addDialogBinding.root)
                  .cancelOnTouchOutside(false)
                    .positiveButton(getString(R.string.roomtag_add_confirm),
                        object : IThingCommonDialog.OnClickListener {
                            override fun onClick(dialog: IThingCommonDialog, which: Int) {
                                // Whitespace is trimmed first, so input such as "  " counts as
                                // empty.
                                val name: String =
                                    addDialogBinding.etContent.getText().toString().trim()
                                // On empty input the dialog is not dismissed, so the user can type
                                // again after the toast.
                                if (name.isEmpty()) {
                                    ToastUtil.showToastRes(this@RoomSettingRoomTagUpdateFragment.context, R.string.roomtag_name_empty_tip)
                                } else {
                                    // Sends both the room and its current tag id along with the
                                    // new name.
                                    presenter?.addRoomTag(roomId, roomTagId, name)
                                    dialog.dismiss()
                                }
                            }
                        })
                    .negativeButton(getString(R.string.cancel),
                        object : IThingCommonDialog.OnClickListener {
                            override fun onClick(dialog: IThingCommonDialog, which: Int) {
                                dialog.dismiss()
                            }
                        })
                    .show()

        }

    }

    /**
     * Does nothing for a null field; otherwise it focuses the field now and asks for the keyboard
     * 200 ms later through the view's message queue.
     */
    fun focusAndShowKeyboard(context: Context?, editText: EditText?) {
        if (editText != null) {
            editText.requestFocus()
            // Show the keyboard after a short delay
            editText.postDelayed({
                showSoftKeyboard(context, editText)
            }, 200)
        }
    }
    /**
     * Requests the input method service from the given context and asks it to show the keyboard
     * for the field with no flags.
     */
    private fun showSoftKeyboard(context: Context?, editText: EditText) {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }
}
