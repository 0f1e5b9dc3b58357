/*
 * Lets Room store a List<QuestionOption> column as a JSON string, using Gson in both directions. A
 * null list maps to a null string and a null string back to a null list.
 */
package com.galdatro.base.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdatro.base.db.entity.QuestionOption;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class DataConverter implements Serializable {

    @TypeConverter
    public String fromOptionValuesList(List<QuestionOption> optionValuesList) {
        if (optionValuesList == null) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<QuestionOption> type that
        // erasure would drop, so serialization sees the element type.
        Type type = new TypeToken<List<QuestionOption>>() {
        }.getType();
        return gson.toJson(optionValuesList, type);
    }

    @TypeConverter
    public List<QuestionOption> toOptionValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<QuestionOption>>() {
        }.getType();
        // With the captured type, Gson builds QuestionOption elements rather than generic maps.
        return gson.fromJson(optionValuesString, type);
    }
}
