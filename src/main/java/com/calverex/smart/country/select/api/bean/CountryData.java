/*
 * Holds a country's name, phone code and flag URL. Only the constructors set these values, and no
 * setters change them afterwards.
 */
package com.calverex.smart.country.select.api.bean;

/**
 * A country to sign in with: its name, phone code and flag picture.
 */
public class CountryData {
    private String countryName;
    private String countryCode;
    private String countryFlagUrl;

    /**
     * Leaves all three fields null, so every getter returns null.
     */
    public CountryData() {
    }

    /**
     * CountryUtils.getCountryData passes an empty flag URL here.
     */
    public CountryData(String countryName, String countryCode, String countryFlagUrl) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.countryFlagUrl = countryFlagUrl;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryFlagUrl() {
        return countryFlagUrl;
    }
}
