package com.example.vansale.utils;

import static org.junit.Assert.assertEquals;

import com.example.vansale.models.Customer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void customersAreStoredReadBackAndCleared() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        Customer customer = new Customer();
        customer.setId(7);
        customer.setCode("C007");
        customer.setUsername("C007");
        customer.setShopName("Corner shop");
        customer.setIsActive(1);
        customer.setGeoAddress("31.95,35.93");
        ArrayList<Customer> customers = new ArrayList<>();
        customers.add(customer);
        db.insertCustomers(customers);

        Customer stored = db.getCustomerByCode("c007");
        assertEquals(7, stored.getId());
        assertEquals("Corner shop", stored.getShopName());
        assertEquals("31.95,35.93", stored.getGeoAddress());

        db.clearCustomers();
        assertEquals(-1, db.getCustomerByCode("C007").getId());
    }
}
