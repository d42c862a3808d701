/*
 * Tests DatabaseManager against a database that TestSupport.freshDatabase resets before each test.
 * The tests cover customers that are stored, found by code and cleared; a sale invoice that keeps
 * its items, dates and synced flag; return invoice dates that come back in their own fields; and
 * the invoice list's paging, date filters, reference search and clearing. invoice() builds a C001
 * invoice with two items of quantity 2 and the given reference and dates.
 */
package com.example.vansale.utils;

import static org.junit.Assert.assertEquals;

import com.example.vansale.TestSupport;
import com.example.vansale.models.Customer;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.UserPackage;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private DatabaseManager db;
    /**
     * Gson builds a UserPackage holding only the username va1, which the list queries below
     * receive.
     */
    private final UserPackage user = new Gson().fromJson("{\"username\":\"va1\"}", UserPackage.class);

    @Before
    public void setUp() {
        // The reset comes before getInstance, so every test gets a manager over an empty database.
        TestSupport.freshDatabase();
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void customersAreStoredReadBackAndCleared() {
        Customer customer = new Customer();
        customer.setId(7);
        customer.setCode("C007");
        customer.setUsername("C007");
        customer.setShopName("Corner shop");
        customer.setIsActive(1);
        customer.setGeoAddress("31.95,35.93");
        db.insertCustomers(new ArrayList<>(Collections.singletonList(customer)));

        // The lookup uses lower case "c007" and still finds "C007", so the match on code ignores
        // case.
        Customer stored = db.getCustomerByCode("c007");
        assertEquals(7, stored.getId());
        assertEquals("Corner shop", stored.getShopName());
        assertEquals("31.95,35.93", stored.getGeoAddress());

        db.clearCustomers();
        // A missing customer comes back as an object with id -1 rather than null.
        assertEquals(-1, db.getCustomerByCode("C007").getId());
    }

    @Test
    public void saleInvoiceKeepsItsItemsAndDates() {
        Invoice invoice = invoice("INVva1000001", "2026-12-10T10:00:00", "2026-12-11T09:30:00+03:00");
        db.insertInvoices(new ArrayList<>(Collections.singletonList(invoice)), 1);

        Invoice stored = db.getInvoice("INVva1000001", "C001");
        assertEquals("2026-12-10T10:00:00", stored.getCreatedAt());
        // The post date is stored with an offset and comes back with the offset dropped and the
        // clock time unchanged, not converted.
        assertEquals("2026-12-11T09:30:00", stored.getPostDate());
        assertEquals(2, stored.getInvoiceItemsList().size());
        assertEquals("Water", stored.getInvoiceItemsList().get(1).getItemName());
        // The synced flag passed to insertInvoices, 1 here, is read back unchanged.
        assertEquals(1, stored.getSynced());
    }

    @Test
    public void returnInvoiceDatesAreNotCrossed() {
        ReturnInvoice returnInvoice = new ReturnInvoice();
        returnInvoice.setInvoiceReference("RINVva1000001");
        returnInvoice.setSaleInvoiceReference("INVva1000001");
        returnInvoice.setVendorCode("C001");
        returnInvoice.setCreatedAt("2026-12-12T08:00:00");
        returnInvoice.setPostDate("2026-12-13T08:00:00");
        returnInvoice.setInvoiceItems(new ArrayList<>());
        db.insertReturnInvoices(new ArrayList<>(Collections.singletonList(returnInvoice)), 0);

        ReturnInvoice stored = db.getReturnInvoicesList("", "", "", 0, user).get(0);
        // The created and post dates differ by a day, so a swap between the two fields would show
        // here.
        assertEquals("2026-12-12T08:00:00", stored.getCreatedAt());
        assertEquals("2026-12-13T08:00:00", stored.getPostDate());
    }

    @Test
    public void invoicesListPagesFiltersAndClears() {
        ArrayList<Invoice> invoices = new ArrayList<>();
        for (int i = 1; i <= 31; i++)
            invoices.add(invoice(String.format("INVva1%06d", i), "2026-12-10T10:00:00", null));
        invoices.add(invoice("INVva1000099", "2026-11-01T10:00:00", null));
        db.insertInvoices(invoices, 1);

        // The 31 invoices after the from date fill page 0 with 30 rows and page 1 with 1, so a
        // page holds 30; the earlier INVva1000099 is filtered out.
        assertEquals(30, db.getInvoicesList("", "2026-12-01", "", 0, user).size());
        assertEquals(1, db.getInvoicesList("", "2026-12-01", "", 1, user).size());
        // With only the to date set, the one invoice created before it is the only match.
        assertEquals("INVva1000099", db.getInvoicesList("", "", "2026-11-30", 0, user).get(0).getInvoiceReference());
        // "i5" is the short form of the salesman's fifth invoice number.
        assertEquals("INVva1000005", db.getInvoicesList("i000005", "", "", 0, user).get(0).getInvoiceReference());

        db.clearInvoiceslist();
        // An empty search, no dates and page 0 match every invoice, so 0 rows means the table was
        // emptied.
        assertEquals(0, db.getInvoicesList("", "", "", 0, user).size());
    }

    private Invoice invoice(String reference, String createdAt, String postDate) {
        Invoice invoice = new Invoice();
        invoice.setInvoiceReference(reference);
        invoice.setVendorcode("C001");
        invoice.setCreatedAt(createdAt);
        // The list test passes null here, so invoices without a post date must insert and list
        // too.
        invoice.setPostDate(postDate);
        ArrayList<InvoiceItem> items = new ArrayList<>();
        for (String name : new String[]{"Juice", "Water"}) {
            InvoiceItem item = new InvoiceItem();
            item.setItemName(name);
            item.setQuantity(2);
            items.add(item);
        }
        invoice.setInvoiceItemsList(items);
        return invoice;
    }
}
