/*
 * Prepares panel UI files through ThingRCTFileUtil, choosing between two calls depending on
 * whether the UI is an RN business pack. It can also try a list of UIs until one of them succeeds.
 */
package com.calverex.fitment.sdk.nonenet.util;

import com.calverex.fitment.sdk.api.model.bean.PanelUi;
import com.calverex.stencil.utils.ThingRCTFileUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FitmentPanelUiUtil {

    /**
     * A null UI gives false. Otherwise ThingRCTFileUtil.e runs first, and the result of q or r is
     * returned.
     */
    public static boolean prepareUiFiles(PanelUi ui) {
        if (ui == null) {
            return false;
        }
        String uiId = ui.getUiId();
        String uiPatch = ui.getVersion();
        String appRnVersion = ui.getAppRnVersion();

        ThingRCTFileUtil.e(uiId);
        if (ui.isRnBizPack()) {
            return ThingRCTFileUtil.q(uiId, uiPatch, appRnVersion);
        } else {
            return ThingRCTFileUtil.r(uiId, uiPatch, appRnVersion);
        }
    }

    /**
     * An empty or null list counts as success. Duplicates are removed first, and the loop stops at
     * the first UI whose files are prepared, returning true. It returns false only if every UI
     * fails.
     */
    public static boolean prepareAnyPanelUi(List<PanelUi> panelUis) {
        if (panelUis == null || panelUis.isEmpty()) {
            // 如果ui列表为空,则返回true
            return true;
        }
        // 去重
        List<PanelUi> distinctPanelUis = distinctPanelUis(panelUis);
        if (distinctPanelUis == null || distinctPanelUis.isEmpty()) {
            return true;
        }
        for (PanelUi ui : distinctPanelUis) {
            if (prepareUiFiles(ui)) {
                return true;
            }
        }
        return false;
    }

    private static List<PanelUi> distinctPanelUis(List<PanelUi> panelUiList) {
        if (panelUiList != null && !panelUiList.isEmpty()) {
            // Duplicates are decided by PanelUi equality. The new list follows HashSet order, so
            // the UIs are not tried in their original order.
            Set<PanelUi> panelUis = new HashSet<>(panelUiList);
            panelUiList = new ArrayList<>();
            panelUiList.addAll(panelUis);
        }
        return panelUiList;
    }
}
