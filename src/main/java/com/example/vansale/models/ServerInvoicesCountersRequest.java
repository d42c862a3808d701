package com.example.vansale.models;

import java.io.Serializable;

/**
 * Body of van-sale/counters; no field is set by the app.
 */
public class ServerInvoicesCountersRequest implements Serializable {
}
