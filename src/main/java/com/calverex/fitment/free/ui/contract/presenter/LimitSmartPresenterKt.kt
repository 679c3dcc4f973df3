package com.calverex.fitment.free.ui.contract.presenter
