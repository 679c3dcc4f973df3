/*
 * Binds scene rows, showing name, area, action count and a block chosen by configuration.
 * Configurations 0 and 1 show the task group with a status text. Configuration 3 shows the switch
 * group, whose image reflects the first switch dp of the first action's device, read from
 * SmartViewModel. Switch taps go to the listener set through setClickListener, with the scene
 * taken from the view's tag. Other configuration values leave these views as the recycled holder
 * had them.
 */
package com.calverex.fitment.free.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder

class LightSmartAdapter(): AbstractSmartAdapter(R.layout.s) {

    /**
     * Null until setClickListener is called, and switch taps do nothing while it is null.
     */
    private var clickListener:((NetRoomSceneBean, View) -> Unit)?=null

    override fun convert(holder: BaseViewHolder, scene: NetRoomSceneBean) {
        holder.getView<TextView>(R.id.G1).apply {
            text = scene.sceneName
        }

        holder.getView<TextView>(R.id.w).run {
            // Shows the area followed by the ideographic comma U+3001 only when it is non-empty; a
            // null or empty area hides the view.
            scene.area?.takeIf { !it.isNullOrEmpty() }?.let {
                text = scene.area + "\u3001"
                visibility = View.VISIBLE
            }?:let {
                visibility = View.GONE
            }

        }

        holder.getView<TextView>(R.id.d2).apply {
            // Action count followed by R.string.c; a null actions list puts the literal text
            // "null" before the suffix.
            text="${scene.actions?.size}${context.getString(R.string.c)}"
        }

        holder.getView<TextView>(R.id.c2).run {
            val cl = holder.getView<Group>(R.id.n)
            val clTask = holder.getView<Group>(R.id.q)
            when(scene.configuration){
                // Configurations 0 and 1 differ only in the status string.
                0 -> {
                    clTask.visibility = View.VISIBLE
                    cl.visibility = View.GONE
                    text = context.getString(R.string.L0)
                    setTextColor(ContextCompat.getColor(context,R.color.y))
                }
                1 -> {
                    clTask.visibility = View.VISIBLE
                    cl.visibility = View.GONE
                   text = context.getString(R.string.P)
                    setTextColor(ContextCompat.getColor(context,R.color.y))
                }
                3 -> {
                    clTask.visibility = View.GONE
                    cl.visibility = View.VISIBLE
                    val switChIv = holder.getView<ImageView>(R.id.J)
                    // Tag, listener and image are reset first, so a recycled row never keeps an
                    // earlier scene's switch state or handler.
                    switChIv.tag = null
                    switChIv.setOnClickListener(null)
                    switChIv.setImageResource(R.drawable.hotel_device_switch_off)
                    // These returns leave convert entirely, so the switch stays shown as off
                    // with no listener.
                    val smartViewModel = this@LightSmartAdapter.context as? ViewModelStoreOwner ?: return
                    val vm = ViewModelProvider(smartViewModel).get(SmartViewModel::class.java)
                    if(scene.actions.isNullOrEmpty())return
                    // the switch reflects the first switch dp of the first action's device
                    val switchData =   vm.getSwitchLed(vm.getDeviceByEntity(scene.actions!![0].entityId))
                    if(switchData.isNullOrEmpty())return
                    val switchDpUiBean = switchData[0]
                    val switchOn = switchDpUiBean.isEnable
                    // The scene is stored in the tag so the click lambda reads the scene this row
                    // is currently bound to.
                    switChIv.tag = scene
                    if(switchOn) {
                        switChIv.setImageResource(R.drawable.hotel_device_switch_on)
                    }else{
                        switChIv.setImageResource(R.drawable.hotel_device_switch_off)
                    }
                    switChIv.setOnClickListener {
                        // The tag is set to a NetRoomSceneBean just before this listener is
                        // attached.
                        val bean = it.tag as NetRoomSceneBean
                        clickListener?.invoke(bean, it)
                    }

                }
            }


        }
    }

    fun setClickListener(listener:((NetRoomSceneBean, View) -> Unit)?){
        clickListener = listener
    }
}
