/*
 * Tests PanelAIAgentViewModel's routing and visibility. model() builds a view model from panel
 * extras (devId, extra_panel_pid and homeId) and a ProductAIInfoBean with floating enabled and a
 * single agent. Each test then reads the LiveData values the model exposes. Selecting an agent
 * posts a RouterEvent whose URL or bundle carries the panel's ids.
 */
package com.calverex.smart.panel.common.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PanelAIAgentViewModelTest {

    private PanelAIAgentViewModel model(ProductAIAgentInfoBean agent) {
        Bundle extras = new Bundle();
        extras.putString("devId", "dev-switch-1");
        extras.putString("extra_panel_pid", "pid-switch");
        extras.putLong("homeId", 7L);
        ProductAIInfoBean info = new ProductAIInfoBean();
        // Floating enabled plus a one-item project list is the setup under which the first test
        // sees both entries visible.
        info.setFloatEnabled(1);
        info.setFloatProject(agent);
        info.setProjectList(Collections.singletonList(agent));
        PanelAIAgentViewModel model = new PanelAIAgentViewModel();
        // The extras reach the model only through MiniAppArgsParser.
        model.initialize(new MiniAppArgsParser(extras), info);
        return model;
    }

    @Test
    public void anAgentWithALinkOpensItWithThePanelsDeviceAndAMiniProgramOpensAsMiniApp() {
        ProductAIAgentInfoBean agent = new ProductAIAgentInfoBean();
        agent.setLink("https://agent.invalid/chat?lang=en");
        PanelAIAgentViewModel model = model(agent);
        assertTrue(model.getFloatingConfig().getValue().getVisible());
        assertTrue(model.getPullDownConfig().getValue().getVisible());
        // The link keeps its own query and gains pid, homeId and deviceId in that order, so
        // ?lang=en becomes ?lang=en&pid=pid-switch&homeId=7&deviceId=dev-switch-1.
        model.onAgentSelected(agent);
        assertEquals("https://agent.invalid/chat?lang=en&pid=pid-switch&homeId=7&deviceId=dev-switch-1",
                model.getRouterEvent().getValue().getUrl());

        ProductAIAgentInfoBean mini = new ProductAIAgentInfoBean();
        mini.setMiniProgramId("mp1");
        model.onAgentSelected(mini);
        RouterEvent event = model.getRouterEvent().getValue();
        assertEquals("miniApp", event.getUrl());
        assertEquals("godzilla://mp1", event.getBundle().getString("url"));
        assertEquals(7L, event.getBundle().getLong("homeId"));
    }

    @Test
    public void disablingHidesTheEntriesAndNoAgentsMeansNoPullDown() {
        ProductAIAgentInfoBean agent = new ProductAIAgentInfoBean();
        PanelAIAgentViewModel model = model(agent);
        // Disabling after initialize turns both configs invisible.
        model.setFloatingDisabled(true);
        model.setPullDownDisabled(true);
        assertFalse(model.getFloatingConfig().getValue().getVisible());
        assertFalse(model.getPullDownConfig().getValue().getVisible());

        PanelAIAgentViewModel empty = new PanelAIAgentViewModel();
        // Empty extras and a bare ProductAIInfoBean leave both entries hidden.
        empty.initialize(new MiniAppArgsParser(new Bundle()), new ProductAIInfoBean());
        assertFalse(empty.getPullDownConfig().getValue().getVisible());
        assertFalse(empty.getFloatingConfig().getValue().getVisible());
    }
}
