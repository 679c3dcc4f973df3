/*
 * Declares a guide screen's calls: show the guide page or agreement, show tips or errors, hide
 * loading, finish.
 */
package com.calverex.smart.login.base.view;

public interface IGuideView {
    void showGuidePage();

    void showAgreement();

    void finishGuide();

    void hideLoading();

    void showGuideTip(String positiveBtnText, String message);
    void showGuideError(String error, String message);
}
