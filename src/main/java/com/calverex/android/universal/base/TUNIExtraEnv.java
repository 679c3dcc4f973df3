package com.calverex.android.universal.base;

/**
 * The environment information class describes the environmental information needed to initialize the container.
 */
public abstract class TUNIExtraEnv {

    /**
     * Fields start as null, and versionCode starts as 0. They hold whatever the setters pass, with
     * no validation or defaults.
     */
    private String appId;
    private String token;
    private String sdkVersion;
    private String channel;
    private int versionCode;
    private String appVersion;
    private String bundleId;
    private String userId;
    private String extra;
    /**
     * TUNIApiManager.onContainerDestroy reads this path, and a null value there skips the
     * temporary-directory size check.
     */
    private String tempPath;
    // Only stored, never read here
    private String legacyValue;

    /**
     * Return to the container address
     * @return String container address
     */
    public abstract String getBaseUrl();
    /**
     * Returns the container environment type
     * @return int environment type
     */
    public abstract int getEnvType();
    /**
     * Returns the platform type
     * @return int platform type
     */
    public abstract int getPlatformType();

    /**
     * @return String app id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * @return String SDK version
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * @return String release channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * @return String token
     */
    public String getToken() {
        return token;
    }

    /**
     * @return String app version
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * @return int version code
     */
    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Custom extra parameter
     * @return String getExtra
     */
    public String getExtra() {
        return extra;
    }

    /**
     * @return String bundle id
     */
    public String getBundleId() {
        return bundleId;
    }

    /**
     * @return String temporary directory path
     */
    public String getTempPath() {
        return tempPath;
    }

    /**
     * Get user id
     * @return String
     */
    public String getUserId() {
        return userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The stored value has no getter, so setting it changes nothing that can be read back.
     */
    @Deprecated
    public void setLegacyValue(String legacyValue) {
        this.legacyValue = legacyValue;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    /**
     * Setting this path makes that directory subject to the size check in
     * TUNIApiManager.onContainerDestroy.
     */
    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
