package com.calverex.smart.fitment.ui.base.view.shapeAppearance
