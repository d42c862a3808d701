package com.example.vansale.models;

/**
 * A filter choice: key is the value used in queries, value the text shown.
 */
public class KeyValueObject {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
