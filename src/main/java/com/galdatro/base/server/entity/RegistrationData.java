/*
 * Read-only master data parsed by Gson from a reply's payload. Either map stays null when its key
 * is missing from the JSON.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Master data for the register form: countries and user types, each id mapped to its name.
 */
public class RegistrationData {
    /**
     * Both keys and values are strings, so a numeric id arrives as text.
     */
    @Expose
    @SerializedName("countries")
    private Map<String, String> countries;

    @Expose
    @SerializedName("user_types")
    private Map<String, String> userTypes;

    public Map<String, String> getCountries() {
        return countries;
    }

    public Map<String, String> getUserTypes() {
        return userTypes;
    }
}
