/*
 * Holds one token string and nothing else; the class is Serializable, so an instance can go
 * through Java serialization.
 */
package com.calverex.fitment.interior.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AIPadTokenBean implements Serializable {
    private String token;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
