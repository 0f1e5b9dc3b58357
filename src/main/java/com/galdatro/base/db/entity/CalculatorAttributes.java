/*
 * Stores one attribute row of the calculator_attributes table: a named variable and its value for
 * a calculator id, qualified by gender and age range and optionally carrying a media url. Room
 * maps each private field through its getter and setter, and Gson fills the same fields from
 * server JSON. isChecked is mutable selection state kept on the same object.
 */
package com.galdatro.base.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "calculator_attributes")
public class CalculatorAttributes {
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Held as a String, so matching it against a Calculator's int id needs a conversion on one
     * side.
     */
    private String calculator_id;

    private String variable_name;

    private String gender;

    private String age_range;

    private String media_url;

    private String variable_value;

    @SerializedName("updated_at")
    private String updatedAt;

    private boolean isChecked;

    @SerializedName("created_at")
    private String createdAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCalculator_id() {
        return calculator_id;
    }

    public void setCalculator_id(String calculator_id) {
        this.calculator_id = calculator_id;
    }

    public String getVariable_name() {
        return variable_name;
    }

    public void setVariable_name(String variable_name) {
        this.variable_name = variable_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge_range() {
        return age_range;
    }

    public void setAge_range(String age_range) {
        this.age_range = age_range;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getVariable_value() {
        return variable_value;
    }

    public void setVariable_value(String variable_value) {
        this.variable_value = variable_value;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
