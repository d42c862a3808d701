/*
 * Gson maps a customers reply onto this object. The "package" object becomes a CustomersPackage,
 * whose "data" array becomes the customer list, and its paging fields come from BasePagination.
 */
package com.example.vansale.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of customers under "package", with the list under "data".
 */
public class CustomersResponse extends BaseServiceResponse {

    @SerializedName("package")
    private CustomersPackage customers;

    /**
     * Returns null when the reply has no "package" key, because Gson leaves unmatched fields at
     * their defaults.
     */
    public CustomersPackage getCustomers() {
        return customers;
    }

    public static class CustomersPackage extends BasePagination implements Serializable {

        @SerializedName("data")
        private ArrayList<Customer> customersList;

        public ArrayList<Customer> getCustomersList() {
            return customersList;
        }
    }
}
