package com.calverex.smart.theme.config.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Corner radii (dp) by name, for phones and for tablets.
 */
public class CustomCornerValuesBean {

    private final Map<String, Float> phone = new HashMap<>();
    private final Map<String, Float> pad = new HashMap<>();

    public Map<String, Float> getPhone() {
        return phone;
    }

    public Map<String, Float> getPad() {
        return pad;
    }
}
