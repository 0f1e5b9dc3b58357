/*
 * A Room entity stored in table user_data that Gson also fills from the backend's JSON, so one
 * class serves as both the stored row and the parsed user record. Each annotated field gives the
 * same name to @ColumnInfo (the SQLite column) and @SerializedName (the JSON key), and unannotated
 * fields use their Java name for both. Every value except id is kept as a string exactly as
 * received, including ids, flags and timestamps. Room reads and writes the private fields through
 * the public getter and setter pairs.
 */
package com.galdatro.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "user_data")
public class UserLoginData {
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * The column name and the JSON key are written the same on purpose. Renaming only one of them
     * would split the stored schema from the parsed reply.
     */
    @ColumnInfo(name = "role_id")
    @SerializedName("role_id")
    private String roleId;

    @ColumnInfo(name = "user_type_id")
    @SerializedName("user_type_id")
    private String userTypeId;

    @ColumnInfo(name = "full_name")
    @SerializedName("full_name")
    private String fullName;

    @ColumnInfo(name = "radio_list_item")
    @SerializedName("radio_list_item")
    private String radioListItem;

    /**
     * Unannotated fields such as email, status, institution, address and city take their Java name
     * as both column and JSON key, so renaming the field renames both.
     */
    private String email;

    @ColumnInfo(name = "contact_no")
    @SerializedName("contact_no")
    private String contactNo;

    private String status;

    private String institution;

    private String address;

    private String city;

    @ColumnInfo(name = "country_id")
    @SerializedName("country_id")
    private String countryId;

    /**
     * Stored as a string rather than a boolean, in whatever form the backend sends it.
     */
    @ColumnInfo(name = "terms_conditions")
    @SerializedName("terms_conditions")
    private String termsConditions;

    private String notification;

    /**
     * Both timestamps stay raw strings, and nothing in this class parses or compares them.
     */
    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    private String createdAt;

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * The token is stored as an ordinary column under the key token, in both the table and the
     * JSON.
     */
    private String token;

    /**
     * Room's generated code needs a matching public getter and setter for each private field;
     * dropping either one breaks the generated code at build time.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        this.userTypeId = userTypeId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getRadioListItem() {
        return radioListItem;
    }

    public void setRadioListItem(String radioListItem) {
        this.radioListItem = radioListItem;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public void setTermsConditions(String termsConditions) {
        this.termsConditions = termsConditions;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
