/*
 * Describes one Lua script package as a plain bean: name, version, engine version, product and
 * schema ids, remark, integer type and size, download URL, and two digest strings (md5 and
 * sha256). Setters store values unchanged and getters return them. toString is the only method
 * that combines the fields.
 */
package com.calverex.fitment.sdk.api.model.bean;

public class LuaConfig {
    private String engineVersion;
    private String md5;
    private String name;
    private String productId;
    private String remark;
    private String schemaId;
    private String sha256;
    private int size;
    private int type;
    private String url;
    private String version;

    public String getEngineVersion() {
        return this.engineVersion;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getName() {
        return this.name;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSchemaId() {
        return this.schemaId;
    }

    public String getSha256() {
        return this.sha256;
    }

    public int getSize() {
        return this.size;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVersion() {
        return this.version;
    }

    public void setEngineVersion(String engineVersion) {
        this.engineVersion = engineVersion;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Builds one line with all eleven fields in its own order rather than declaration order:
     * engineVersion, sha256, size, productId, schemaId, name, remark, type, version, url, md5.
     * String fields are wrapped in single quotes, and a null one appears as 'null'. For example, a
     * config with only size 512 set prints engineVersion='null', sha256='null', size=512 and so
     * on.
     */
    @Override
    public String toString() {
        return "LuaConfig{engineVersion='" + this.engineVersion + "', sha256='" + this.sha256 + "', size=" + this.size + ", productId='" + this.productId + "', schemaId='" + this.schemaId + "', name='" + this.name + "', remark='" + this.remark + "', type=" + this.type + ", version='" + this.version + "', url='" + this.url + "', md5='" + this.md5 + "'}";
    }
}
