/*
 * Shared intent-extra keys plus the two activator-type values, gw and sub, exposed to Java as
 * BundleKeyKt.
 */
@file:JvmName("BundleKeyKt")

package com.calverex.fitment.activator.nonenet.ui

const val EXTRA_ACTIVATORTYPE = "extra_activator_type"

const val ACTIVATORTYPE_GW = "gw"

const val ACTIVATORTYPE_SUB = "sub"

const val EXTRA_FDEVID = "extra_activator_fdevid"

const val EXTRA_GATEWAY_FDEVID = "extra_activator_gateway_fdevid"

const val EXTRA_INSTALL_CODE = "is_install_code"
