/*
 * Abstract Fragment base with no members of its own, so subclasses get only plain Fragment
 * behavior.
 */
package com.calverex.fitment.activator.nonenet.ui.fragment.base

import androidx.fragment.app.Fragment

abstract class ThingBaseBindSuccessFragment : Fragment()
