/*
 * Stores one row of the calculator_reference table: a reference record selected by data source,
 * data type, gender, age type and age, carrying a series of value columns. Every value, including
 * age, is kept as a String exactly as received, so callers must parse before comparing or
 * computing. Room maps each private field through its getter and setter, and Gson fills them by
 * field name except for the two timestamps.
 */
package com.galdatro.base.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "calculator_reference")
public class CalculatorRefrence {
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Together with data_type, gender, age_type and age, these fields select the row a lookup
     * needs. No index or uniqueness is declared over them, so Room allows the same combination in
     * more than one row.
     */
    private String data_source;

    private String data_type;

    private String gender;

    private String age_type;

    /**
     * A String stored as text, so SQL ordering on it compares characters: "10" sorts before "9"
     * unless a query casts it.
     */
    private String age;

    /**
     * Kept as text like the columns after it. Turning it into a number, for example with
     * Double.parseDouble, throws on a null or non-numeric value.
     */
    private String p3;

    private String p10;

    private String p25;

    private String p50;

    private String p75;

    private String p90;

    private String p97;

    private String l;

    private String m;

    private String s;

    private String sd;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("created_at")
    private String createdAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getData_source() {
        return data_source;
    }

    public void setData_source(String data_source) {
        this.data_source = data_source;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge_type() {
        return age_type;
    }

    public void setAge_type(String age_type) {
        this.age_type = age_type;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getP3() {
        return p3;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    public String getP10() {
        return p10;
    }

    public void setP10(String p10) {
        this.p10 = p10;
    }

    public String getP25() {
        return p25;
    }

    public void setP25(String p25) {
        this.p25 = p25;
    }

    public String getP50() {
        return p50;
    }

    public void setP50(String p50) {
        this.p50 = p50;
    }

    public String getP75() {
        return p75;
    }

    public void setP75(String p75) {
        this.p75 = p75;
    }

    public String getP90() {
        return p90;
    }

    public void setP90(String p90) {
        this.p90 = p90;
    }

    public String getP97() {
        return p97;
    }

    public void setP97(String p97) {
        this.p97 = p97;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getSd() {
        return sd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
