package com.calverex.fitment.sdk.nonenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The sub-device list a LAN gateway reports: each product by its product id and its cid.
 */
public class SubDevBean implements Serializable {
    private List<SubDevInfo> products;

    public List<SubDevInfo> getProducts() {
        return products;
    }

    public void setProducts(List<SubDevInfo> products) {
        this.products = products;
    }

    public static class SubDevInfo implements Serializable {
        private String pid;
        private String cid;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }
    }
}
