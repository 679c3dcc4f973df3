package com.calverex.fitment.free.ui.activity
