/*
 * Screen that shows one access‑control device. It displays the devId string from the launching
 * intent, sets a fixed face‑device image, and closes when the view with id u is tapped.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.smart.sassactivator.accesscontrol.R;
import com.calverex.stencil.base.activity.BaseActivity;

/**
 * 设备详情页面
 */
public class AccessControlDeviceDetailActivity extends BaseActivity {
    @Override
    protected String getPageName() {
        return "FaceDeviceDetailActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p);
        findViewById(R.id.u).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.y)).setText(getIntent().getStringExtra("devId"));
        ((SimpleDraweeView) findViewById(R.id.r)).setImageResource(R.drawable.ic_apartment_face_device);
    }
}
