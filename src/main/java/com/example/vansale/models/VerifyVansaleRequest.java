package com.example.vansale.models;

import java.io.Serializable;

/**
 * Body of verify/user-status; no field is set by the app.
 */
public class VerifyVansaleRequest implements Serializable {
}
