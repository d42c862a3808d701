/*
 * Shows the rows of a report passed in the intent as a list, with the column names taken from the
 * first row. That row is turned into JSON with Gson. The keys of the resulting JSONObject become
 * the names handed to the adapter together with all the rows.
 */
package com.example.vansale.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.vansale.R;
import com.example.vansale.adapters.ReportDetailsAdapter;
import com.example.vansale.databinding.ActivityReportDetailsBinding;
import com.example.vansale.models.ReportDetailsPackage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportDetailsActivity extends AppCompatActivity {

    private ActivityReportDetailsBinding binding;
    ArrayList<Object> listObject;
    /**
     * Stays empty when the report has no rows, or when parsing fails before any key is read.
     */
    private ArrayList<String> keys = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_details);
        ReportDetailsPackage reportDetailsPackage = (ReportDetailsPackage) getIntent().getExtras().get("REPORT_DETAILS");
        // A missing "REPORT_DETAILS" extra or a null extras bundle throws here.
        listObject = reportDetailsPackage.getData();

        // column names are taken from the fields of the first row
        if (listObject.size() > 0) {
            // By default Gson leaves out fields that are null, so a field that is null in the
            // first row gets no column even if later rows fill it.
            String json = new Gson().toJson(listObject.get(0));
            JSONObject jObject = null;
            try {
                jObject = new JSONObject(json);
                Iterator<String> iter = jObject.keys();
                while (iter.hasNext()) {
                    keys.add(iter.next());

                }
            } catch (JSONException e) {
                // Keys read before the exception stay in the list, and the screen still opens.
                e.printStackTrace();
            }

        }
        initList();
    }

    private void initList() {
        ReportDetailsAdapter reportDetailsAdapter = new ReportDetailsAdapter(this, keys, listObject);

        binding.reports.setLayoutManager(new LinearLayoutManager(this));
        binding.reports.setAdapter(reportDetailsAdapter);
    }
}
