package com.calverex.fitment.redirect;

import com.calverex.smart.api.router.UrlBuilder;

import java.util.List;

/**
 * <p>
 * URL处理器
 * </p>
 * <p>
 *
 */
public interface IUrlProcessor {

    /**
     * UrlBuilder处理接口
     *
     * @param urlBuilder 准备打开的urlbuilder
     * @return 是否拦截跳转
     */
    boolean handle(UrlBuilder urlBuilder);

    /**
     * @return 返回需要UrlProcessor处理的URL列表
     */
    List<String> getUrls();
}
