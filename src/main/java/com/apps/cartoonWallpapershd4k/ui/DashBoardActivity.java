/*
 * Runs the app's main wallpaper screen: a left sliding menu, a two-column wallpaper grid that can
 * hold ad rows, and back-button handling. onCreate records launch stats for the rating prompt,
 * starts both ad SDKs, wires the toolbar and drawer, and then calls refreshContent. refreshContent
 * checks connectivity, queues a config request and attaches a key-ordered listener to the database
 * root. setupRecyclerView builds the grid with one of three adapters, chosen by the stored ad
 * type; for type "g", loadNativeAds and insertNativeAds splice native ads into the shared items
 * list. openDownloaded and the plain grid's tap handler share the navigating flag, which blocks
 * repeat launches for one second, while exitPending drives the two-press exit.
 */
package com.apps.cartoonWallpapershd4k.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.cartoonWallpapershd4k.R;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderManager;
import com.google.android.gms.ads.internal.client.AdLoaderManager;
import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.InternalAdRequest;
import com.google.android.gms.ads.internal.client.InternalAdRequestBuilder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.StringNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

import base.BaseActivity;

import config.AdConfigErrorListener;
import config.AdConfigRequest;

import rating.RatingCallback;
import rating.RatingPrefs;
import util.WallpaperToastHelper;

import app.gallery.adapter.AdImageAdapter;
import app.gallery.adapter.GridImageAdapter;
import app.gallery.adapter.MenuAdapter;
import app.gallery.adapter.GoogleAdAdapter;

import model.ImageItem;
import model.MenuItem;

import rating.RatingAnimationListener;
import rating.RatingDialog;

import com.android.volley.toolbox.Volley;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class DashBoardActivity extends BaseActivity implements NativeAdsManager.Listener, AudienceNetworkAds.InitListener
{
    public static final int DEFAULT_FLAG = 0;
    /**
     * menuTitles and menuIcons are parallel arrays: index i of each makes up drawer entry i, and
     * that index is the position onMenuItemSelected switches on (0 rate, 1 share, 2 policy, 3
     * downloads).
     */
    public final String[] menuTitles = new String[]{"Rate Us", "Share Apps", "Privacy Policy", "My Collections"};
    public final int[] menuIcons = new int[]{R.drawable.ic_star_on, R.drawable.ic_share, R.drawable.ic_pp, R.drawable.ic_dwn};
    public MenuDrawer slidingMenu;
    /**
     * Wallpapers for the grid; handed to AdImageAdapter and GridImageAdapter as is, and copied
     * into items for GoogleAdAdapter.
     */
    public ArrayList<ImageItem> wallpapers = new ArrayList<>();
    public ArrayList<MenuItem> menuItems;
    public MenuItem menuItem;
    public NativeAdsManager fbAdsManager;
    public String policyUrl;
    public ImageView menuButton, downloadedButton;
    public RecyclerView wallpaperList, menuList;
    public TextView noImageText, retryText;
    public LinearLayout noInternetLayout;
    public GridLayoutManager gridLayoutManager;
    public AdImageAdapter adsAdapter;
    public GoogleAdAdapter nativeAdapter;
    public AdLoader adLoader;
    /**
     * Passed to loadAds as the number of native ads to request in one call.
     */
    public final int adInterval = 5;
    /**
     * Raw list that mixes ImageItem rows and NativeAd rows for GoogleAdAdapter; insertNativeAds
     * inserts ads into it by index, and onDestroy walks it to destroy them.
     */
    public ArrayList items = new ArrayList<>();
    /**
     * Collects each NativeAd as it loads; insertNativeAds uses its size to space the ads and then
     * walks all of them.
     */
    public final ArrayList nativeAds = new ArrayList<>();

    /**
     * navigating blocks a second screen launch for one second after a navigation; exitPending
     * marks a back press seen within the last two seconds.
     */
    public boolean navigating = false, exitPending = false;

    /**
     * Order matters here: launch stats reach RatingPrefs before any back press reads them, the
     * grid's layout manager is set before refreshContent can attach an adapter, and refreshContent
     * runs last so the views it toggles already exist.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Position slidingMenuPosition = Position.LEFT;
        slidingMenu = MenuDrawer.attach(this, slidingMenuPosition);
        slidingMenu.setContentView(R.layout.activity_dash_board);
        slidingMenu.setMenuView(R.layout.sliding_menu);

        initToolbar(this);

        if (!AudienceNetworkAds.isInitialized(activity))
        {
            AudienceNetworkAds
                    .buildInitSettings(activity).withInitListener(new DashBoardActivity()).initialize();
        }

        SharedPreferences sharedPreferences = getSharedPreferences("CARTooN", MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // A stored 0 means no install date yet, so the date is written only on the first launch
        // and kept after that.
        if (sharedPreferences.getLong("rta_install_date", 0) == 0)
        {
            editor.putLong("rta_install_date", new Date().getTime());
        }

        // Counts launches; the second creation stores 2, which alone meets the launchTimes >= 2
        // test in onBackPressed.
        editor.putInt("rta_launch_times", sharedPreferences.getInt("rta_launch_times", 0) + 1);
        // Reset on every creation, so the rating dialog can come up at most once per creation of
        // this screen; onBackPressed writes true here when it shows the dialog.
        editor.putBoolean("rate_review", false);
        editor.apply();

        // Copies the stored values into RatingPrefs static fields, which onBackPressed reads
        // instead of the preference file.
        RatingPrefs.installDate = new Date(sharedPreferences.getLong("rta_install_date", 0));
        RatingPrefs.launchTimes = sharedPreferences.getInt("rta_launch_times", 0);
        RatingPrefs.optOut = sharedPreferences.getBoolean("rta_opt_out", false);

        MobileAds.initialize(this, new MobileAdsInitListener());

        // Audience Network manager asking for 15 native ads under the stored "fnId" placement; it
        // is handed to AdImageAdapter in setupRecyclerView, and onAdsLoaded refreshes that
        // adapter's ad rows.
        fbAdsManager = new NativeAdsManager(activity, prefs.preferences.getString("fnId", ""), 15);

        fbAdsManager.loadAds();

        fbAdsManager.setListener(this);

        titleView.setText(getResources().getString(R.string.app_name));

        menuButton = toolbar.findViewById(R.id.iv_menu);
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                slidingMenu.openMenu(true);
            }
        });

        downloadedButton = toolbar.findViewById(R.id.iv_downloaded);
        downloadedButton.setVisibility(View.VISIBLE);
        downloadedButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                openDownloaded();
            }
        });

        wallpaperList = findViewById(R.id.recycler_view);

        adContainer = findViewById(R.id.banner_dash);
        loadBannerAd();
        noInternetLayout = findViewById(R.id.ll_no_int);
        retryText = findViewById(R.id.tv_retry);
        noImageText = findViewById(R.id.tv_no_img_found);

        // Two columns; the lookup below returns 2 for ad rows and 1 for wallpaper cells, so items
        // [img, img, ad, img] fill row one with two cells, row two with the ad, and row three with
        // one cell.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                // Only ad types "f" and "g" have ad rows; for any other type every position takes
                // one column. The adapter asked must match the one set in setupRecyclerView, since
                // the other field may still be null.
                if (prefs.getAdType().equals("f") || prefs.getAdType().equals("g"))
                {
                    // ad rows span the full width
                    if ((prefs.getAdType().equals("f") ? adsAdapter.getItemViewType(position) : nativeAdapter.getItemViewType(position)) == 1)
                    {
                        return 2;
                    }
                }

                return 1;
            }
        });

        wallpaperList.setLayoutManager(gridLayoutManager);

        menuItems = new ArrayList<>();

        // The loop bound comes from menuTitles, so menuIcons must be at least as long or the
        // lookup throws.
        for (int i = 0; i < menuTitles.length; i++)
        {
            menuItem = new MenuItem();

            menuItem.iconResId = menuIcons[i];
            menuItem.title = menuTitles[i];

            menuItems.add(menuItem);
        }

        menuList = findViewById(R.id.rec_menu);

        menuList.setLayoutManager(new LinearLayoutManager(this));

        MenuAdapter menuAdapter = new MenuAdapter(activity, menuItems);

        menuAdapter.listener = new MenuAdapter.OnMenuClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // Runs the action first, then closes the drawer only if it is open or still
                // opening, so a closed drawer is left alone.
                onMenuItemSelected(position);

                if (slidingMenu.getDrawerState() == MenuDrawer.STATE_OPEN ||
                        slidingMenu.getDrawerState() == MenuDrawer.STATE_OPENING)
                {
                    slidingMenu.closeMenu();
                }
            }
        };

        menuList.setAdapter(menuAdapter);

        // Loads content at once; the retry text below repeats the same call after the no-internet
        // layout was shown.
        refreshContent();

        retryText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                refreshContent();
            }
        });
    }

    /**
     * Opens the downloads screen for both the toolbar button and menu entry 3; taps in the next
     * 1000 ms are dropped until the timer's onFinish clears navigating (onTick does nothing).
     */
    public final void openDownloaded()
    {
        if (!navigating)
        {
            navigating = true;

            startActivity(new Intent(activity, DownloadedActivity.class));

            overridePendingTransition(R.anim.right_in, R.anim.left_out);

            new CountDownTimer(1000, 500)
            {
                @Override
                public void onTick(long l)
                {

                }

                @Override
                public void onFinish()
                {
                    navigating = false;
                }
            }.start();
        }
    }

    /**
     * Picks the grid adapter from the stored ad type: "f" uses AdImageAdapter with the Audience
     * Network manager, "g" copies wallpapers into items for GoogleAdAdapter and starts native ad
     * loading, and any other value uses GridImageAdapter. Any exception, including one from
     * checkForUpdate, is caught and printed.
     */
    public final void setupRecyclerView()
    {
        try
        {
            if (prefs.getAdType().equals("f"))
            {
                adsAdapter = new AdImageAdapter(activity, wallpapers, fbAdsManager);

                adsAdapter.listener = new GridItemClickListener(this);

                wallpaperList.setAdapter(adsAdapter);
            }
            else if (prefs.getAdType().equals("g"))
            {
                // A fresh list on each call, so rows and ads from an earlier build are dropped
                // before the wallpapers are copied in.
                items = new ArrayList<>();

                items.clear();

                items.addAll(wallpapers);

                nativeAdapter = new GoogleAdAdapter(activity, items);

                nativeAdapter.listener = new NativeItemClickListener(this);

                // Started before the adapter is attached; insertNativeAds later notifies
                // nativeAdapter, which is already assigned above.
                loadNativeAds();

                wallpaperList.setAdapter(nativeAdapter);
            }
            else
            {
                GridImageAdapter gridImageAdapter = new GridImageAdapter(activity, wallpapers);

                gridImageAdapter.listener = new GridImageAdapter.OnImageClickListener()
                {
                    @Override
                    public void onItemClick(int position)
                    {
                        // Same one-second guard as openDownloaded, so a double tap starts only one
                        // full-screen viewer.
                        if (!navigating)
                        {
                            navigating = true;

                            Intent intent = new Intent(activity, FllScrActivity.class);

                            intent.putExtra("position", position);

                            // The whole list goes along with the tapped position so the viewer can
                            // start on that wallpaper; "from" tags the launch source as "wall".
                            intent.putExtra("array", wallpapers);

                            intent.putExtra("from", "wall");

                            startActivity(intent);

                            overridePendingTransition(R.anim.right_in, R.anim.left_out);

                            new CountDownTimer(1000, 500)
                            {
                                @Override
                                public void onTick(long l)
                                {

                                }

                                @Override
                                public void onFinish()
                                {
                                    navigating = false;
                                }
                            }.start();
                        }
                    }
                };

                wallpaperList.setAdapter(gridImageAdapter);
            }

            checkForUpdate();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Online, it shows the progress dialog, queues the config request, attaches a child listener
     * to the database root ordered by key, and shows the grid area. Offline, it shows the retry
     * layout, hides the grid and dismisses any open progress dialog. Only the active network is
     * checked.
     */
    public final void refreshContent()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // A null active network counts as offline; a network that is still connecting counts as
        // online.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (isConnected)
        {
            if (!progressDialog.isShowing())
            {
                if (!progressDialog.isShowing())
                {
                    progressDialog.dialog.show();
                }
            }

            // The config answer reaches ConfigResponseListener, which fills the grid.
            AdConfigRequest configRequest = new AdConfigRequest(getString(R.string.config_url),
                    new ConfigResponseListener(this), new AdConfigErrorListener());
            Volley.newRequestQueue(activity).add(configRequest);

            // resolve the default Firebase database and query it ordered by key
            FirebaseApp firebaseApp = FirebaseApp.getInstance();

            firebaseApp.checkNotDeleted();

            String databaseUrl = firebaseApp.options.databaseUrl;

            if (databaseUrl == null)
            {
                firebaseApp.checkNotDeleted();

                if (firebaseApp.options.projectId == null)
                {

                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");

                }
                StringBuilder sb = new StringBuilder("https://");

                firebaseApp.checkNotDeleted();

                databaseUrl = sb.append(firebaseApp.options.projectId).append("-default-rtdb.firebaseio.com").toString();

            }
            FirebaseDatabase database = null;
            // Holds the FirebaseDatabase class lock while the component hands out the database for
            // this URL, so concurrent lookups do not race.
            synchronized (FirebaseDatabase.class)
            {
                if (TextUtils.isEmpty(databaseUrl))
                {

                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");

                }

                firebaseApp.checkNotDeleted();

                FirebaseDatabaseComponent component = firebaseApp.components.get(FirebaseDatabaseComponent.class);

                Preconditions.checkNotNull(component, "Firebase Database component is not present.");

                ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
                // The URL must name the database root; any path after the host makes the lookup
                // throw.
                if (!parsedUrl.path.isEmpty())
                {

                    String message = "Specified Database URL '" + databaseUrl
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.path.toString();

                    throw new DatabaseException(message);

                }
                database = component.get(parsedUrl.repoInfo);
            }
            // Root reference; ordering by key throws IllegalArgumentException if an order is
            // already set on it.
            Query query = database.getReference();

            if (query.orderByCalled)
            {
                throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
            }

            KeyIndex keyIndex = KeyIndex.INSTANCE;

            QueryParams oldParams = query.params;

            // Copies every bound, name and the limit from the old params and swaps only the index
            // to KeyIndex, so the reference's own params stay unchanged.
            QueryParams params = new QueryParams();

            params.limit = oldParams.limit;
            params.indexStartValue = oldParams.indexStartValue;
            params.indexStartName = oldParams.indexStartName;
            params.indexEndValue = oldParams.indexEndValue;
            params.indexEndName = oldParams.indexEndName;
            params.viewFrom = oldParams.viewFrom;
            params.index = keyIndex;

            // With key order, a start bound must be a string value with no explicit child name
            // (MIN_KEY is the default); anything else throws.
            if (params.hasStart()) {
                Node startNode = params.getIndexStartValue();
                if (params.hasStart())
                {
                    ChildKey startName = params.indexStartName;
                    if (startName == null) {
                        startName = ChildKey.MIN_KEY;

                    }
                    if (!Objects.equal(startName, ChildKey.MIN_KEY) || !(startNode instanceof StringNode)) {

                        throw new IllegalArgumentException("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");

                    }
                }
                else
                {
                    throw new IllegalArgumentException("Cannot get index start name if start has not been set");
                }
            }

            // The same rule for the end bound, with MAX_KEY as the default name.
            if (params.hasEnd()) {

                Node endNode = params.getIndexEndValue();
                if (params.hasEnd())
                {
                    ChildKey endName = params.indexEndName;
                    if (endName == null) {
                        endName = ChildKey.MAX_KEY;

                    }
                    if (!endName.equals(ChildKey.MAX_KEY) || !(endNode instanceof StringNode)) {

                        throw new IllegalArgumentException("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");

                    }
                }
                else
                {
                    throw new IllegalArgumentException("Cannot get index end name if start has not been set");
                }
            }

            // The new Query shares the reference's repo and path and differs only in params, so
            // the listener watches the key-ordered view of the root.
            Path path = query.path;
            Repo repo = query.repo;

            (new Query(repo, path, params)).addChildEventListener(new ChildEventListener()
            {
                // Of the four callbacks, only the two below act. The grid is built by
                // ConfigResponseListener; this next one builds it again from the wallpapers so far.
                @Override
                public void a(DataSnapshot snapshot)
                {

                }

                @Override
                public void b(DatabaseException error)
                {
                    progressDialog.dismiss();

                    setupRecyclerView();
                }

                @Override
                public void c(DataSnapshot snapshot)
                {

                }

                @Override
                public void d(DatabaseException error)
                {
                    progressDialog.dismiss();
                }
            });

            // Shown as soon as the requests are queued, before any data arrives; the progress
            // dialog covers the wait.
            noInternetLayout.setVisibility(View.GONE);

            wallpaperList.setVisibility(View.VISIBLE);
        }
        else
        {
            noInternetLayout.setVisibility(View.VISIBLE);

            wallpaperList.setVisibility(View.GONE);

            // Dismisses only a dialog that is actually showing.
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Shows an update notice when a stored "version" exists, differs from the installed
     * versionName, and "upd" is "1"; an empty stored version skips the check. Stored "2.0",
     * installed "1.9" and upd "1" show the notice; with upd "0" nothing shows.
     */
    public final void checkForUpdate()
    {
        try
        {
            String versionName = "";

            if (!prefs.preferences.getString("version", "").equals(""))
            {
                try
                {
                    versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                }
                catch (PackageManager.NameNotFoundException e)
                {
                    e.printStackTrace();
                }

                // If the package lookup fails, versionName stays empty and never equals a stored
                // non-empty version, so the update notice can still show when "upd" is "1".
                if (!versionName.equals(prefs.preferences.getString("version", "")))
                {
                    if (prefs.preferences.getString("upd", "").equals("1"))
                    {
                        WallpaperToastHelper.show(activity,
                                getResources().getString(R.string.update_msg),
                                getResources().getString(R.string.update), false);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds a native AdLoader for the "gnId" unit. Both callbacks lead to insertNativeAds only
     * once the loader reports it is no longer loading, so insertion waits for the batch to end.
     * Each setup step catches RemoteException and logs it, so one failing step does not stop the
     * rest.
     */
    public final void loadNativeAds()
    {
        AdLoader.Builder builder =
                new AdLoader.Builder(this, prefs.preferences.getString("gnId", ""));

        AdLoaderBuilderManager adManager = builder.loaderBuilder;

        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener()
        {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd)
            {
                // Added before the loading check, so the last ad to arrive is already in the list
                // when insertNativeAds runs.
                nativeAds.add(nativeAd);

                boolean loading;

                try
                {
                    loading = adLoader.loader.isLoading();
                }
                catch (RemoteException e)
                {
                    AdsLogger.warn("Failed to check if ad is loading.", e);
                    // A failed check counts as not loading, so insertion still goes ahead.
                    loading = false;
                }

                if (!loading)
                {
                    insertNativeAds(DashBoardActivity.this);
                }
            }
        };

        // register the native ad callback
        try
        {
            adManager.setNativeAdListener(new NativeAdLoadedListenerWrapper(loadedListener));
        }
        catch (RemoteException e)
        {
            AdsLogger.warn("Failed to add google native ad listener", e);
        }

        // Failures also lead to insertion, so ads that loaded before a failure still get placed in
        // the grid.
        AdListener adListener = new AdListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError error)
            {
                boolean loading;

                try
                {
                    loading = adLoader.loader.isLoading();
                }
                catch (RemoteException e)
                {
                    AdsLogger.warn("Failed to check if ad is loading.", e);
                    loading = false;
                }

                if (!loading)
                {
                    insertNativeAds(DashBoardActivity.this);
                }
            }
        };

        // register the ad listener
        try
        {
            adManager.setAdListener(new AdListenerWrapper(adListener));
        }
        catch (RemoteException e)
        {
            AdsLogger.warn("Failed to set AdListener.", e);
        }

        // native ad options
        try
        {
            adManager.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1,
                    null, false, 0, 0, false));
        }
        catch (RemoteException e)
        {
            AdsLogger.warn("Failed to specify native ad options", e);
        }

        // Built after all listeners and options are set; the callbacks above read adLoader, and
        // they run only after loading starts below.
        adLoader = builder.build();

        InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();

        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");

        InternalAdRequest request = new InternalAdRequest(requestBuilder);

        // load the requested number of native ads
        try
        {
            AdLoaderManager manager = adLoader.loader;

            // adInterval (5) is passed as the number of ads for this single request.
            manager.loadAds(AdRequestParcel.from(adLoader.context, request), adInterval);
        }
        catch (RemoteException e)
        {
            AdsLogger.error("Failed to load ads.", e);
        }
    }

    /**
     * Spaces the loaded ads through items and notifies the adapter of each insert. The gap is
     * items per ad, raised to an odd number, and the first ad goes one past the gap. With 20 items
     * and 5 ads: 20/5 = 4, raised to 5, first index 6. Ads go in at 6, 11, 16 and 21 as the list
     * grows to 21, 22, 23 and 24, and index 26 is past the end, so the fifth ad is not placed.
     */
    public static void insertNativeAds(DashBoardActivity dashBoardActivity)
    {
        if (dashBoardActivity.nativeAds.size() > 0)
        {
            int offset = (dashBoardActivity.items.size() / dashBoardActivity.nativeAds.size());

            int index = 0;

            // After this step offset is always odd, so the second test always takes the else
            // branch and the first index is offset + 1; with fewer items than ads, 0 becomes 1 and
            // the first index is 2.
            if (offset % 2 == 0)
            {
                offset++;
            }

            if (offset % 2 == 0)
            {
                index = offset;
            }
            else
            {
                index = offset + 1;
            }

            for (NativeAd ad : (ArrayList<NativeAd>) dashBoardActivity.nativeAds)
            {
                // Checked against the current size, which grows by one per insert; once an index
                // is past the end it stops advancing, so that ad and every later one are not
                // placed.
                if (index < dashBoardActivity.items.size())
                {
                    dashBoardActivity.items.add(index, ad);

                    dashBoardActivity.nativeAdapter.notifyItemInserted(index);

                    Log.e("mNativeAds", index + "");

                    index = index + offset;
                }
            }
        }
    }

    /**
     * Audience Network callback: each row of view type 1 in AdImageAdapter is rebound so it can
     * show the loaded ads. It acts only for ad type "f", matched ignoring case; any exception,
     * such as from an adapter not yet built, is caught and printed.
     */
    @Override
    public final void onAdsLoaded()
    {
        if (activity == null)
        {
            return;
        }

        try
        {
            if (prefs.getAdType().equalsIgnoreCase("f"))
            {
                if (adsAdapter.getItemCount() > 0)
                {
                    for (int i = 0; i < adsAdapter.getItemCount(); i++)
                    {
                        if (adsAdapter.getItemViewType(i) == 1)
                        {
                            adsAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdError(AdError adError)
    {

    }

    /**
     * Destroys each NativeAd placed into items before the activity is torn down.
     */
    @Override
    public final void onDestroy()
    {
        for (Object item : items)
        {
            if (item instanceof NativeAd) {
                ((NativeAd) item).destroy();
            }
        }

        super.onDestroy();
    }

    /**
     * Responsible for clicking the item of grid view
     */
    public static final class GridItemClickListener implements AdImageAdapter.ImageClickListener
    {
        /**
         * Back-reference the listener keeps to reach the activity.
         */
        public final DashBoardActivity activity;

        public GridItemClickListener(DashBoardActivity activity)
        {
            this.activity = activity;
        }
    }

    /**
     * Same pattern as GridItemClickListener, for the native-ad adapter used with ad type "g".
     */
    public static final class NativeItemClickListener implements GoogleAdAdapter.OnGoogleAdClickListener
    {
        public final DashBoardActivity activity;

        public NativeItemClickListener(DashBoardActivity activity)
        {
            this.activity = activity;
        }
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {}

    /**
     * Passed to MobileAds.initialize and does nothing on completion, so native ad loading is not
     * tied to it.
     */
    public static final class MobileAdsInitListener implements OnInitializationCompleteListener
    {
        @Override
        public void onInitializationComplete(InitializationStatus status) {}
    }

    /**
     * Orders wallpapers by count, highest first: with counts 3 and 7, compare returns
     * Integer.compare(7, 3) = 1, so the item with 7 sorts ahead.
     */
    public static final class ItemCountComparator implements Comparator<ImageItem>
    {
        @SuppressLint("NewApi")
        @Override
        public int compare(ImageItem first, ImageItem second)
        {
            return Integer.compare(second.count, first.count);
        }
    }

    /**
     * Back press order: an open or opening drawer closes first; a press within 2000 ms of the last
     * one exits; otherwise the rating dialog may show, a hint toast appears, and a two-second exit
     * window opens.
     */
    @Override
    public final void onBackPressed()
    {
        if (slidingMenu.getDrawerState() == MenuDrawer.STATE_OPEN ||
                slidingMenu.getDrawerState() == MenuDrawer.STATE_OPENING)
        {
            slidingMenu.closeMenu();
        }
        else if (exitPending)
        {
            super.onBackPressed();
        }
        else
        {
            if (!prefs.preferences.getBoolean("rate_review", false)) {
                boolean show = false;

                if (!RatingPrefs.optOut) {

                    // Shows the dialog when the user has not opted out and there are at least two
                    // launches or 48 hours since install (172800 s times 1000 = 172,800,000 ms); a
                    // first launch one day after install matches neither, so nothing shows.
                    if ((RatingPrefs.launchTimes >= 2)
                            || (new Date().getTime() - RatingPrefs.installDate.getTime() >= 172800 * 1000L)) {
                        show = true;
                    }
                }

                if (show) {

                    RatingDialog ratingDialog = new RatingDialog(this);

                    ratingDialog.callback = new RatingCallback(ratingDialog, this);

                    // Writes rate_review as true to the "CARTooN" file, the same file onCreate
                    // resets it in.
                    SharedPreferences.Editor editor = getSharedPreferences("CARTooN", MODE_PRIVATE).edit();

                    editor.putBoolean("rate_review", true);
                    editor.apply();

                    ratingDialog.dialog.show();

                    // Resets the rating to 0, then animates the icon layout to full scale and
                    // opacity with five turns (1800 degrees) over 600 ms; RatingAnimationListener
                    // receives the dialog.
                    ratingDialog.ratingBar.clearAnimation();
                    ratingDialog.ratingBar.setRating(0);

                    ratingDialog.iconView.setImageResource(R.drawable.favorite);
                    ratingDialog.iconLayout.animate()
                            .scaleY(1).scaleX(1).rotation(1800).alpha(1).setDuration(600)
                            .setListener(new RatingAnimationListener(ratingDialog)).start();
                }
            }

            // Set after any dialog, so a back press within the next 2000 ms exits; the delayed
            // runnable clears it after that.
            exitPending = true;

            Toast.makeText(this, "BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    /**
     * Maps a drawer position to an action: 0 opens this package's store page, 1 shares a text with
     * that link through a chooser, 2 opens PolicyActivity with policyUrl, 3 reuses openDownloaded,
     * 4 does nothing, and any other index opens that MenuItem's link. Positions 2 and 3 start
     * their screens themselves and return; 0, 1 and the last case reach the startActivity call at
     * the end.
     */
    public final void onMenuItemSelected(int position)
    {
        Intent intent = null;

        if (position == 0)
        {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        }
        else if (position == 1)
        {
            Intent share = new Intent(Intent.ACTION_SEND);

            share.setType("text/plain");

            share.putExtra(Intent.EXTRA_TEXT, "Hi,\nI'm Using cartoon's Best wallpapers, You Must try this application.\n"
                    + Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));

            intent = Intent.createChooser(share, "Share");
        }
        else if (position == 2)
        {
            intent = new Intent(activity, PolicyActivity.class);

            intent.putExtra("url", policyUrl);

            startActivity(intent);

            overridePendingTransition(R.anim.right_in, R.anim.left_out);

            return;
        }
        else if (position == 3)
        {
            openDownloaded();

            return;
        }
        else if (position == 4)
        {
            return;
        }
        else
        {
            // Reads menuItems at this index, so the position must lie inside the list or get
            // throws.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(menuItems.get(position).link));
        }

        startActivity(intent);
    }
}
