/*
 * Shows sales-target progress as four totals, a progress percentage and a speedometer gauge whose
 * coloured sections come from the package's group-target ranges. On creation it first draws from
 * the package cached in Hawk under "VANSALE_TARGET", or from an empty package if nothing is
 * cached. It then asks the server through RetrofitManager. A reply that carries a package replaces
 * the field, overwrites the cache, and redraws both the numbers and the gauge. resetResponse and
 * initChart both read the shared targetResponse field, so it has to be set before either of them
 * runs.
 */
package com.example.vansale.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.vansale.App;
import com.example.vansale.databinding.FragmentChartBinding;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.GroupTarget;
import com.example.vansale.models.VansaleTargetPackage;
import com.example.vansale.models.VansaleTargetResponse;
import com.example.vansale.utils.Utils;
import com.github.anastr.speedviewlib.components.Section;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartFragment extends Fragment {

    private FragmentChartBinding binding;
    /**
     * Source of every value on screen; set from the cache in onCreateView and replaced by the
     * server's package in getVansaleTarget.
     */
    private VansaleTargetPackage targetResponse;

    public ChartFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentChartBinding.inflate(inflater);
        // The empty package is the default when nothing is cached, so the screen can show figures
        // before the network call returns.
        targetResponse = Hawk.get("VANSALE_TARGET", new VansaleTargetPackage());
        resetResponse();
        // The request is asynchronous, so initChart below first draws from the cached package and
        // the callback redraws when an answer arrives.
        getVansaleTarget();
        initChart();
        initViews();
        return binding.getRoot();
    }

    private void resetResponse() {
        // The four totals are held as strings and parsed to double before formatting; each goes to
        // its own stat view in a fixed order.
        binding.stat1.setText(Utils.formatToDecimal(Double.parseDouble(targetResponse.getTotalSalesInvoices())));
        binding.stat2.setText(Utils.formatToDecimal(Double.parseDouble(targetResponse.getTotalPurchasesInvocies())));
        binding.stat3.setText(Utils.formatToDecimal(Double.parseDouble(targetResponse.getTotalSalesBoxes())));
        binding.stat4.setText(Utils.formatToDecimal(Double.parseDouble(targetResponse.getTotalPurchasesBoxes())));

        // The target, total and percentage views are written only when the package has group
        // targets; otherwise they keep their previous text and the field is replaced with a new
        // empty package.
        if (targetResponse != null && targetResponse.getGroupTargets().size() != 0) {
            Double totalProgressVal = Double.parseDouble(targetResponse.getTotalSalesPoints() + "");
            double targetVal = targetResponse.getGroupTarget();
            // Example: 750 points against a target of 1000 gives 75.0, shown as "75%"; intValue
            // truncates, so 99.9 shows as "99%".
            Double totalProgressPercent = (totalProgressVal / targetVal) * 100;
            String totalProgressText = Utils.formatToDecimal(Double.parseDouble(String.valueOf(targetResponse.getTotalSalesPoints())));
            binding.totalSalesValue.setText(totalProgressText);
            binding.progressPercent.setText(totalProgressPercent.intValue() + "%");
            binding.targetSalesValue.setText(Utils.formatToDecimal(Double.parseDouble(String.valueOf(targetResponse.getGroupTarget()))));
        } else {
            targetResponse = new VansaleTargetPackage();
        }
    }

    private void getVansaleTarget() {
        // A reply with no body or no package leaves the screen on the cached data, and a failure
        // only prints the stack trace.
        RetrofitManager.getInstance().getVansaleTarget(new Callback<VansaleTargetResponse>() {
            @Override
            public void onResponse(Call<VansaleTargetResponse> call, Response<VansaleTargetResponse> response) {
                VansaleTargetResponse r = response.body();
                if (r != null && r.getvPackage() != null) {
                    targetResponse = r.getvPackage();
                    // The package is cached before redrawing so the next opening of this screen
                    // starts from the newest figures.
                    Hawk.put("VANSALE_TARGET", targetResponse);
                    resetResponse();
                    initChart();
                }
            }

            @Override
            public void onFailure(Call<VansaleTargetResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void initViews() {
        binding.menuPage.setOnClickListener(view -> App.openFragment(new HomeFragment(), "HOME_FRAGMENT_TAG", (AppCompatActivity) getActivity()));
    }

    private void initChart() {
        // Arabic is assumed when no language was saved, and only Arabic turns the gauge text right
        // to left.
        String language = Hawk.get("LANGUAGE", "ar");
        if (language.equals("ar")) {
            binding.chart.setSpeedometerTextRightToLeft(true);
        }
        // progress is only tested against zero here, so any nonzero sales-point total counts as
        // progress.
        float progress = Float.parseFloat(String.valueOf(targetResponse.getTotalSalesPoints())) / 100;
        if (targetResponse.getGroupTargets() == null || targetResponse.getGroupTargets().size() == 0 || progress == 0) {
            initEmptyChart();
        } else {
            initNormalChart();
        }
        // A size of 0 keeps the numeric speed reading from showing, so only the needle and the
        // sections are visible.
        binding.chart.setLocale(Locale.US);
        binding.chart.setSpeedTextSize(0f);
    }

    private void initEmptyChart() {
        // Section start and end are fractions of the whole dial, from 0 to 1, as the division by
        // maxSpeed in initNormalChart also shows.
        Section section0 = new Section(0f, 1f, Color.parseColor("#F88358"), 100f);
        ArrayList<Section> sections = new ArrayList<>();
        sections.add(section0);
        binding.chart.clearSections();
        float maxSpeed = targetResponse.getGroupTarget();
        binding.chart.setMaxSpeed(maxSpeed);
        binding.chart.setSpeedAt(0);
        // The single section spans the full dial and is recoloured to the pale shade, so an empty
        // gauge is one flat band with the needle at 0.
        sections.get(0).setStartEndOffset(0, 1);
        sections.get(0).setColor(Color.parseColor("#F5F4FE"));
        binding.chart.addSections(sections);
    }

    /**
     * Draws one section per group target plus a filler section, then places the needle at the
     * sales total, capped at the target.
     */
    private void initNormalChart() {
        ArrayList<Section> sections = new ArrayList<>();
        binding.chart.clearSections();
        float maxSpeed = targetResponse.getGroupTarget();
        // Each section starts where the previous range ended, at 0 for the first one. Example:
        // with a target of 1000 and ranges 300 and 700, the sections span 0–0.3 and 0.3–0.7. They
        // only line up when the ranges rise in list order.
        for (int i = 0; i < targetResponse.getGroupTargets().size(); i++) {
            GroupTarget t = targetResponse.getGroupTargets().get(i);
            float speed0 = 0f, speed1 = t.getRange();
            String colorCode = t.getColorCode();
            if (i > 0) {
                speed0 = targetResponse.getGroupTargets().get(i - 1).getRange();
            }
            Section s0 = new Section(speed0 / maxSpeed, speed1 / maxSpeed, Color.parseColor(colorCode), 100f);
            sections.add(s0);
        }
        // If the last range stops short of the target, a fixed-colour section fills the rest of
        // the dial; in the example above it spans 0.7–1.0.
        if (targetResponse.getGroupTargets().get(targetResponse.getGroupTargets().size() - 1).getRange() < maxSpeed) {
            float speed0 = targetResponse.getGroupTargets().get(targetResponse.getGroupTargets().size() - 1).getRange();
            float speed1 = 1;
            Section s10 = new Section(speed0 / maxSpeed, speed1, Color.parseColor("#554FD8"), 100f);
            sections.add(s10);
        }
        binding.chart.addSections(sections);

        // Totals at or above the target pin the needle at the end of the dial; both branches set
        // the same maximum.
        if (targetResponse.getTotalSalesPoints() >= maxSpeed) {
            binding.chart.setMaxSpeed(maxSpeed);
            binding.chart.setSpeedAt(maxSpeed);
        } else {
            binding.chart.setMaxSpeed(maxSpeed);
            binding.chart.setSpeedAt(targetResponse.getTotalSalesPoints());
        }
    }
}
