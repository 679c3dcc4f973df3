package com.calverex.fitment.outlet.view.bean;

/**
 * A construction company the user works for (an entry of thing.industry.construction.shop.company.list).
 */
public class CompanyBean {
    private String companyId;
    private String companyName;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
