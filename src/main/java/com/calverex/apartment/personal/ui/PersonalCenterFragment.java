/*
 * Builds the personal-center screen: onCreateView inflates the layout, creates a
 * PersonalCenterController.Presenter with this fragment as its view, then wires each row and
 * button to a presenter action or a local handler. The presenter reports results back through
 * showUser and showToast. onResume asks the presenter to reload the user, and onDestroy passes
 * teardown on to it. A viewCreated flag gates the status-bar styling in setUserVisibleHint until
 * the view exists.
 */
package com.calverex.apartment.personal.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.apartment.personal.R;
import com.calverex.apartment.personal.controller.PersonalCenterController;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.tab.widget.ThingTabItemView;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.ViewUtil;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.app.Wgine;
import com.calverex.stencil.base.fragment.BaseFragment;
import com.calverex.utilscore.config.ThingAppConfig;
import com.calverex.utilscore.config.ThingRegionEnum;

public class PersonalCenterFragment extends BaseFragment implements PersonalCenterController.View {
    private TextView username;

    private PersonalCenterController.Presenter presenter;

    private SimpleDraweeView avatar;

    private RelativeLayout rowOne;
    private RelativeLayout rowTwo;
    private RelativeLayout rowThree;
    private RelativeLayout rowFour;
    private RelativeLayout rowSix;
    private RelativeLayout logOffRow;
    private TextView subtitle;
    private TextView registrationText;
    private Button logoutButton;
    private TextView appVersion;

    private boolean viewCreated;

    /**
     * Launches an ACTION_VIEW intent only when resolveActivity finds an app that can handle the
     * Uri. On a device with no matching app the call does nothing instead of throwing
     * ActivityNotFoundException.
     */
    private void openUrl(String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivity(intent);
        }
    }
    /**
     * Only the confirm button routes the "log_off" URL through UrlRouter, and cancel leaves
     * everything unchanged. The getActivity() check is there because the dialog needs a host
     * activity.
     */
    private void showLogOffDialog() {
        if (getActivity() != null) {
            FamilyDialogUtils.showConfirmAndCancelDialog(getActivity(),
                    getString(R.string.log_off_title),
                    getString(R.string.log_off_message),
                    new FamilyDialogUtils.ConfirmAndCancelListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onConfirmClick() {
                            UrlRouter.execute(new UrlBuilder(getContext(), "log_off"));
                        }
                    });
        }
    }
    /**
     * The click lambdas read the presenter field when a click happens, not when they are
     * registered. onCreateView assigns presenter before calling this method, so the field is set
     * before any click can arrive.
     */
    private void initView(View rootView) {
        avatar = rootView.findViewById(R.id.avatar);
        username = rootView.findViewById(R.id.username);
        appVersion = rootView.findViewById(R.id.app_version);
        subtitle = rootView.findViewById(R.id.subtitle);
        logoutButton = rootView.findViewById(R.id.logout_button);
        rowOne = rootView.findViewById(R.id.row_one);
        rowTwo = rootView.findViewById(R.id.row_two);
        rowThree = rootView.findViewById(R.id.row_three);
        rowFour = rootView.findViewById(R.id.row_four);
        logOffRow = rootView.findViewById(R.id.log_off_row);
        rowSix = rootView.findViewById(R.id.row_six);
        registrationText = rootView.findViewById(R.id.registration_text);
        ViewUtil.i(logoutButton, v -> presenter.logout(getActivity()));
        ViewUtil.i(rowOne, v -> presenter.openOpenSourceLicenses(getContext()));
        ViewUtil.i(rowTwo, v -> presenter.uploadLog(getContext()));
        ViewUtil.i(rowThree, v -> presenter.openPrivacyPolicySetting(getContext()));
        ViewUtil.i(rowFour, v -> presenter.openPrivacySetting(getContext()));
        ViewUtil.i(logOffRow, v -> showLogOffDialog());
        ViewUtil.i(rowSix, v -> presenter.openCompanyDialog(getContext()));
        // The link opens only when the registration_url resource is non-empty, so a build with an
        // empty URL leaves the text visible but inert.
        ViewUtil.i(registrationText, v -> {
            if(!TextUtils.isEmpty(getContext().getResources().getString(R.string.registration_url))){
                openUrl(getContext().getResources().getString(R.string.registration_url));
            }
        });

        appVersion.setText(Wgine.d);
    }

    // The registration text is only shown for the China region.
    private void updateRegionVisibility(){
        // The region is checked only when onCreateView runs. A region change afterwards shows up
        // only once the view is created again.
        if(ThingRegionEnum.CHINA == ThingAppConfig.b()){
            registrationText.setVisibility(View.VISIBLE);
            registrationText.setText(getContext().getResources().getString(R.string.registration_text));
        }else{
            registrationText.setVisibility(View.GONE);
        }
    }
    /**
     * The tab item is ignored, and each call returns a new fragment with no arguments.
     */
    public static Fragment newInstance(ThingTabItemView item){
        return new PersonalCenterFragment();
    }

    // Always shows the default icon; the given head picture is not loaded.
    public void showDefaultAvatar(String headPic) {
        avatar.setImageResource(R.drawable.personal_user_icon_default);
    }


    @Override
    public void showUser(User user) {
        // A null user leaves whatever the views already show unchanged.
        if (user != null) {
            showDefaultAvatar(user.getHeadPic());
            subtitle.setText(getString(R.string.subtitle_text));
            username.setText(user.getUsername());
        }
    }


    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    @Override
    protected String getFragmentTag() {
        return "PersonalCenterFragment";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_personal_center, container, false);
        m2(rootView);
        t2(getString(R.string.personal_center_title));
        // Passing this fragment as the view is what lets presenter results reach showUser and
        // showToast.
        presenter = new PersonalCenterController.Presenter(getActivity(), this);
        initView(rootView);
        updateRegionVisibility();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created only in onCreateView, so it is still null if the fragment is
        // destroyed before its view was ever built.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume updates the shown name after the user returns from another
        // screen, for example from one of the settings rows.
        if (presenter != null) {
            presenter.refreshUser();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set once and never cleared. setUserVisibleHint uses it to tell whether the
        // view has been built.
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the view exists, so the status-bar call waits
        // until both the view has been created and the fragment is becoming visible.
        if (viewCreated && isVisibleToUser) {
            CommonUtil.k(getActivity(), getResources().getColor(R.color.status_bar_color), true, true);
        }
    }
}
