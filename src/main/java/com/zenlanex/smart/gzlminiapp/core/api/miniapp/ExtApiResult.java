package com.zenlanex.smart.gzlminiapp.core.api.miniapp;

/**
 * The result of an ext API call: data on success, else the error code and message
 * ("tyMiniAppExtApiModuleNotFound" when no module serves the API).
 */
public class ExtApiResult {
    public boolean success;
    public Object data;
    public String errorCode;
    public String errorMsg;
}
