package com.calverex.smart.message.custom;

/**
 * The pager adapter of the message screen that a {@link MessageCustomService} supplies.
 */
public interface IMessageViewPagerAdapter {
}
