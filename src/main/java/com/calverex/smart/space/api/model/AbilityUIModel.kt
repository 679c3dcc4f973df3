/*
 * Serializable view model for one device ability, holding its category, code, value, data spec,
 * mappings and view data, plus nested child abilities. Every field is private or read-only from
 * outside the class. Instances are compared, hashed and printed by value through overrides that
 * cover all sixteen fields in the same order.
 */
package com.calverex.smart.space.api.model

import com.calverex.smart.space.api.bean.DataTypeSpec
import com.calverex.smart.space.api.bean.Mappings
import com.calverex.smart.space.api.bean.ViewData

import java.io.Serializable

class AbilityUIModel: Serializable {

    private var abilityCategory: String? = null
    private var abilityCode: String? = null
    private var abilityName: String? = null
    /**
     * Untyped value, so equality and hashing use the runtime type's own equals and hashCode; an
     * Int 1 and a Long 1 are not equal.
     */
    private var abilityValue: Any? = null
    private var abilityUnitValue: String? = null
    private var children: List<String>? = null
    /**
     * Nested models; list equality compares elements in order and calls each child's equals.
     */
    private var childrenAbilities: List<AbilityUIModel>? = null
    private var dataTypeSpec: DataTypeSpec? = null
    private var defaultValue: String? = null
    private var implementationMethod: Int? = null

    private var devId: String? = null
    private var dpId: Int? = null
    private var group: Boolean = false
    /**
     * Public read and private write; toEditRequest reads it to fill the request id.
     */
    var instanceId: String? = null
        private set

    private var mappings: Mappings? = null


    var viewData: ViewData? = null
        private set


    /**
     * Checks identity first, then compares each field in declaration order and returns false at
     * the first mismatch; two null fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbilityUIModel) return false

        if (this.abilityCategory != other.abilityCategory) return false
        if (this.abilityCode != other.abilityCode) return false
        if (this.abilityName != other.abilityName) return false
        if (this.abilityValue != other.abilityValue) return false
        if (this.abilityUnitValue != other.abilityUnitValue) return false
        if (this.children != other.children) return false
        if (this.childrenAbilities != other.childrenAbilities) return false
        if (this.dataTypeSpec != other.dataTypeSpec) return false
        if (this.defaultValue != other.defaultValue) return false
        if (this.implementationMethod != other.implementationMethod) return false
        if (this.devId != other.devId) return false
        if (this.dpId != other.dpId) return false
        if (this.group != other.group) return false
        if (this.instanceId != other.instanceId) return false
        if (this.mappings != other.mappings) return false
        if (this.viewData != other.viewData) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, and a null counts as 0; Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = abilityCategory?.hashCode() ?: 0
        result = 31 * result + (abilityCode?.hashCode() ?: 0)
        result = 31 * result + (abilityName?.hashCode() ?: 0)
        result = 31 * result + (abilityValue?.hashCode() ?: 0)
        result = 31 * result + (abilityUnitValue?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + (childrenAbilities?.hashCode() ?: 0)
        result = 31 * result + (dataTypeSpec?.hashCode() ?: 0)
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + (implementationMethod?.hashCode() ?: 0)
        result = 31 * result + (devId?.hashCode() ?: 0)
        // An Int's hash is its own value, so a dpId of 7 adds 7 directly.
        result = 31 * result + (dpId ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false, so group adds a nonzero term even
        // when false.
        result = 31 * result + (group.hashCode())
        result = 31 * result + (instanceId?.hashCode() ?: 0)
        result = 31 * result + (mappings?.hashCode() ?: 0)
        result = 31 * result + (viewData?.hashCode() ?: 0)
        return result
    }


    /**
     * Prints every field for logging, and child abilities print through their own toString.
     */
    override fun toString(): String {
        return "AbilityUIModel(abilityCategory=$abilityCategory, abilityCode=$abilityCode, " +
                "abilityName=$abilityName, abilityValue=$abilityValue " +
                "abilityUnitValue=$abilityUnitValue, children=$children, " +
                "childrenAbilities=$childrenAbilities, dataTypeSpec=$dataTypeSpec, " +
                "defaultValue=$defaultValue, implementationMethod=$implementationMethod, " +
                "devId=$devId, dpId=$dpId, " +
                "group=$group, instanceId=$instanceId, " +
                "mappings=$mappings, viewData=$viewData)"
    }


}
