/*
 * Holds a title and a list of tip items for a bottom display. Each tip carries an icon resource, a
 * content string, a checked flag and its own list of check tips. isAllChecked folds the tips'
 * flags into one answer.
 */
package com.calverex.smart.fitment.network.free.widget.checkdialog;

import java.util.List;

public class NormalBottomDisplayBean {
    private String title;
    private List<NormalBottomDisplayTipBean> tips;

    public String getTitle() {
        return title;
    }

    public List<NormalBottomDisplayTipBean> getTips() {
        return tips;
    }

    /**
     * A null or empty list returns false, so an empty panel never counts as fully checked.
     * Otherwise any unchecked tip gives false: flags true, false give false, while true, true give
     * true.
     */
    public boolean isAllChecked() {
        if (tips == null || tips.isEmpty()) {
            return false;
        }
        for (NormalBottomDisplayTipBean normalBottomDisplayTipBean : tips) {
            if (!normalBottomDisplayTipBean.checked) {
                return false;
            }
        }
        return true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTips(List<NormalBottomDisplayTipBean> tips) {
        this.tips = tips;
    }

    public static class NormalBottomDisplayTipBean {

        List<CheckTipBean> checkTips;

        private int iconRes;

        private String content;

        /**
         * Only setChecked writes this flag, and isAllChecked in the enclosing class reads it
         * directly.
         */
        private boolean checked;

        public int getIconRes() {
            return iconRes;
        }

        public List<CheckTipBean> getCheckTips() {
            return checkTips;
        }

        public String getContent() {
            return content;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCheckTips(List<CheckTipBean> checkTips) {
            this.checkTips = checkTips;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
