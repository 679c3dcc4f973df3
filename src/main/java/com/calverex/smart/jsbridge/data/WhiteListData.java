package com.calverex.smart.jsbridge.data;

import java.util.List;

/**
 * The web hosts that web pages of the app may open.
 */
public class WhiteListData {
    private List<String> domains;

    public List<String> getDomains() {
        return domains;
    }

    public void setDomains(List<String> domains) {
        this.domains = domains;
    }
}
