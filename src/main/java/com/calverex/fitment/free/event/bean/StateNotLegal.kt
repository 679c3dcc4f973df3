/*
 * Field-less event type: its arrival alone is the signal.
 */
package com.calverex.fitment.free.event.bean

class StateNotLegal
