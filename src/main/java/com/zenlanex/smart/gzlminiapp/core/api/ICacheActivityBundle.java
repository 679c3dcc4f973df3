package com.zenlanex.smart.gzlminiapp.core.api;

import android.os.Bundle;

import com.zenlanex.smart.gzlminiapp.core.utils.PageBean;
import com.zenlanex.smart.gzlminiapp.core.view.GZLInnerFragment;

import java.util.List;

/** A page activity whose state can be kept: its bundle, its pages and its page fragment. */
public interface ICacheActivityBundle {
    Bundle getCacheBundle();

    List<PageBean> getPageBeans();

    GZLInnerFragment getCacheFragment();
}
