/*
 * Describes the content of the bottom display panel: the button's text and enabled flag, plus a
 * list of status entries. Each entry carries an image resource, a title, a subtitle, a legal flag
 * and its own list of tip text lines. isLegal combines the entries' flags, and the view uses the
 * result to decide whether the confirm button is shown at all.
 */
package com.calverex.fitment.free.ui.widget.checkdialog;

import java.util.List;

/**
 * 此bean作用于通用弹框展示的bean
 */
public class NormalBottomDisplayBean {
    /**
     * Defaults to true, so the button stays enabled unless a caller sets false. The view also
     * picks the button's background drawable from this flag.
     */
    private boolean btnEnable = true;
    private String btnText;

    public boolean getBtnEnable() {
        return btnEnable;
    }

    public String getBtnText() {
        return btnText;
    }

    public List<NormalBottomDisplayTipBean> getNormalBottomDisplayTipBeans() {
        return normalBottomDisplayTipBeans;
    }

    private List<NormalBottomDisplayTipBean> normalBottomDisplayTipBeans;


    public void setBtnEnable(boolean btnEnable) {
        this.btnEnable = btnEnable;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setNormalBottomDisplayTipBeans(List<NormalBottomDisplayTipBean> normalBottomDisplayTipBeans) {
        this.normalBottomDisplayTipBeans = normalBottomDisplayTipBeans;
    }

    /**
     * 如果数据符合要求则展示confirm 点击按钮
     */
    public boolean isLegal() {
        // Returns true only when the list is non-null, non-empty and every entry is legal. A null
        // or empty list gives false. For example, flags [true, false, true] return false at the
        // second entry without reading the third.
        boolean legal = false;
        if (normalBottomDisplayTipBeans != null && !normalBottomDisplayTipBeans.isEmpty()) {
            for (NormalBottomDisplayTipBean Bean : normalBottomDisplayTipBeans) {
                // Reads the nested class's private field directly, which the enclosing class is
                // allowed to do.
                if (Bean.legal) {
                    continue;
                } else {
                    legal = false;
                    return legal;
                }
            }
            legal = true;
        }
        return legal;
    }

    /**
     * 该bean作用于展示各项状态结构
     */
    public static class NormalBottomDisplayTipBean {
        public int getImgRes() {
            return imgRes;
        }

        private int imgRes;

        public String getTitle() {
            return title;
        }

        public String getSuTitle() {
            return suTitle;
        }

        public List<CheckTipBean> getTipBeans() {
            return tipBeans;
        }

        public boolean isLegal() {
            return legal;
        }

        public void setImgRes(int imgRes) {
            this.imgRes = imgRes;
        }

        public void setLegal(boolean legal) {
            this.legal = legal;
        }

        public void setSuTitle(String suTitle) {
            this.suTitle = suTitle;
        }

        public void setTipBeans(List<CheckTipBean> tipBeans) {
            this.tipBeans = tipBeans;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;
        private boolean legal;
        private String suTitle;
        /**
         * Package-private, unlike the other fields. getTipBeans hands out this same list, which
         * the view binds as the entry's tip lines.
         */
        List<CheckTipBean> tipBeans;

    }
}
