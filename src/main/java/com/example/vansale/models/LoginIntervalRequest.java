package com.example.vansale.models;

import java.io.Serializable;

/**
 * Body of login/intervals; no field is set by the app.
 */
public class LoginIntervalRequest implements Serializable {
}
