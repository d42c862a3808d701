/*
 * Builds the home screen: a set of buttons that each open another screen, an offers banner slider
 * with page dots, and background downloads that refresh local data. On view creation it starts
 * paged downloads of point history, quantity offers and points offers. Each download appends page
 * after page into a list and writes it to DatabaseManager once the current page equals the total
 * page count. The slider is drawn from banners in the database; loadOffersList fetches fresh
 * banners, sets DID_LOAD_FROM_SERVER and rebuilds the slider through the static runnable. Slider
 * timings come from Hawk as seconds, and closing the offers section hides it until reopenSlider
 * runs after the reopen delay.
 */
package com.example.vansale.fragments;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.denzcoskun.imageslider.models.SlideModel;
import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.adapters.OffersSliderAdapter;
import com.example.vansale.adapters.BannerSliderAdapter;
import com.example.vansale.custom_components.CustomVideoPlayer;
import com.example.vansale.databinding.FragmentHomeBinding;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.BannersRequest;
import com.example.vansale.models.BannersResponse;
import com.example.vansale.models.Point;
import com.example.vansale.models.PointHistory;
import com.example.vansale.models.PointsHistoryRequest;
import com.example.vansale.models.PointsHistoryResponse;
import com.example.vansale.models.PointsResponse;
import com.example.vansale.models.QuantityOffer;
import com.example.vansale.models.QuantityOfferResponse;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.DatabaseManager;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment
{
    /**
     * Current slider position, advanced by the auto-scroll loop in setSliderAutoScroll.
     */
    private int page = 0;
    /**
     * Static, so it always points at initImageSlider of the home fragment whose view was created
     * last; loadOffersList calls it when the banner request ends.
     */
    public static Runnable runnable;
    /**
     * Shows the offers section again and stores the flag as true, posted once the section has been
     * closed for openSliderAfter milliseconds.
     */
    public Runnable reopenSlider;
    public Runnable scrollRunnable;
    /**
     * Created with the looper of the thread that constructs the fragment, so scroll ticks run on
     * that thread.
     */
    private Handler SliderScrollHandler = new Handler();
    private FragmentHomeBinding binding;
    /**
     * Time between auto-scroll steps, in milliseconds once onCreateView has converted it.
     */
    private int delay;
    /**
     * Time in milliseconds before a closed offers section reappears.
     */
    private int openSliderAfter;
    private OffersSliderAdapter offersAdapter;
    private ArrayList<BannersResponse.Banner> offersList;
    private ArrayList<SlideModel> offersImages = new ArrayList<>();
    private ArrayList<Point> points = new ArrayList<>();
    private ArrayList<QuantityOffer> quantityOffers = new ArrayList<>();
    /**
     * Both flags are set true when their download ends in any way and reset to false by each
     * initImageSlider call.
     */
    private boolean quantityOffersLoaded = false;
    private boolean pointsOffersLoaded = false;
    private ArrayList<PointHistory> pointHistories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentHomeBinding.inflate(inflater);
        // A fresh list, so a rebuilt view does not add pages to histories collected by an earlier
        // view.
        pointHistories = new ArrayList<>();
        // With no stored user, the id of a new UserPackage is sent; the history is asked from page
        // 1 with status 1.
        loadPointHistories(1, Hawk.get("USER", new UserPackage()).getId() + "", 1);
        // Settings are stored as strings of seconds with defaults "5" and "10", so by default this
        // gives 5000 ms and 10000 ms. A value that isn't a number throws NumberFormatException
        // here.
        delay = Integer.parseInt(Hawk.get("slider_autoplay_time", "5"));
        openSliderAfter = Integer.parseInt(Hawk.get("slider_reopen_time", "10"));
        delay *= 1000;
        openSliderAfter *= 1000;
        initButtonsListeners();
        // The first build uses only what is already in the database. With no banners stored and no
        // server answer yet, it returns early and the progress stays visible.
        initImageSlider();
        runnable = this::initImageSlider;
        reopenSlider = () ->
        {
            binding.offersSection.setVisibility(View.VISIBLE);
            Hawk.put("SHOW_OFFERS_SECTION", true);
        };
        getAllQuantityOffers(1);
        getPointsOffers(1);
        loadOffersList();
        // Set elsewhere and cleared right after the dialog, so the warning appears once per failed
        // customer fetch.
        boolean errorFetchingCustomers = Hawk.get("ERROR_FETCHING_CUSTOMERS", false);
        if(errorFetchingCustomers)
        {
            UIUtils.showMessageDialog(getActivity(), getString(R.string.issue_fetching_customers), null);
            Hawk.put("ERROR_FETCHING_CUSTOMERS", false);
        }
        binding.reportsPage.setOnClickListener(v ->
        {
            App.openFragment(new ChartFragment(), "CHART_FRAGMENT_TAG", (AppCompatActivity) getActivity());
        });
        return binding.getRoot();
    }

    /**
     * Clears every pending post on this handler before scheduling, so only one scroll loop runs.
     * Each tick moves one page and reposts itself after delay. With 3 banners the page goes 1, 2,
     * 3 and then back to 0, because the reset happens only when page equals getCount().
     */
    private void setSliderAutoScroll()
    {
        SliderScrollHandler.removeCallbacksAndMessages(null);
        scrollRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if(offersAdapter.getCount() == page)
                {
                    page = 0;
                }
                else
                {
                    page++;
                }
                binding.offerSlider.setCurrentItem(page, true);
                SliderScrollHandler.postDelayed(this, delay);
            }
        };
        SliderScrollHandler.postDelayed(scrollRunnable, delay);
    }

    private void initImageSlider()
    {
        // An answer that comes after the user left the home finds no screen to rebuild.
        if(!isAdded())
        {
            return;
        }
        // Both download flags are reset on every rebuild.
        quantityOffersLoaded = false;
        pointsOffersLoaded = false;
        // Defaults to true; the close button stores false and reopenSlider stores true again.
        boolean showOffersSection = Hawk.get("SHOW_OFFERS_SECTION", true);
        boolean didLoadFromServer = Hawk.get("DID_LOAD_FROM_SERVER", false);
        // Read from the database on each call, so the rebuild triggered by loadOffersList shows
        // the banners it just inserted.
        offersList = DatabaseManager.getInstance(getContext()).getBannersList();
        if(offersList.size() > 0)
        {
            binding.progress.setVisibility(View.GONE);
        }
        else
        {
            // Wait for the server response before hiding the offers section
            if(!didLoadFromServer)
            {
                return;
            }
            // The server has answered and there are still no banners, so the section stays hidden.
            binding.offersSection.setVisibility(View.GONE);
        }
        if(showOffersSection)
        {
            binding.offersSection.setVisibility(View.VISIBLE);
            // Even when the section is allowed, an empty list keeps it hidden; the dots and
            // adapter are still set up with no items.
            if(offersList.size() == 0)
            {
                binding.offersSection.setVisibility(View.GONE);
            }
            // Each rebuild adds one more page change listener to the slider; selectDot's comment
            // explains the effect.
            addDots(offersList);
            binding.offerSlider.setAdapter(new BannerSliderAdapter(getContext(), offersList));
            // Closing stores false so later rebuilds keep the section hidden, then schedules
            // reopenSlider; with the default setting it reappears after 10 seconds.
            binding.closeOffers.setOnClickListener(v ->
            {
                binding.offersSection.setVisibility(View.GONE);
                Hawk.put("SHOW_OFFERS_SECTION", false);
                Handler handler = new Handler();
                handler.postDelayed(reopenSlider, openSliderAfter);
            });
        }
        else
        {
            binding.offersSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    private void initButtonsListeners()
    {
        binding.sales.setOnClickListener(v -> App.openFragment(new InvoicesFragment(), "SALES_INVOICES_FRAGMENT_TAG", (AppCompatActivity) getActivity()));
        binding.stock.setOnClickListener(v -> App.openFragment(new StockFragment(), "FRAGMENT_STOCK", (AppCompatActivity) getActivity()));
        binding.points.setOnClickListener(v -> App.openFragment(new PointsFragment(), "POINTS_FRAGMENT", (AppCompatActivity) getActivity()));
        binding.quantityOffers.setOnClickListener(v -> App.openFragment(new QuantityOffersFragment(), "QUANTITY_OFFERS_FRAGMENT", (AppCompatActivity) getActivity()));
        binding.purchases.setOnClickListener(v -> App.openFragment(new PurchasesFragment(), "PURCHASES_FRAGMENT", (AppCompatActivity) getActivity()));
        binding.customers.setOnClickListener(v -> App.openFragment(new CustomersFragment(), "CUSTOMERS_FRAGMENT", (AppCompatActivity) getActivity()));
        binding.pointsHistory.setOnClickListener(v -> App.openFragment(new PointsSectionFragment(), "POINTS_SECTION_FRAGMENT", (AppCompatActivity) getActivity()));
        binding.profile.setOnClickListener(v -> App.openFragment(new ProfileFragment(), "PROFILE_FRAGMENT", (AppCompatActivity) getActivity()));
        binding.about.setOnClickListener(v -> App.openFragment(new AboutAppFragment(), "ABOUT_APP_FRAGMENT", (AppCompatActivity) getActivity()));
        binding.notifications.setOnClickListener(v -> App.openFragment(new NotificationsFragment(), "NOTIFICATION_FRAGMENT", (AppCompatActivity) getActivity()));
        binding.reports.setOnClickListener(v -> App.openFragment(new ReportsFragment(), "REPORTS_FRAGMENT", (AppCompatActivity) getActivity()));
        binding.products.setOnClickListener(v -> App.openFragment(new ProductsFragment(), "PRODUCTS_FRAGMENT", (AppCompatActivity)getActivity()));
    }

    /**
     * Replaces the dot row with one unselected dot per banner, each with a 7-pixel left margin,
     * marks dot 0 selected, and hooks dot selection to the slider's page changes.
     */
    public void addDots(ArrayList<BannersResponse.Banner> offerList){

        ArrayList<ImageView> dots = new ArrayList<>();
        binding.dots.removeAllViews();
        for (int i = 0; i < offerList.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageDrawable(getResources().getDrawable(R.drawable.pager_dot_not_selected));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

            params.leftMargin = 7;
            binding.dots.addView(dot, params);
            dots.add(dot);
        }

        // With no banners the list is empty and nothing is marked.
        selectDot(0, dots);

        binding.offerSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                selectDot(position, dots);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Gives the selected drawable to the dot at selectPosition and the unselected one to every
     * other dot. A position past the end of the list leaves all of them unselected.
     */
    public void selectDot(int selectPosition, ArrayList<ImageView> dots){
        Resources res = getResources();
        // Iterates over the dots it is given: every rebuild adds a listener with its own dots,
        // and an earlier one may hold fewer dots than the banners shown now.
        for(int i = 0; i < dots.size(); i++){
            int drawableId = (i == selectPosition) ? (R.drawable.pager_dot_selected) : (R.drawable.pager_dot_not_selected);
            Drawable drawable = res.getDrawable(drawableId);
            dots.get(i).setImageDrawable(drawable);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Only pages the ViewPager currently holds as children are checked, and each
        // CustomVideoPlayer found with id video in them is stopped.
        final int childCount = binding.offerSlider.getChildCount();
        for (int i = 0; i <childCount; ++i)
        {
            final View nextChild = binding.offerSlider.getChildAt(i);

            CustomVideoPlayer playerView = nextChild.findViewById(R.id.video);
            if (playerView != null)
            {
                playerView.stop();
            }
        }
        // Removes the listener field below from the app's shared preferences.
        App.getMySharedPreff().unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
    }

    private SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener;


    /**
     * Fetches quantity offers one page at a time, adding each into quantityOffers. On the last
     * page it clears the table, inserts every collected offer and empties the list; with 3 pages
     * it calls pages 1, 2 and 3 and writes once after page 3. A bad status or failure throws away
     * the collected pages, so the table is left untouched. The parameter page hides the slider's
     * page field inside this method.
     */
    private void getAllQuantityOffers(int page)
    {
        RetrofitManager.getInstance().getQuantityOffer(page, new Callback<QuantityOfferResponse>() {
            @Override
            public void onResponse(Call<QuantityOfferResponse> call, Response<QuantityOfferResponse> response)
            {
                QuantityOfferResponse qResponse = response.body();
                if(qResponse == null || !qResponse.isStatus())
                {
                    quantityOffersLoaded = true;
                    quantityOffers.clear();
                    return;
                }
                quantityOffers.addAll(qResponse.getQuantityPackage().getQuantityOffers());
                if(qResponse.getQuantityPackage().getPagination().getCurrentPage() == qResponse.getQuantityPackage().getPagination().getTotalPages())
                {
                    DatabaseManager.getInstance(getActivity()).clearQuantityOffers();
                    DatabaseManager.getInstance(getActivity()).insertQuantityOffers(quantityOffers);
                    quantityOffers.clear();
                    quantityOffersLoaded = true;
                }
                else
                {
                    getAllQuantityOffers(page + 1);
                }
            }

            @Override
            public void onFailure(Call<QuantityOfferResponse> call, Throwable t)
            {
                quantityOffersLoaded = true;
                quantityOffers.clear();
            }
        });
    }

    /**
     * Same paged pattern for points offers: pages accumulate in points and replace the points
     * table only after the last page, while any failure drops the collected pages and leaves the
     * table as it was.
     */
    private void getPointsOffers(int page)
    {
        RetrofitManager.getInstance().getPointsOffers(page, new Callback<PointsResponse>() {
            @Override
            public void onResponse(Call<PointsResponse> call, Response<PointsResponse> response)
            {
                PointsResponse pointsResponse = response.body();
                if(pointsResponse == null || !pointsResponse.isStatus())
                {
                    points.clear();
                    pointsOffersLoaded = true;
                }
                else
                {
                    points.addAll(pointsResponse.getPointsData().getPoints());
                    if (pointsResponse.getPointsData().getPagination().getCurrentPage()  == pointsResponse.getPointsData().getPagination().getTotalPages())
                    {
                        DatabaseManager.getInstance(getContext()).clearPoints();
                        DatabaseManager.getInstance(getContext()).insertPoints(points);
                        pointsOffersLoaded = true;
                        points.clear();
                    }
                    else
                    {
                        getPointsOffers(page + 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<PointsResponse> call, Throwable t)
            {
                pointsOffersLoaded = true;
                points.clear();
            }
        });
    }

    /**
     * Asks for banners of application type "VANSALE" and stores them when the reply has a true
     * status. Success or failure both set DID_LOAD_FROM_SERVER and run runnable, so the slider
     * stops waiting on an empty database. The rebuild returns early if that fragment is no longer
     * added.
     */
    private void loadOffersList()
    {
        BannersRequest bannersRequest = new BannersRequest();
        bannersRequest.setApplicationType("VANSALE");
        RetrofitManager.getInstance().getBanners(bannersRequest, new Callback<BannersResponse>() {
            @Override
            public void onResponse(Call<BannersResponse> call, Response<BannersResponse> response)
            {
                BannersResponse bannersResponse = response.body();
                if(bannersResponse != null && bannersResponse.isStatus())
                {
                    DatabaseManager.getInstance(getContext()).insertBannersList(bannersResponse.getBannersPackage().getBanner());
                }
                Hawk.put("DID_LOAD_FROM_SERVER", true);
                runnable.run();
            }

            @Override
            public void onFailure(Call<BannersResponse> call, Throwable t) {
                Hawk.put("DID_LOAD_FROM_SERVER", true);
                runnable.run();
            }
        });
    }

    /**
     * Fetches the user's point history page by page into pointHistories and stores it after the
     * last page. A bad status or failure stops the loop without storing anything.
     */
    private void loadPointHistories(int page, String user_id, int status)
    {
        PointsHistoryRequest pointsHistoryRequest = new PointsHistoryRequest();
        pointsHistoryRequest.setUserId(user_id);
        RetrofitManager.getInstance().getPointsHistory(pointsHistoryRequest, page, status, new Callback<PointsHistoryResponse>()
        {
            @Override
            public void onResponse(Call<PointsHistoryResponse> call, Response<PointsHistoryResponse> response)
            {
                PointsHistoryResponse historyResponse = response.body();
                if(historyResponse == null || !historyResponse.isStatus())
                {
                    return;
                }
                pointHistories.addAll(historyResponse.getPointsHistoryPackage().getPointHistory());
                if(historyResponse.getPointsHistoryPackage().getPagination().getCurrentPage() == historyResponse.getPointsHistoryPackage().getPagination().getTotalPages())
                {
                    // Counts history entries with more than zero points; for entries with points
                    // 5, 0 and 3, POINTS_REDEEM_REQUESTS becomes 2.
                    int numberOfRequests = 0;
                    for(int i = 0; i < pointHistories.size(); i++)
                    {
                        if(pointHistories.get(i).getPoints() > 0)
                        {
                            numberOfRequests++;
                        }
                    }
                    Hawk.put("POINTS_REDEEM_REQUESTS", numberOfRequests);
                    DatabaseManager.getInstance(getContext()).insertPointsHistory(pointHistories);
                }
                else
                {
                    loadPointHistories(page + 1, user_id, status);
                }
            }

            @Override
            public void onFailure(Call<PointsHistoryResponse> call, Throwable t) {
            }
        });
    }
}
