/*
 * Holds one calculator as a Room row in the calculator table and as a Gson object, with its input
 * and output rules kept as raw JSON strings. inputRules and outputRules parse those strings anew
 * on every call, so callers that need the rules repeatedly should keep the result. equals is
 * overridden so the search can test a typed query against the title. block is filled only in
 * memory for that search.
 */
package com.galdatro.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.galdatro.base.server.entity.MInputRule;
import com.galdatro.base.server.entity.MOutputRules;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "calculator")
public class Calculator implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String title;

    private String slug;

    /**
     * A JSON array of input rules, read by inputRules; the column and the server key share the
     * name input_json.
     */
    @ColumnInfo(name = "input_json")
    @SerializedName("input_json")
    private String inputJson;

    /**
     * A JSON object read by outputRules into MOutputRules; the column and the server key share the
     * name output_json.
     */
    @ColumnInfo(name = "output_json")
    @SerializedName("output_json")
    private String outputJson;

    @ColumnInfo(name = "is_free")
    @SerializedName("is_free")
    private String isFree;

    private String status;

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    private String updatedAt;

    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    private String createdAt;

    private String type;

    /**
     * The block this item is listed under in the app-level search; not stored.
     */
    @Ignore
    public transient Block block;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getInputJson() {
        return inputJson;
    }

    public void setInputJson(String inputJson) {
        this.inputJson = inputJson;
    }

    public String getOutputJson() {
        return outputJson;
    }

    public void setOutputJson(String outputJson) {
        this.outputJson = outputJson;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The output JSON as rules: the output rows and the calculation method.
     */
    public MOutputRules outputRules() {
        // A new Gson parses on each call. A null outputJson yields null rather than an object, and
        // text that is not valid JSON makes Gson throw, so callers must handle both cases.
        return new Gson().fromJson(outputJson, MOutputRules.class);
    }

    /**
     * The input JSON array as rules; empty when there is none.
     */
    public List<MInputRule> inputRules() {
        // Gson returns null for null input or a literal JSON null, and the next line turns that
        // into an empty mutable list; an input of "[]" gives an empty list straight from Gson.
        List<MInputRule> rules = new Gson().fromJson(inputJson, new TypeToken<List<MInputRule>>() {
        }.getType());
        return rules != null ? rules : new ArrayList<>();
    }

    /**
     * The app-level search compares each item with the typed query through equals, so a String
     * matches when the title contains it, ignoring case.
     */
    @Override
    public boolean equals(Object obj) {
        // Example: title "Body Mass Index" and query "MASS" both lowercase, and "body mass index"
        // contains "mass", so the result is true. A null title never matches.
        if (obj instanceof String) {
            return title != null && title.toLowerCase().contains(((String) obj).toLowerCase());
        }
        // Any other argument falls back to Object.equals, so two Calculator instances are equal
        // only when they are the same object.
        return super.equals(obj);
    }
}
