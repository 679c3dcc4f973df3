/*
 * Abstract MicroService subclass that requires implementations to build an
 * IMessageViewPagerAdapter from a supplied FragmentManager.
 */
package com.calverex.smart.message.custom;

import androidx.fragment.app.FragmentManager;

import com.calverex.smart.api.service.MicroService;

public abstract class MessageCustomService extends MicroService {

    public abstract IMessageViewPagerAdapter createViewPagerAdapter(FragmentManager fragmentManager);

}
