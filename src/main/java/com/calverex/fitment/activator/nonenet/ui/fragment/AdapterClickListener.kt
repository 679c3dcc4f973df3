package com.calverex.fitment.activator.nonenet.ui.fragment

import com.calverex.fitment.activator.nonenet.ui.adapter.LocalConfigSuccessNewStyleAdapter
import com.calverex.fitment.activator.nonenet.ui.fragment.base.ThingBaseBindSuccessFragment

/**
 * The bind-success list's rename listener, held for the fragment that shows the list.
 */
class AdapterClickListener(
    val fragment: ThingBaseBindSuccessFragment
) : LocalConfigSuccessNewStyleAdapter.OnItemRenameOnClickLisenter
