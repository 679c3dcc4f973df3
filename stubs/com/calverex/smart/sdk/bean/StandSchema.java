// Stand-in for the device SDK's StandSchema (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class StandSchema {
    private boolean productCompatibled;
    private java.util.List<FunctionSchemaListBean> functionSchemaList;
    private java.util.List<StatusSchemaListBean> statusSchemaList;

    public boolean isProductCompatibled() {
        return productCompatibled;
    }

    public void setProductCompatibled(boolean productCompatibled) {
        this.productCompatibled = productCompatibled;
    }

    public java.util.List<FunctionSchemaListBean> getFunctionSchemaList() {
        return functionSchemaList;
    }

    public void setFunctionSchemaList(java.util.List<FunctionSchemaListBean> functionSchemaList) {
        this.functionSchemaList = functionSchemaList;
    }

    public java.util.List<StatusSchemaListBean> getStatusSchemaList() {
        return statusSchemaList;
    }

    public void setStatusSchemaList(java.util.List<StatusSchemaListBean> statusSchemaList) {
        this.statusSchemaList = statusSchemaList;
    }

    public static class FunctionSchemaListBean {
        private String standardCode;
        private String strategyCode;
        private String strategyValue;
        private String dpCode;
        private String standardType;

        public String getStandardType() {
            return standardType;
        }

        public void setStandardType(String standardType) {
            this.standardType = standardType;
        }

        public String getStandardCode() {
            return standardCode;
        }

        public void setStandardCode(String standardCode) {
            this.standardCode = standardCode;
        }

        public String getStrategyCode() {
            return strategyCode;
        }

        public void setStrategyCode(String strategyCode) {
            this.strategyCode = strategyCode;
        }

        public String getStrategyValue() {
            return strategyValue;
        }

        public void setStrategyValue(String strategyValue) {
            this.strategyValue = strategyValue;
        }

        public String getDpCode() {
            return dpCode;
        }

        public void setDpCode(String dpCode) {
            this.dpCode = dpCode;
        }
    }

    public static class StatusSchemaListBean extends FunctionSchemaListBean {
    }
}
