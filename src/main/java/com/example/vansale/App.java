/*
 * Sets up process-wide services when the app starts and offers static helpers that the rest of the
 * app calls. onCreate initialises Hawk, Firebase and the private SharedPreferences. Every helper
 * that reads Hawk, such as the invoice numbering and printing code, therefore depends on onCreate
 * having run first. The helpers cover fragment navigation inside the R.id.home container,
 * conversion between several date-string formats, permission requests, and invoice numbers built
 * from the stored user and the last number. Receipt printing builds fixed-width text rows with
 * strPad and _fill_string and hands the finished text to Printer.printText.
 */
package com.example.vansale;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.vansale.fragments.AddSalesInvoiceFragment;
import com.example.vansale.models.Customer;
import com.example.vansale.models.Invoice;
import com.example.vansale.models.InvoiceItem;
import com.example.vansale.models.ReturnInvoice;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DatabaseManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class App extends Application {

    /**
     * Assigned only in onCreate, so getMySharedPreff returns null if called before the Application
     * is created.
     */
    private static SharedPreferences mySharedPreff;
    /**
     * Request code passed with the location permission request; activities compare against it in
     * onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Request code for the storage permission request made by isStoragePermissionGranted.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    /**
     * Long.parseLong throws NumberFormatException on any non-numeric text, so callers must pass
     * digits only. An all-zero input such as "0000" parses to 0 and is rejected before the length
     * check.
     */
    public static boolean checkPhoneNumber(String phone){
        if (Long.parseLong(phone) == 0)
            return false;
        // Allowed lengths are 9 to 15 characters inclusive. For example, an 11-digit number
        // passes, while an 8-digit one fails.
        int minNumberOfPhone = 9;
        int maxNumberOfPhone = 15;

         if (phone.length() < minNumberOfPhone || phone.length() > maxNumberOfPhone)
             return false;

        return  true;
    }

    public static boolean isInteger(String quantity){
        // The whole string must match: digits, any single character, then "0". So "12.0" passes,
        // while "12", "12.00" and "12.5" fail.
        return Pattern.matches("\\d+.0", quantity);
    }

    public static boolean isAcceptedFraction(String string){
        // Accepts whole-string forms ending in .25, .5 or .50 after the digits, e.g. "2.25", "3.5"
        // and "3.50". "3.75" and "3" do not match.
        return Pattern.matches("\\d+.25", string) || Pattern.matches("\\d+.5", string) || Pattern.matches("\\d+.50", string);
    }

    public static SharedPreferences getMySharedPreff() {
        return mySharedPreff;
    }

    public static boolean doesAcceptFractions(){
        // The flag is stored as an int; a missing key reads as 0, so fractions are off until 1 is
        // stored under "accept_fractions".
        return Hawk.get("accept_fractions", 0) == 1;
    }

    /**
     * Reverses a dot-separated day.month.year string into year-month-day with dashes, e.g.
     * "dd.MM.yyyy" becomes "yyyy-MM-dd".
     */
    public static String getDBDate(String date){
        String dbString = "";
        try{
            String[] strings = date.split("\\.");
            // An input with fewer than three dot-separated parts throws inside the try; the
            // exception is swallowed and the method returns the empty initial value.
            dbString = strings[2] + "-" + strings[1] + "-" + strings[0];
        }catch (Exception exception){

        }
        return dbString;
    }

    public static Date parsePointDate(String date) throws Exception{
        // A new formatter is made per call because SimpleDateFormat instances are not thread-safe.
        // Text that doesn't start with yyyy-MM-dd throws ParseException to the caller.
        SimpleDateFormat pointsDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return pointsDateFormatter.parse(date);
    }

    public static void openPdfFile(Context context, String path){
        // Files are expected under the app-specific external files directory, in a Downloads
        // subfolder, with path as the file name.
        String stringFile = context.getExternalFilesDir(null).getAbsolutePath() + "/Downloads/" + path;
        File file = new File(stringFile);
        // The authority must match a FileProvider declared in the manifest as the package name
        // plus ".provider"; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(uri, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The cast requires context to be an Activity. If no app can view PDFs, the
        // ActivityNotFoundException is only logged and nothing opens.
        try{
            ((Activity) context).startActivityForResult(pdfIntent, 100);
        }catch (ActivityNotFoundException exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void onCreate(){
        super.onCreate();
        // Hawk must be initialised before any Hawk.get or Hawk.put in this class or elsewhere, so
        // this stays first after super.onCreate.
        Hawk.init(this).build();
        // A new process has no pending reopen of closed offers, so they show again.
        Hawk.put("SHOW_OFFERS_SECTION", true);
        // A VmPolicy built with no detect or penalty options is installed, so no VM-level
        // StrictMode checks are active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        FirebaseApp.initializeApp(this);
        // Subscribes every install to the "all" messaging topic on each launch; repeated
        // subscription to the same topic has no extra effect.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        try {
            // The versionName is attached to crash reports as a custom key; the
            // NameNotFoundException branch only logs.
            String app_ver = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            FirebaseCrashlytics.getInstance().setCustomKey("App_Version", app_ver);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mySharedPreff = getSharedPreferences("PREFF_NAME", Context.MODE_PRIVATE);
    }

    public static void removeFragment(AppCompatActivity activity){
        FragmentManager fm = activity.getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, returning
        // the activity to its base state.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public static void openFragment(Fragment fragment, String TAG ,AppCompatActivity activity){
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The tag is saved before the duplicate check, so CURRENT_FRAGMENT_TAG is updated even
        // when the method returns early.
        Hawk.put("CURRENT_FRAGMENT_TAG", TAG);
        Fragment currentFragment = getCurrentFragment(activity);
        // If the fragment already in R.id.home has the same tag, no transaction runs, so tapping
        // the same destination twice doesn't stack duplicates.
        if(currentFragment != null)
            if(currentFragment.getTag() != null)
                if(currentFragment.getTag().equals(TAG))
                    return;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home, fragment, TAG);
        // Each opened fragment is added to the back stack, so back navigation or
        // goBackFromFragment returns to the previous one.
        fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss lets the call succeed after onSaveInstanceState, at the cost
        // that this change can be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private static Fragment getCurrentFragment(AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        return fragmentManager.findFragmentById(R.id.home);
    }

    public static boolean isValidEmail(CharSequence target) {
        // Empty or null input returns false before the pattern runs; otherwise the whole text must
        // match Android's EMAIL_ADDRESS pattern.
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    public static String getDate(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, as in Calendar and DatePicker, so (y, 0, 5) yields "y-01-05".
        return year + "-" + String.format(Locale.US, "%02d" ,(monthOfYear + 1)) + "-" + String.format(Locale.US, "%02d" ,dayOfMonth);
    }

    public static String getEnglishDate(int year, int monthOfYear, int dayOfMonth) {
        // Same inputs as getDate, but in day.month.year order with dots, the form getDBDate
        // converts back.
        return String.format(Locale.US, "%02d" ,dayOfMonth) + "." + String.format(Locale.US, "%02d" ,(monthOfYear + 1)) + "." + year;
    }

    public static String getDate(){
        Date dateStart = new Date();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(dateStart);
        // Today in the device's default time zone as yyyy-MM-dd, with month and day zero-padded.
        return startCalendar.get(Calendar.YEAR) + "-" + String.format(Locale.US, "%02d" ,(startCalendar.get(Calendar.MONTH) + 1)) + "-" + String.format(Locale.US, "%02d" ,startCalendar.get(Calendar.DAY_OF_MONTH));
    }


    public static long getHoursBetweenTwoDates(String dateStarted){
        // 48 is returned when the start string can't be parsed.
        long result = 48;
        Date currentDate = new Date();
        try
        {
            Date date1 = parseDateTimeToMinute(dateStarted);
            long timeDiff = currentDate.getTime() - date1.getTime();
            // Integer division truncates toward zero, so 90 minutes gives 1 hour and a start time
            // in the future gives a negative value.
            result = timeDiff / 1000L / 60L / 60L;
        }
        catch (ParseException localParseException)
        {
        }
        return result;
    }

    public static Date parseDateTimeToMinute(String value) throws ParseException {
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        // Dropping "Z" and keeping only the text before the second colon cuts
        // "yyyy-MM-ddTHH:mm:ss" down to minute precision.
        String[] arrayOfString = value.replace("Z", "").split(":");
        String finalDate = arrayOfString[0] + ":" + arrayOfString[1];
        // With the Z removed and no zone set on the formatter, the time is read in the device's
        // default time zone.
        Date date = localSimpleDateFormat.parse(finalDate);
        return date;
    }

    public static boolean checkLocationPermission(Activity activity) {
        // Both branches make the same request with MY_PERMISSIONS_REQUEST_LOCATION. A false
        // return means the request is pending, not denied; the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                //Asking user if explanation is needed
               ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);

            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    public static String getCurrentDateTime() {
        // The Z pattern letter writes the local offset without a colon, e.g. +0300, after the
        // seconds.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        Date curDate = new Date();
        return formater.format(curDate);
    }

    public static String getParsedSamganDatatTime(String strDate){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        Date localDate = null;
        // Null, empty or whitespace-only input returns "-" without parsing.
        if((strDate == null) || (strDate.trim().isEmpty()))
            return "-";
        String result;
        try{
            // The regex cuts any fraction longer than three digits to exactly three. For example,
            // ".1234567" becomes ".123", which is the form SSS expects as milliseconds. XXX then
            // requires an ISO offset such as Z or +03:00.
            localDate = formatter.parse(strDate.replaceFirst("(\\.\\d{3})\\d+", "$1"));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(localDate);
            // The parsed instant is shown in the device's default time zone, so an offset in the
            // input shifts the printed hour.
            result = calendar.get(Calendar.YEAR) + "-" + String.format(Locale.US, "%02d" ,(calendar.get(Calendar.MONTH) + 1)) + "-" + String.format(Locale.US, "%02d" ,calendar.get(Calendar.DAY_OF_MONTH));
            result = result.concat(" ").concat(String.format(Locale.US, "%02d" ,calendar.get(Calendar.HOUR_OF_DAY))).concat(":").concat(String.format(Locale.US, "%02d" ,calendar.get(Calendar.MINUTE)));
        }catch (ParseException exception){
            // When the strict parse fails, the date part and HH:mm are copied from the raw text
            // with no time-zone conversion. Input without a "T" or a colon then throws
            // ArrayIndexOutOfBoundsException.
            String[] arrayDate = strDate.split("T");
            String[] timeArray = arrayDate[1].split(":");
            result = arrayDate[0] + " " + timeArray[0] + ":" + timeArray[1];
        }
        return result;
    }

    public static Date getParsedSamganDate(String strDate){
        // Unlike getParsedSamganDatatTime, there is no offset in the pattern, so the text is read
        // as local time; trailing offset text after the milliseconds is ignored by parse.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        Date localDate = null;
        try{
            localDate = formatter.parse(strDate.replaceFirst("(\\.\\d{3})\\d+", "$1"));
        }catch (ParseException exception){
            exception.printStackTrace();
        }
        // Returns null when parsing fails, so callers must check the result.
        return localDate;
    }

    public static String getCustomerInvoiceNumber(Context context, String customerCode){
        // A number cached in Hawk takes priority; the database is asked for this customer's last
        // invoice only when no cached value exists. customerCode is used only in that lookup.
        String previousInvoice = Hawk.get("LAST_INVOICE_NUMBER", null);
        if(previousInvoice == null)
            previousInvoice = DatabaseManager.getInstance(context).getCustomerLastInvoice(customerCode);
        // "USER" must already be stored in Hawk, because its username is used as the middle of
        // every number.
        UserPackage user = Hawk.get("USER");
        String nextInvoiceNumber = "";
        String defaultCode = "000000";
        int subStringLength = defaultCode.length();
        if(previousInvoice.isEmpty()){
            //first invoice for this customer
            nextInvoiceNumber = "INV" + user.getUsername() + String.format(Locale.US,"%06d", 1);
        }else{
            //customer already has invoices use the last invoice number as start
            String invoicePostFix = previousInvoice.substring(previousInvoice.length() - subStringLength);
            // Long.parseLong throws if those six characters aren't all digits.
            long invoicePostFixInt = Long.parseLong(invoicePostFix);
            invoicePostFixInt++;
            nextInvoiceNumber = "INV" + user.getUsername() + String.format(Locale.US,"%06d", invoicePostFixInt);
        }
        return nextInvoiceNumber;
    }

    public static String getCustomerReturnedInvoiceNumber(Context context, String customerCode){
        String returnCode = "RINV";
        // Same scheme as getCustomerInvoiceNumber, with its own Hawk key, database lookup and
        // "RINV" prefix. The sale and return counters therefore advance independently.
        String previousReturnedInvoice = Hawk.get("LAST_RETURN_INVOICE_NUMBER", null);
        if(previousReturnedInvoice == null)
            previousReturnedInvoice = DatabaseManager.getInstance(context).getCustomerLastReturnInvoice(customerCode);
        UserPackage userPackage = Hawk.get("USER");
        String nextInvoiceNumber = "";
        String defaultCode = "000000";
        int subStringLength = defaultCode.length();
        if (previousReturnedInvoice.isEmpty()){
            nextInvoiceNumber = returnCode + userPackage.getUsername() + String.format(Locale.US,"%06d", 1);
        }else{
            // For example, a previous "RINVabc000009" becomes "RINVabc000010".
            String invoicePostFix = previousReturnedInvoice.substring(previousReturnedInvoice.length() - subStringLength);
            Long lastInvoice = Long.parseLong(invoicePostFix);
            lastInvoice++;
            nextInvoiceNumber = returnCode + userPackage.getUsername() + String.format(Locale.US, "%06d", lastInvoice);
        }
        return nextInvoiceNumber;
    }

    public static String getUniqueId(){
        Date currentTime = new Date();
        // Milliseconds since the epoch as decimal text; two calls within the same millisecond
        // return the same id.
        return currentTime.getTime() +"";
    }

    public static double getDistanceBetweenTwoPointsInMeters(double lat1, double lng1, double lat2, double lng2){
        Location startPoint=new Location("");
        startPoint.setLatitude(lat1);
        startPoint.setLongitude(lng1);
        Location endPoint=new Location("");
        endPoint.setLatitude(lat2);
        endPoint.setLongitude(lng2);
        // Location.distanceTo returns a float in meters along the WGS84 ellipsoid; it is widened
        // to double here.
        double distance=startPoint.distanceTo(endPoint);
        return  distance;
    }

    public static Bitmap viewToBitmap(View view, int width, int height){
        // ARGB_8888 uses four bytes per pixel. view.draw paints at the view's current layout size,
        // so the view must already be measured and laid out, and anything outside width by height
        // is clipped.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static void goBackFromFragment(AppCompatActivity activity){
        // Pops one back-stack entry synchronously, so the previous fragment is back in place when
        // this returns.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }


    public static void printInvoice(Activity activity, Invoice selectedInvoice, int invoiceNumber){
        // Requires "USER" in Hawk and a database customer matching the invoice's vendor code; the
        // receipt dereferences both without checks.
        UserPackage currentUser = Hawk.get("USER");//user data
        Customer customer = DatabaseManager.getInstance(activity).getCustomerByCode(selectedInvoice.getVendorcode());//customer data

        String sellerName = currentUser.getName();
        String sellerPhone = currentUser.getPhone();
        String sellerCode = currentUser.getUsername();

        String buyerName = customer.getShopName();
        String buyerPhone = customer.getPhone();
        String buyerCode = selectedInvoice.getVendorcode();



        // getPrintDate turns the post date into "dd-MM-yyyy h:mmAM/PM", or "-" if it can't be
        // parsed.
        String date_time = App.getPrintDate(selectedInvoice.getPostDate());
        String invoicereference = selectedInvoice.getInvoiceReference();

        String itemName, price, points;

        // Rows are built from a 40-wide left column and a 28-wide right column, 68 characters in
        // all, matching the underscore rules.
        String body = "____________________________________________________________________ \n\n"
                + App.strPad("Date Time", 40," ", "STR_PAD_RIGHT")
                + App.strPad("Invoice Reference",28," ", "STR_PAD_RIGHT")
                + "\n"
                + App.strPad(date_time,40," ", "STR_PAD_RIGHT")
                + App.strPad(invoicereference,28," ", "STR_PAD_RIGHT")
                + "\n\n"

                //seller and buyer data
                + App.strPad("Seller Data", 40, " ", "STR_PAD_RIGHT")
                + App.strPad("Buyer Data", 28, " ", "STR_PAD_RIGHT")
                + "\n"
                + App.strPad("Name: " + sellerName, 40, " ", "STR_PAD_RIGHT")
                + App.strPad("Name: " + buyerName, 28, " ", "STR_PAD_RIGHT")
                + "\n"
                + App.strPad("Phone: " + sellerPhone, 40, " ", "STR_PAD_RIGHT")
                + App.strPad("Phone: " + buyerPhone, 28, " ", "STR_PAD_RIGHT")
                + "\n"
                + App.strPad("Code: " + sellerCode, 40, " ", "STR_PAD_RIGHT")
                + App.strPad("Code: " + buyerCode, 28, " ", "STR_PAD_RIGHT")
                + "\n";


        body += "____________________________________________________________________ \n\n";
        //end of seller and buyer data

        //table header
        body += "                           Invoice Details                           \n\n"
                + App.strPad("#", 3, " ", "STR_PAD_RIGHT")
                + App.strPad("Item Name", 30, " ", "STR_PAD_RIGHT")
                + App.strPad("QT", 9, " ", "STR_PAD_RIGHT")
                + App.strPad(" ", 3, " ", "STR_PAD_RIGHT")
                + App.strPad("UOM", 9, " ", "STR_PAD_RIGHT")
                + App.strPad("Price(IQD)", 10, " ", "STR_PAD_RIGHT")
                + App.strPad("Point", 5, " ", "STR_PAD_RIGHT") + "\n";

        // The invoice's items are first expanded into printable lines, splitting offer items into
        // a free line and a paid line, and totals are then taken over those lines.
        ArrayList<InvoiceItem> items = selectedInvoice.getInvoiceItemsList();
        int pointsCount = 0;
        double totalAmount = 0.0;
        double totalQuantity = 0.0;

        ArrayList<InvoiceItem> invoiceItems = new ArrayList<>();
        for(int i = 0; i < items.size(); i++){
            InvoiceItem obj = items.get(i);

            if(obj.getQuantityOfferApplied() >= 1){
                // When the whole quantity is covered by the offer, one free line is added only if
                // the stored price text is exactly "0.0" and the offer count is positive;
                // otherwise no line is added for this item.
                if(obj.getOfferItmesCount() == obj.getQuantity()){

                    if(obj.getQuantity() - obj.getOfferItmesCount() == 0 && obj.getProductPrice().equals("0.0")){
                        InvoiceItem item = new InvoiceItem();
                        item.setItemId(obj.getItemId());
                        item.setItemCode(obj.getItemCode());
                        item.setItemName(obj.getItemName());
                        item.setProductPrice("0.0");
                        item.setQuantity(obj.getOfferItmesCount());
                        item.setPoints(obj.getPoints());
                        item.setSellerPoints(obj.getSellerPoints());
                        item.setBuyerPoints(obj.getBuyerPoints());
                        item.setQuantityOfferApplied(1);
                        item.setUnitOfMeasurement(obj.getUnitOfMeasurement());
                        if(obj.getOfferItmesCount() > 0)
                            invoiceItems.add(item);
                    }
                }else{
                    //first add the items with the offer
                    InvoiceItem item = new InvoiceItem();
                    item.setItemId(obj.getItemId());
                    item.setItemCode(obj.getItemCode());
                    item.setItemName(obj.getItemName());
                    item.setProductPrice("0.0");
                    item.setQuantity(obj.getOfferItmesCount());
                    item.setPoints(obj.getPoints());
                    item.setSellerPoints(obj.getSellerPoints());
                    item.setBuyerPoints(obj.getBuyerPoints());
                    item.setQuantityOfferApplied(1);
                    item.setUnitOfMeasurement(obj.getUnitOfMeasurement());
                    if(obj.getOfferItmesCount() > 0)
                        invoiceItems.add(item);

                    //then add the items out of the offer
                    InvoiceItem item1 = new InvoiceItem();
                    item1.setItemId(obj.getItemId());
                    item1.setItemCode(obj.getItemCode());
                    item1.setItemName(obj.getItemName());
                    item1.setProductPrice(obj.getProductPrice());
                    // The paid line keeps the original price for the quantity outside the offer.
                    item1.setQuantity(obj.getQuantity() - obj.getOfferItmesCount());
                    item1.setPoints(obj.getPoints());
                    item1.setSellerPoints(obj.getSellerPoints());
                    item1.setBuyerPoints(obj.getBuyerPoints());
                    item1.setQuantityOfferApplied(0);
                    item1.setUnitOfMeasurement(obj.getUnitOfMeasurement());
                    invoiceItems.add(item1);
                }
            }else
                invoiceItems.add(obj);
        }

        for (int i = 0; i < invoiceItems.size(); i++) {

            InvoiceItem s = invoiceItems.get(i);
            totalQuantity += s.getQuantity();
            // The line price comes from parsing the price string, so a non-numeric price throws
            // NumberFormatException and stops the print.
            totalAmount += s.getQuantity() * Double.parseDouble(s.getProductPrice());
            // Every printed line adds its own buyer points, including both lines of a split item,
            // since each copies getBuyerPoints.
            pointsCount += s.getBuyerPoints();

            itemName = s.getItemName();
            // strPad never shortens text, so names are cut here to limit how far a long name
            // pushes the remaining columns to the right.
            if(itemName.length() > 32)
                itemName = itemName.substring(0, 31);

            // NumberFormat with Locale.US adds grouping commas, so 12500 prints as "12,500".
            price = NumberFormat.getNumberInstance(Locale.US).format((s.getQuantity() * Double.parseDouble(s.getProductPrice())));
            points = "  " + s.getBuyerPoints();

            body += App.strPad((i + 1) + "", 3, " ", "STR_PAD_RIGHT")
                    + App.strPad(itemName, 30, " ", "STR_PAD_RIGHT")
                    + App.strPad(s.getQuantity() + "", 8, " ", "STR_PAD_RIGHT")
                    + App.strPad(" x", 3, " ", "STR_PAD_RIGHT")
                    + App.strPad(s.getUnitOfMeasurement(), 9, " ", "STR_PAD_RIGHT")
                    + App.strPad(price, 10, " ", "STR_PAD_RIGHT")
                    + App.strPad(points, 5, " ", "STR_PAD_RIGHT")
                    + "\n";
        }
        // The grand total uses the same US grouping as the per-line prices.
        price = NumberFormat.getNumberInstance(Locale.US).format(totalAmount) ;

        body += "____________________________________________________________________ \n"
                + App.strPad("Total " + totalQuantity, 35, " ", "STR_PAD_LEFT")
                + App.strPad(price, 22, " ", "STR_PAD_LEFT")
                + App.strPad("" + pointsCount, 8, " ", "STR_PAD_LEFT")
                + "\n\n"

                + "____________________________________________________________________ \n"
                + "Total Points: " + customer.getTotalPoints() + "\n\n\n";

        // The congratulation line appears only when this invoice earned buyer points;
        // customer.getTotalPoints is printed regardless.
        if(pointsCount > 0)
            body += "Congratulations " + customer.getFirstName() + ", you got " + pointsCount + " points on this invoice\n\n\n";

        body += "                           Powered By @ACME                         \n\n\n\n\n\n\n\n\n\n\n";

        // The assembled text and the header drawable are handed to Printer.printText; the trailing
        // blank lines in body end the receipt.
        Printer.printText(activity, body, 1, R.drawable.header);

    }


    public static void printReturnInvoice(Activity activity, ReturnInvoice selectedInvoice, int invoiceNumber){
        UserPackage currentUser = Hawk.get("USER");//user data
        // As in printInvoice, the user in Hawk and the customer looked up by vendor code must both
        // exist.
        Customer customer = DatabaseManager.getInstance(activity).getCustomerByCode(selectedInvoice.getVendorCode());//customer data

        String sellerName = currentUser.getName();
        String sellerPhone = currentUser.getPhone();
        String sellerCode = currentUser.getUsername();

        String buyerName = customer.getShopName();
        String buyerPhone = customer.getPhone();
        String buyerCode = selectedInvoice.getVendorCode();



        String date_time = App.getPrintDate(selectedInvoice.getPostDate());
        String invoicereference = selectedInvoice.getInvoiceReference();

        String itemName, price;

        // Besides the return reference, the header adds the original sale invoice reference on its
        // own line, padded on the left to push it toward the right column.
        String body = "____________________________________________________________________ \n\n"
                + App.strPad("Date Time", 40," ", "STR_PAD_RIGHT")
                + App.strPad("Return Reference",28," ", "STR_PAD_RIGHT")
                + "\n"
                + App.strPad(date_time,40," ", "STR_PAD_RIGHT")
                + App.strPad(invoicereference,28," ", "STR_PAD_RIGHT")
                + "\n"
                + App.strPad("Invoice Reference",45," ", "STR_PAD_LEFT")
                + "\n"
                + App.strPad(selectedInvoice.getSaleInvoiceReference(),43," ", "STR_PAD_LEFT");
        body += "\n\n";

        //seller and buyer data
        body += App.strPad("Seller Data", 40, " ", "STR_PAD_RIGHT")
                + App.strPad("Buyer Data", 28, " ", "STR_PAD_RIGHT")
                + "\n"
                + App.strPad("Name: " + sellerName, 40, " ", "STR_PAD_RIGHT")
                + App.strPad("Name: " + buyerName, 28, " ", "STR_PAD_RIGHT")
                + "\n"
                + App.strPad("Phone: " + sellerPhone, 40, " ", "STR_PAD_RIGHT")
                + App.strPad("Phone: " + buyerPhone, 28, " ", "STR_PAD_RIGHT")
                + "\n"
                + App.strPad("Code: " + sellerCode, 40, " ", "STR_PAD_RIGHT")
                + App.strPad("Code: " + buyerCode, 28, " ", "STR_PAD_RIGHT")
                + "\n";


        body += "____________________________________________________________________ \n\n";
        //end of seller and buyer data

        //table header
        body += "                           Invoice Details                           \n\n"
                + App.strPad("#", 3, " ", "STR_PAD_RIGHT")
                + App.strPad("Item Name", 32, " ", "STR_PAD_RIGHT")
                + App.strPad("QT", 10, " ", "STR_PAD_RIGHT")
                + App.strPad(" ", 3, " ", "STR_PAD_RIGHT")
                + App.strPad("UOM", 10, " ", "STR_PAD_RIGHT")
                + App.strPad("Price(IQD)", 10, " ", "STR_PAD_RIGHT")
                + "\n";

        double totalAmount = 0.0;
        double totalQuantity = 0.0;

        for (int i = 0; i < selectedInvoice.getInvoiceItems().size(); i++) {

            InvoiceItem s = selectedInvoice.getInvoiceItems().get(i);
            // The unit of measurement is looked up per item code and written into the item object,
            // so this changes the invoice's own items, not copies.
            String unit_of_measurement = DatabaseManager.getInstance(activity).getProductMeasurementUnit(s.getItemCode());
            s.setUnitOfMeasurement(unit_of_measurement);
            totalQuantity += s.getQuantity();
            totalAmount += s.getQuantity() * Double.parseDouble(s.getProductPrice());

            itemName = s.getItemName();
            // Names longer than 35 characters are cut to 34, wider than the sale receipt's limit,
            // because this table has no points column.
            if(itemName.length() > 35){
                itemName = itemName.substring(0, 34);
            }
            // Per-line prices use US grouping, while the grand total below prints the raw double.
            price = NumberFormat.getNumberInstance(Locale.US).format((s.getQuantity() * Double.parseDouble(s.getProductPrice())));

            body += App.strPad((i + 1) + "", 3, " ", "STR_PAD_RIGHT")
                    + App.strPad(itemName, 32, " ", "STR_PAD_RIGHT")
                    + App.strPad(s.getQuantity() + "", 10, " ", "STR_PAD_RIGHT")
                    + App.strPad(" x", 3, " ", "STR_PAD_RIGHT")
                    + App.strPad(s.getUnitOfMeasurement(), 10, " ", "STR_PAD_RIGHT")
                    + App.strPad(price, 10, " ", "STR_PAD_RIGHT")
                    + "\n";
        }


        body += "____________________________________________________________________ \n"
                + "                          \t\tTotal "+ totalQuantity + App.getSpaces(Math.max(0, 4 - String.valueOf(totalQuantity).length())) + totalAmount + "\n\n"

                + "____________________________________________________________________ \n"
                + "                           Powered By @ACME                         \n\n\n\n\n\n\n\n\n\n\n";

        // Printed with the return header drawable instead of the sale one.
        Printer.printText(activity, body, 1, R.drawable.return_header);

    }

    public static boolean isMyServiceRunning(Class<?> serviceClass, Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name. Since Android 8.0, getRunningServices only
        // reports the caller's own services, which is enough to check services of this app.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static Date getCurrentDate(){
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        // Returns the current instant.
        Date date = Calendar.getInstance().getTime();
        return date;
    }

    public static Date getServerDate(String value) {
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        // Cuts the text to minute precision as parseDateTimeToMinute does, reading it as local
        // time; returns null if parsing fails.
        String[] arrayOfString = value.replace("Z", "").split(":");
        String finalDate = arrayOfString[0] + ":" + arrayOfString[1];
        try{
            Date date = localSimpleDateFormat.parse(finalDate);
            return date;
        }catch (ParseException exception){
            exception.printStackTrace();
        }
        return null;
    }

    public static String getPrintDate(String value){
        String resultDate = "-";
        Date date;
        // Same minute-level truncation as getServerDate; on parse failure "-" is returned.
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        String[] arrayOfString = value.replace("Z", "").split(":");
        String finalDate = arrayOfString[0] + ":" + arrayOfString[1];
        try{
             date = localSimpleDateFormat.parse(finalDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            int am_pm = calendar.get(Calendar.AM_PM);
            String amPm = "";
            if(am_pm == 0)
                amPm = "AM";
            else
                amPm = "PM";

            // Date part is day-month-year with dashes, e.g. "dd-MM-yyyy".
            resultDate = String.format(Locale.US, "%02d" ,calendar.get(Calendar.DAY_OF_MONTH)) + "-" +
                    String.format(Locale.US, "%02d" ,(calendar.get(Calendar.MONTH) + 1)) + "-" +
                    calendar.get(Calendar.YEAR) ;

            // Calendar.HOUR runs 0 to 11, so 0 prints as 12, and the minute is zero-padded, so
            // 14:05 prints as "2:05PM".
            resultDate = resultDate + " " + (calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR)) + ":" + String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE)) + amPm;

            return resultDate;
        }catch (ParseException exception){
            exception.printStackTrace();
            return resultDate;
        }
    }

    /**
     * Same parsing as getPrintDate, but returns only the "dd-MM-yyyy" date part, or "-" on
     * failure.
     */
    public static String getFormatedtDateOnly(String value){
        String resultDate = "-";
        Date date;
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        String[] arrayOfString = value.replace("Z", "").split(":");
        String finalDate = arrayOfString[0] + ":" + arrayOfString[1];
        try{
            date = localSimpleDateFormat.parse(finalDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            calendar.get(Calendar.AM_PM);

            resultDate = String.format(Locale.US, "%02d" ,calendar.get(Calendar.DAY_OF_MONTH)) + "-" +
                    String.format(Locale.US, "%02d" ,(calendar.get(Calendar.MONTH) + 1)) + "-" +
                    calendar.get(Calendar.YEAR) ;

            return resultDate;
        }catch (ParseException exception){
            exception.printStackTrace();
            return resultDate;
        }
    }

    /**
     * Pads input with repeats of string up to length characters and never truncates: input as long
     * as length or longer is returned unchanged.
     */
    public static String strPad(String input, int length, String string, String type){
        String output = input;
        int inputLength = input.length();
        int padLength = length - inputLength;
        if(padLength <= 0)
            return output;
        else{
            // padLength / 2 is integer division, so the ceil has no effect and the left side gets
            // the smaller half. For example, padLength 5 gives 2 characters on the left and 3 on
            // the right.
            int repeat = (int)Math.ceil(padLength / 2);
            // Any type other than the two named constants centers the text.
            if(type.equals("STR_PAD_RIGHT"))
                output += _fill_string(string, padLength);
            else if(type.equals("STR_PAD_LEFT"))
                output = _fill_string(string, padLength) + output;
            else{
                output = _fill_string(string, repeat) + output;
                output += _fill_string(string, padLength - repeat);
            }
            return output;
        }
    }

    /**
     * Returns exactly size characters made of whole copies of string, followed by a prefix of it
     * to fill the rest.
     */
    protected static String _fill_string(String string, int size){
        String output = "", repeated = "";
        // A size shorter than one copy just returns a prefix of that length.
        if(size >= string.length()){
            boolean fitAll = true;
            // Each pass appends a whole copy while at least one fits, and once fewer remain, the
            // matching prefix. For example, "ab" with size 5 goes 5 → "ab", 3 → "abab", 1 →
            // "ababa", and the loop ends at -1. The final pass at size 0 appends nothing.
            while(size >= 0){
                if(size >= string.length())
                    if(fitAll){
                        fitAll = false;
                        repeated += string;
                        output = repeated;
                    }else
                        output += string;
                else if(fitAll)
                    output = string.substring(0,size);
                else
                    output += string.substring(0,size);
                size -= string.length();
            }
        }else
            return string.substring(0, size);
        return output;
    }

    public static String getSpaces(int length){
        // length must not be negative, since StringBuilder throws NegativeArraySizeException;
        // printReturnInvoice clamps with Math.max for this reason.
        StringBuilder spacebuffer = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            spacebuffer.append(" ");
        }
        return spacebuffer.toString();
    }

    public static boolean isStoragePermissionGranted(Context context) {
        // Below API 23, permissions are granted at install time, so true is returned without
        // checking.
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // When permission is missing, context must be an Activity, and false means the
                // request is pending.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ID_MULTIPLE_PERMISSIONS);
                return false;
            }
        }
        else {
            return true;
        }
    }

    public static Fragment getFirstVisibleFragment(AppCompatActivity activity){
        FragmentManager manager = activity.getSupportFragmentManager();
        // Fragments are scanned in the FragmentManager's list order, and the first visible one
        // wins; null means none is visible.
        List<Fragment> fragments = manager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    public static void refreshFragment(Fragment fragment, AppCompatActivity activity) {
        FragmentTransaction ft = null;
        if (fragment != null) {
            ft = activity.getSupportFragmentManager().beginTransaction();
            // The fragment must have a tag, because getTag() is dereferenced. The add-invoice
            // fragment's adapter is cleared before the detach and attach rebuild its view.
            if(fragment.getTag().equals("ADD_SALE_INVOICE_TAG"))
                ((AddSalesInvoiceFragment) fragment).setAddedProductsListAdapterToNull();

            // Detaching then attaching in one transaction destroys and recreates the fragment's
            // view while the fragment instance itself stays.
            ft.detach(fragment);
            ft.attach(fragment);

            try{
                // Failures on commit are logged rather than thrown, so a refresh that can't commit
                // simply has no effect.
                ft.commitAllowingStateLoss();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public static String getReportDate(long timestamp, String pattern){
        // pattern is any SimpleDateFormat pattern and is used with US digits and month names. The
        // time is shown in the device's default time zone.
        SimpleDateFormat formatter1 = new SimpleDateFormat(pattern, Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return formatter1.format(calendar.getTime());
    }

    public static String getDeviceSerial(Activity activity){
        // Reads Settings.Secure.ANDROID_ID; on Android 8.0 and later, this value differs per app
        // signing key and user.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void copyDeviceId(Activity activity){
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String serialId = getDeviceSerial(activity);
        // The id is placed on the clipboard as plain text, and a toast confirms the copy.
        ClipData clip = ClipData.newPlainText("", serialId);
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(activity, activity.getString(R.string.id_copied), Toast.LENGTH_SHORT).show();
    }

    public static ArrayList<String> getShopTypes(){
        // A new list is built on each call, so callers can change it without affecting others.
        ArrayList<String> stores = new ArrayList<>();
        stores.add("A+");
        stores.add("A");
        stores.add("B+");
        stores.add("B");
        stores.add("C+");
        stores.add("C");
        return stores;
    }

    private static double deg2rad(double deg) {
        // Converts degrees to radians, e.g. 180 becomes π.
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        // Converts radians back to degrees, e.g. π becomes 180.
        return (rad * 180.0 / Math.PI);
    }
}
