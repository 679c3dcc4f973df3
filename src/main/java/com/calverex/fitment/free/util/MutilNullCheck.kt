package com.calverex.fitment.free.util
