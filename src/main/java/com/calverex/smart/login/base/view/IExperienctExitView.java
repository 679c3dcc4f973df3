package com.calverex.smart.login.base.view;

/**
 * The screen that leaves the experience (guest) mode: it waits while the exit runs.
 */
public interface IExperienctExitView {
    void showLoading();

    void hideLoading();
}
