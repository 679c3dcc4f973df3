// Stand-in for the device SDK's ProductBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

import java.util.Map;

public class ProductBean {
    private String id;
    private String productId;
    private String name;
    private String category;
    private String categoryCode;
    private String icon;
    private Map<String, com.calverex.smart.android.device.bean.SchemaBean> schemaMap;
    private int capability;
    private int attribute;
    private Map<String, Object> meta;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Map<String, com.calverex.smart.android.device.bean.SchemaBean> getSchemaMap() {
        return schemaMap;
    }

    public void setSchemaMap(Map<String, com.calverex.smart.android.device.bean.SchemaBean> schemaMap) {
        this.schemaMap = schemaMap;
    }

    public int getCapability() {
        return capability;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    public int getAttribute() {
        return attribute;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public Map<String, Object> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, Object> meta) {
        this.meta = meta;
    }

    private ShortCutBean shortcut;
    private StandSchema sSchema;
    private long bizAttribute;
    private long resptime;
    private SchemaInfo schemaInfo;

    public ShortCutBean getShortcut() {
        return shortcut;
    }

    public void setShortcut(ShortCutBean shortcut) {
        this.shortcut = shortcut;
    }

    public StandSchema getsSchema() {
        return sSchema;
    }

    public void setSSchema(StandSchema sSchema) {
        this.sSchema = sSchema;
    }

    public long getBizAttribute() {
        return bizAttribute;
    }

    public void setBizAttribute(long bizAttribute) {
        this.bizAttribute = bizAttribute;
    }

    public long getResptime() {
        return resptime;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }

    public SchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public void setSchemaInfo(SchemaInfo schemaInfo) {
        this.schemaInfo = schemaInfo;
    }

    public static class SchemaInfo {
        private String schema;
        private String schemaExt;

        public String getSchemaExt() {
            return schemaExt;
        }

        public void setSchemaExt(String schemaExt) {
            this.schemaExt = schemaExt;
        }
        private Map<String, com.calverex.smart.android.device.bean.SchemaBean> schemaMap;
        private Map<String, com.calverex.smart.android.device.bean.SchemaBean> dpCodeSchemaMap;

        public String getSchema() {
            return schema;
        }

        public void setSchema(String schema) {
            this.schema = schema;
        }

        public Map<String, com.calverex.smart.android.device.bean.SchemaBean> getSchemaMap() {
            return schemaMap;
        }

        public void setSchemaMap(Map<String, com.calverex.smart.android.device.bean.SchemaBean> schemaMap) {
            this.schemaMap = schemaMap;
        }

        public Map<String, com.calverex.smart.android.device.bean.SchemaBean> getDpCodeSchemaMap() {
            return dpCodeSchemaMap;
        }

        public void setDpCodeSchemaMap(Map<String, com.calverex.smart.android.device.bean.SchemaBean> dpCodeSchemaMap) {
            this.dpCodeSchemaMap = dpCodeSchemaMap;
        }
    }
}
