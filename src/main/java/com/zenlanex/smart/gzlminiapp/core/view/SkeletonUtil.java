package com.zenlanex.smart.gzlminiapp.core.view;

import android.view.View;

/** The skeleton (loading) view of an embedded mini-app page while its page loads. */
public class SkeletonUtil {
    private final View skeletonView;
    public SkeletonUtil(View skeletonView) {
        this.skeletonView = skeletonView;
    }

    public void show(String miniAppId) {
        if (skeletonView != null) skeletonView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (skeletonView != null) skeletonView.setVisibility(View.GONE);
    }
}
