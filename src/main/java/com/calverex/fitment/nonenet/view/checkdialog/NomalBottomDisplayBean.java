/*
 * Holds the data for a bottom display: a title plus a list of tips. Each tip carries an icon
 * resource id, a main text, a colour int and an array of sub-texts.
 */
package com.calverex.fitment.nonenet.view.checkdialog;

import java.util.List;

public class NomalBottomDisplayBean {
    private String title;
    /**
     * NormalBottomDisplayAdapter calls size() on this list, so it must be non-null before a
     * NormalBottomDisplayView is built from the bean.
     */
    private List<NomalBottomDisplayTipBean> tips;

    public String getTitle() {
        return title;
    }

    public List<NomalBottomDisplayTipBean> getTips() {
        return tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTips(List<NomalBottomDisplayTipBean> tips) {
        this.tips = tips;
    }

    public static class NomalBottomDisplayTipBean{
        /**
         * Passed directly to ImageView.setImageResource for the tip's row.
         */
        private int iconResId;
        private String text;
        /**
         * An ARGB colour int applied to every sub-text, not to the main text. If left unset it
         * stays 0, which is fully transparent.
         */
        private int textColor;

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        /**
         * NormalBottomDisplayTextAdapter reads this array's length, so it must be non-null. An
         * empty array shows no sub-lines.
         */
        private String[] subTexts;

        public String[] getSubTexts() {
            return subTexts;
        }

        public void setSubTexts(String[] subTexts) {
            this.subTexts = subTexts;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getText() {
            return text;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
