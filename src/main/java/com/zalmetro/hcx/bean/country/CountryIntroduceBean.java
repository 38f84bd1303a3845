/*
 * A plain data holder for three strings and one int. The constructor sets all four values at once,
 * and each can be read or replaced later through its getter and setter. There is no no-argument
 * constructor, so every instance starts with all four values supplied by the caller.
 */
package com.zalmetro.hcx.bean.country;

public class CountryIntroduceBean {

    private String countryIntro;
    private String countryConomics;
    private String countryHistory;
    /**
     * An int passed through unchanged. The class gives it no range check or meaning of its own.
     */
    private int whetherRegion;

    public CountryIntroduceBean(String countryIntro, String countryConomics, String countryHistory, int whetherRegion) {
        this.countryIntro = countryIntro;
        this.countryConomics = countryConomics;
        this.countryHistory = countryHistory;
        this.whetherRegion = whetherRegion;
    }

    public String getCountryIntro() {
        return countryIntro;
    }

    public void setCountryIntro(String countryIntro) {
        this.countryIntro = countryIntro;
    }

    public String getCountryConomics() {
        return countryConomics;
    }

    public void setCountryConomics(String countryConomics) {
        this.countryConomics = countryConomics;
    }

    public String getCountryHistory() {
        return countryHistory;
    }

    public void setCountryHistory(String countryHistory) {
        this.countryHistory = countryHistory;
        this.whetherRegion = whetherRegion;
    }

    public int getWhetherRegion() {
        return whetherRegion;
    }

    public void setWhetherRegion(int whetherRegion) {
        this.whetherRegion = whetherRegion;
    }
}
