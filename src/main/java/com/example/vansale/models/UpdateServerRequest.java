/*
 * Declares no fields, so Gson writes an instance as an empty JSON object.
 */
package com.example.vansale.models;

import java.io.Serializable;

public class UpdateServerRequest implements Serializable {

}
