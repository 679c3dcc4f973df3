package com.calverex.smart.sassactivator.accesscontrol.api.bean;

/**
 * The pairing token the cloud gives for an AI pad of a task's room.
 */
public class AIPadTokenBean {
    private String token;

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }
}
