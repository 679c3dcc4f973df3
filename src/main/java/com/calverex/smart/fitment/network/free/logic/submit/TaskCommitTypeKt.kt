package com.calverex.smart.fitment.network.free.logic.submit
