/*
 * Keeps an in-memory cache of position tags, keyed first by house id and then by position id.
 * Reads resolve the current house through FitmentManager and return an empty map or list, never
 * null, when the house id, position id or entry is missing. setHouseTags stores a whole house's
 * map, while setPositionTags edits the current house's map in place. Tag templates come from
 * FitmentManager's repository rather than this cache.
 */
package com.calverex.fitment.nonenet.room.roomdevice.positontag.logic

import android.text.TextUtils
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag
import com.calverex.fitment.sdk.api.nonenet.bean.TagTemplate
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager

object PositionTagManager : IPositionTagManager {
    // 空间标签缓存 <houseId, <positionId, List<PositionTag>>>
    private val tagsByHouse = HashMap<String, Map<String, List<PositionTag>>>()

    /**
     * 获取当前家庭的所有空间关联的标签信息
     * <positionId, List<PositionTag>>
     */
    fun getCurrentTags(): Map<String, List<PositionTag>> {
        val houseId = FitmentManager.getInstance().curHid
        return if (!TextUtils.isEmpty(houseId)) getTagsForHouse(houseId) else HashMap()
    }

    /**
     * 获取指定家庭的所有房间关联的标签
     */
    fun getTagsForHouse(houseId: String): Map<String, List<PositionTag>> {
        return tagsByHouse[houseId] ?: HashMap()
    }

    /**
     * 获取某个房间的房间标签列表
     */
    fun getPositionTags(positionId: String): List<PositionTag> {
        val houseTags = getCurrentTags()
        return if (!TextUtils.isEmpty(positionId)) {
            houseTags[positionId] ?: ArrayList()
        } else {
            ArrayList()
        }
    }

    /**
     * 获取当前家庭的任务标签模版列表
     */

    fun getTagTemplates(): List<TagTemplate>{
        val houseId = FitmentManager.getInstance().curHomeId
        // An empty repository result is replaced by a new empty list.
        return FitmentManager.getInstance().getTaskTagRepository(houseId).ifEmpty {
            ArrayList()
        }
    }

    /**
     * 为某个房间设置房间标签列表
     */
    fun setPositionTags(positionId: String, tags: List<PositionTag>) {
        // The returned map is changed in place, so a later read sees the new entry only when that
        // map is the one stored in tagsByHouse. When there is no current house id or no stored
        // entry, the map is a new one and the write is not kept.
        val houseTags = getCurrentTags() as HashMap
        houseTags[positionId] = tags
    }

    /**
     * 设置某个家庭的完整标签关系
     */
    fun setHouseTags(houseId: String, tagMap: Map<String, List<PositionTag>>) {
        tagsByHouse[houseId] = tagMap
    }


}
