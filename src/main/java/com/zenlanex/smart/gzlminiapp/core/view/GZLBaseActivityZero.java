package com.zenlanex.smart.gzlminiapp.core.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;

/**
 * The base of a mini-app's page activities: its mini-app is the one of the "miniAppId" extra (made
 * by the manager on first use), told of the page when it is created.
 */
public class GZLBaseActivityZero extends AppCompatActivity {

    @Nullable
    public String getAppId() {
        return getIntent().getStringExtra("miniAppId");
    }

    @Nullable
    public MiniApp getMiniApp() {
        return getAppId() == null ? null : GZLMiniAppManager.getInstance().obtainMiniApp(getAppId());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiniApp miniApp = getMiniApp();
        if (miniApp != null) {
            miniApp.onActivityCreated(this);
        }
    }
}
