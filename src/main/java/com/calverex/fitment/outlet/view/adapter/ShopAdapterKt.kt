package com.calverex.fitment.outlet.view.adapter
