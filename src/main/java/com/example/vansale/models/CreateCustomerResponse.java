package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of van-sale/customer/create; the new customer arrives under "package".
 */
public class CreateCustomerResponse extends BaseServiceResponse {

    @SerializedName("package")
    private Customer customer;

    public Customer getCustomer() {
        return customer;
    }
}
