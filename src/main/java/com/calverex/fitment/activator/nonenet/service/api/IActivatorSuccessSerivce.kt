/*
 * Marker interface with no members, implemented by the result-manager singleton.
 */
package com.calverex.fitment.activator.nonenet.service.api

interface IActivatorSuccessSerivce {
}
