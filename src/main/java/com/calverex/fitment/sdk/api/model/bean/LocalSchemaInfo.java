/*
 * A Serializable bean for one schema dp: an int id, a code string and a nested property bean. The
 * property holds a type string, a range list of untyped values and an int minimum. Nothing is
 * validated, so an unset id or min reads 0 and unset strings or lists read null.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One dp of a product's schema text: its id and its property (type bool / enum / value, the enum
 * range, the value minimum).
 */
public class LocalSchemaInfo implements Serializable {
    private int id;
    private String code;
    private PropertyBean property;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PropertyBean getProperty() {
        return property;
    }

    public void setProperty(PropertyBean property) {
        this.property = property;
    }

    public static class PropertyBean implements Serializable {
        private String type;
        /**
         * Elements are typed as Object, so a reader has to check or cast each one before use.
         */
        private List<Object> range;
        /**
         * A primitive int, so a missing minimum reads 0 and cannot be told apart from a real
         * minimum of 0.
         */
        private int min;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Object> getRange() {
            return range;
        }

        public void setRange(List<Object> range) {
            this.range = range;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }
}
