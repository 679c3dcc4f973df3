/*
 * Describes a product's configuration: id, name, category, icon URL, product type, several integer
 * codes (capability, gateway, lowPower, shieldPanel, supportChannel), the library schema info and
 * an MCU support flag. Most accessors just store and return values. getSupportMcu never returns
 * null, and toString renders the schema info through a private helper that flattens it into text.
 */
package com.calverex.fitment.sdk.api.model.bean;

import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.sdk.bean.ProductBean;

import java.util.Map;

public class ProductConfigBean {
    private int capability;
    private String category;
    private int gateway;
    private String iconUrl;
    private String id;
    private int lowPower;
    private String name;
    private String productType;
    private ProductBean.SchemaInfo schemaInfo;
    private int shieldPanel;
    private int supportChannel;
    /**
     * Starts as false, but the setter accepts null, so the field itself can later hold null.
     */
    private Boolean supportMcu = false;

    /**
     * Returns "" for a null schemaInfo. Otherwise it appends schema, then schemaExt, then every
     * schema map entry as key:{code,iconname,id,mode,name,passive,property,schemaType,type}, with
     * no separators between sections or entries. For schema "s", a null schemaExt and an empty
     * map, the result is schema:sschemaExt:nullshemaMap:{}, because StringBuilder writes a null
     * String as null.
     */
    private String getSchemaInfoToString(ProductBean.SchemaInfo schemaInfo) {
        if (schemaInfo != null) {
            StringBuilder sb = new StringBuilder();
            String schema = schemaInfo.getSchema();
            String schemaExt = schemaInfo.getSchemaExt();
            Map<String, SchemaBean> schemaMap = schemaInfo.getSchemaMap();
            sb.append("schema");
            sb.append(":");
            sb.append(schema);
            sb.append("schemaExt");
            sb.append(":");
            sb.append(schemaExt);
            sb.append("shemaMap");
            sb.append(":{");
            // A null map is handled like an empty one: the braces are still written, giving
            // shemaMap:{}. Entries appear in the map's own iteration order.
            if (schemaMap != null) {
                for (Map.Entry<String, SchemaBean> entry : schemaMap.entrySet()) {
                    sb.append(entry.getKey());
                    sb.append(":{");
                    sb.append(entry.getValue().getCode());
                    sb.append(",");
                    sb.append(entry.getValue().getIconname());
                    sb.append(",");
                    sb.append(entry.getValue().getId());
                    sb.append(",");
                    sb.append(entry.getValue().getMode());
                    sb.append(",");
                    sb.append(entry.getValue().getName());
                    sb.append(",");
                    sb.append(entry.getValue().getPassive());
                    sb.append(",");
                    sb.append(entry.getValue().getProperty());
                    sb.append(",");
                    sb.append(entry.getValue().getSchemaType());
                    sb.append(",");
                    sb.append(entry.getValue().getType());
                    sb.append("}");
                }
            }
            sb.append("}");
            return sb.toString();
        }
        return "";
    }

    public int getCapability() {
        return this.capability;
    }

    public String getCategory() {
        return this.category;
    }

    public int getGateway() {
        return this.gateway;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getId() {
        return this.id;
    }

    public int getLowPower() {
        return this.lowPower;
    }

    public String getName() {
        return this.name;
    }

    public String getProductType() {
        return this.productType;
    }

    public ProductBean.SchemaInfo getSchemaInfo() {
        return this.schemaInfo;
    }

    public int getShieldPanel() {
        return this.shieldPanel;
    }

    public int getSupportChannel() {
        return this.supportChannel;
    }

    /**
     * Returns Boolean.FALSE when the field is null, so callers can unbox the result without a null
     * check; otherwise returns the stored value.
     */
    public Boolean getSupportMcu() {
        Boolean supportMcu = this.supportMcu;
        return supportMcu == null ? Boolean.FALSE : supportMcu;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGateway(int gateway) {
        this.gateway = gateway;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLowPower(int lowPower) {
        this.lowPower = lowPower;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSchemaInfo(ProductBean.SchemaInfo schemaInfo) {
        this.schemaInfo = schemaInfo;
    }

    public void setShieldPanel(int shieldPanel) {
        this.shieldPanel = shieldPanel;
    }

    public void setSupportChannel(int supportChannel) {
        this.supportChannel = supportChannel;
    }

    public void setSupportMcu(Boolean supportMcu) {
        this.supportMcu = supportMcu;
    }

    /**
     * Prints id, name, iconUrl, category, capability, shieldPanel, lowPower, supportChannel and
     * the flattened schema info; gateway, productType and supportMcu are not included. A null
     * schemaInfo shows as schemaInfo= with nothing after it.
     */
    @Override
    public String toString() {
        return "ProductConfigBean{id='" + this.id + "', name='" + this.name + "', iconUrl='" + this.iconUrl + "', category='" + this.category + "', capability=" + this.capability + ", shieldPanel=" + this.shieldPanel + ", lowPower=" + this.lowPower + ", supportChannel=" + this.supportChannel + ", schemaInfo=" + getSchemaInfoToString(this.schemaInfo) + '}';
    }
}
