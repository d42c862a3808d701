package com.example.vansale.models;

/**
 * Reply of verify/user-status; only the common envelope is defined.
 */
public class VerifyVansaleResponse extends BaseServiceResponse {
}
