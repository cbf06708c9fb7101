/*
 * Shows one wallpaper from WallpaperRepository.wallpapers, chosen by the position field, and lets
 * the user page through the list, mark it as a favorite, save it to the public Pictures folder, or
 * set it as lock, home or both wallpapers. Every click handler reads the same position field, and
 * the paging handlers update it. The set-lock and set-home handlers use the bitmap currently shown
 * in imageView. The favorite button's tag, "red" or "gray", mirrors whether the current item is
 * stored through FavoritesHelper. The set-both button passes this activity to a WallpaperLoader. A
 * successful set or save is followed by an interstitial from the ad network named in
 * AdsConfig.selectMainAds, and a banner is placed in adLayout when the screen is created.
 */
package com.zenmevex.randomimage.activity;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.zenmevex.randomimage.AdsConfig;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.goowallpapers.purplewallpaper.purplewallpaperhd.purplewallpaper4k.R;

import ads.BannerAds;
import ads.InterstitialAds;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import tasks.WallpaperLoader;

import data.FavoritesHelper;
import data.WallpaperRepository;

import model.WallpaperItem;

public class DetailWallpaperFavoriteActivity extends AppCompatActivity {

    public Button setLockScreenButton, setBothButton, setHomeScreenButton, favoriteButton;
    public FavoritesHelper favoritesHelper;
    public FloatingActionButton fab;
    public ImageView backButton;
    public LinearLayout menuLayout;
    /**
     * Menu toggle state read by the floating button: 0 means menuLayout is hidden, and any other
     * value means it is shown.
     */
    public int menuVisible = 0;

    public ImageView imageView;
    public ImageView nextButton;
    public ImageView prevButton;
    public ImageView downloadButton;

    public RelativeLayout adLayout;
    /**
     * Index into WallpaperRepository.wallpapers shared by all handlers. The paging buttons keep it
     * in the range 0 to size minus 1, and onSaveInstanceState writes it out.
     */
    public int position = 0;
    /**
     * Replaced with a new dialog on every tap of the set-both button and shown before the loader
     * starts.
     */
    public ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_detail);
        menuLayout = findViewById(R.id.menuFl);
        favoritesHelper = new FavoritesHelper();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        fab = findViewById(R.id.bfloat);
        favoriteButton = findViewById(R.id.imageView4);

        setBothButton = findViewById(R.id.setlockhome);
        backButton = findViewById(R.id.imageView2);

        setHomeScreenButton = findViewById(R.id.imagesethome);
        setLockScreenButton = findViewById(R.id.imagesetlock);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between shown and hidden: 0 shows the menu and becomes 1, and any
                // other value hides it and resets to 0.
                if (menuVisible == 0) {
                    menuLayout.setVisibility(View.VISIBLE);
                    menuVisible++;
                } else {
                    menuLayout.setVisibility(View.GONE);
                    menuVisible = 0;
                }
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setSupportActionBar(toolbar);
        // The starting index comes from the launching intent's extras first, then from saved
        // state, and otherwise defaults to 1. Bundle.getInt returns 0 when the key is absent, so
        // extras without "position" open the first item.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("position");

        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }
        WallpaperItem item = WallpaperRepository.wallpapers.get(position);
        ArrayList<WallpaperItem> favorites = favoritesHelper.getFavorites(this);

        // The item counts as a favorite if any stored entry equals it, so this scan depends on
        // WallpaperItem.equals. It gives the same answer as the contains check in showFavorite.
        boolean isInFavoritesList = false;
        if (favorites != null) {
            for (WallpaperItem wallpaper : favorites) {
                if (wallpaper.equals(item)) {
                    isInFavoritesList = true;
                    break;
                }
            }
        }

        // The tag records the state so that the favorite click handler can decide between add and
        // remove without reading storage again.
        if (isInFavoritesList) {
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
            favoriteButton.setTag("red");
        } else {
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
            favoriteButton.setTag("gray");
        }

        setLockScreenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses whatever bitmap imageView is displaying at the moment of the tap, not a
                // fresh download of the item at position.
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    // The setBitmap overload that takes a FLAG_LOCK or FLAG_SYSTEM target exists
                    // from API 24. Older devices have no lock screen wallpaper of its own, so the
                    // error toast shows instead.
                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        // The null crop hint applies the whole bitmap, true allows the wallpaper
                        // to be backed up, and FLAG_LOCK targets only the lock screen.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    } else {
                        throw new IOException("No lock screen wallpaper before Android 7.0");
                    }
                    // Reached only when setBitmap returns normally, because a thrown IOException
                    // skips straight to the catch, so no toast or ad follows a failure.
                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Wallpaper set Lock Screen", Toast.LENGTH_SHORT).show();
                    // Show an interstitial from the configured ad network
                    switch (AdsConfig.selectMainAds) {
                        // A selectMainAds value that matches none of these cases shows no
                        // interstitial and raises no error.
                        case "ADMOB":
                            // Only the AdMob variant also receives the five keyword values from
                            // AdsConfig.
                            InterstitialAds.showInterstitialAdmob(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-D":
                            InterstitialAds.showInterstitialAppLovinDiscovery(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-M":
                            InterstitialAds.showInterstitialAppLovinMax(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "STARTAPP":
                            InterstitialAds.showInterstitialStartApp(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "IRON":
                            InterstitialAds.showInterstitialIronSource(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                    }

                } catch (IOException e) {
                    // Both the API-level rejection above and failures from WallpaperManager end up
                    // here.
                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
            }

        });
        setBothButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created and shown before the loader is started, so it is on screen
                // while the loader works.
                progressDialog = new ProgressDialog(DetailWallpaperFavoriteActivity.this);
                progressDialog.setMessage("Loading Progress...");
                progressDialog.show();
                // The loader receives this activity, so it can reach its fields and methods, such
                // as progressDialog and setWallpaper.
                new WallpaperLoader(DetailWallpaperFavoriteActivity.this).start();
            }
        });


        setHomeScreenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    // From API 24, FLAG_SYSTEM sets only the home screen. Older devices use the
                    // single-argument setBitmap, which sets their one system wallpaper.
                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    } else {
                        wallpaperManager.setBitmap(bitmap);
                    }

                    // As in the lock handler, the toast and interstitial run only after setBitmap
                    // succeeds.
                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();
                    switch (AdsConfig.selectMainAds) {
                        case "ADMOB":
                            InterstitialAds.showInterstitialAdmob(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-D":
                            InterstitialAds.showInterstitialAppLovinDiscovery(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-M":
                            InterstitialAds.showInterstitialAppLovinMax(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "STARTAPP":
                            InterstitialAds.showInterstitialStartApp(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "IRON":
                            InterstitialAds.showInterstitialIronSource(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                    }

                } catch (IOException e) {
                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Declared final so that the paging listeners below can capture it and update the title.
        final TextView titleView = (TextView) toolbar.findViewById(R.id.toolbarTextView);

        titleView.setText(WallpaperRepository.wallpapers.get(position).title);
        // Hides the action bar's own title so that the toolbar's text view is the only title
        // shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        imageView = (ImageView) findViewById(R.id.imageView3);
        // Picasso loads asynchronously, so imageView may still be empty just after this call
        // returns.
        Picasso.get().load(WallpaperRepository.wallpapers.get(position).imageUrl).into(imageView);
        nextButton = (ImageView) findViewById(R.id.bnext);
        prevButton = (ImageView) findViewById(R.id.bprev);
        downloadButton = (ImageView) findViewById(R.id.bdown);

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position--;
                // Java's % keeps the sign of a negative operand, so size is added first. For
                // example, with 5 items and position 0, the decrement gives -1, and (5 + -1) % 5 =
                // 4, which wraps to the last item.
                position = (WallpaperRepository.wallpapers.size() + position) % WallpaperRepository.wallpapers.size();
                Picasso.get().load(WallpaperRepository.wallpapers.get(position).imageUrl).into(imageView);
                String title2 = WallpaperRepository.wallpapers.get(position).title;
                titleView.setText(title2);
                // Updates the heart and its tag for the newly shown item, so the next favorite tap
                // acts on that item.
                showFavorite();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload is asynchronous, so the drawing cache below captures what the view is
                // showing right now, at its on-screen size, rather than the full downloaded image.
                Picasso.get().load((WallpaperRepository.wallpapers.get(position).imageUrl)).into(imageView);
                imageView.buildDrawingCache();
                Bitmap bm = imageView.getDrawingCache();
                File filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The file name is the item's title plus ".jpg". Saving an item whose title
                // matches an existing file overwrites that file, because FileOutputStream
                // truncates it.
                File dest = new File(filepath, WallpaperRepository.wallpapers.get(position).title + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(dest);
                    try {
                        // Quality 100 is the highest JPEG setting, so compression loses as little
                        // as JPEG allows.
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        // The stream is closed even if compress throws. An IOException from close
                        // is handled by the outer catch.
                        out.close();
                    }
                    // The media scanner broadcast makes the new file visible to gallery apps
                    // without waiting for a full rescan.
                    Uri contentUri = Uri.fromFile(dest);
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

                    mediaScanIntent.setData(contentUri);
                    DetailWallpaperFavoriteActivity.this.sendBroadcast(mediaScanIntent);

                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Saved successfully " + WallpaperRepository.wallpapers.get(position).title, Toast.LENGTH_SHORT).show();
                    switch (AdsConfig.selectMainAds) {
                        case "ADMOB":
                            InterstitialAds.showInterstitialAdmob(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-D":
                            InterstitialAds.showInterstitialAppLovinDiscovery(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-M":
                            InterstitialAds.showInterstitialAppLovinMax(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "STARTAPP":
                            InterstitialAds.showInterstitialStartApp(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "IRON":
                            InterstitialAds.showInterstitialIronSource(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                    }
                } catch (FileNotFoundException e) {
                    // A failed save shows an error toast and no ad.
                    e.printStackTrace();
                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
                } catch (IOException ex) {
                    // FileNotFoundException is a subclass of IOException, so its catch must come
                    // before this one. Both paths print the trace and show the same toast.
                    ex.printStackTrace();
                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position++;
                // Wraps past the end: with 5 items, position 4 becomes 5, and 5 % 5 = 0, the first
                // item.
                position = position % WallpaperRepository.wallpapers.size();
                Picasso.get().load((WallpaperRepository.wallpapers.get(position).imageUrl)).into(imageView);
                String title = WallpaperRepository.wallpapers.get(position).title;
                titleView.setText(title);
                showFavorite();
            }
        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is compared without regard to case. "gray" means the item is not a
                // favorite yet, so the tap adds it. Any other tag removes it.
                if (favoriteButton.getTag().toString().equalsIgnoreCase("gray")) {
                    // The item is looked up by the current position, so after paging it is the
                    // wallpaper now on screen.
                    favoritesHelper.addFavorite(DetailWallpaperFavoriteActivity.this, WallpaperRepository.wallpapers.get(position));
                    favoriteButton.setTag("red");
                    favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                } else {
                    favoritesHelper.removeFavorite(DetailWallpaperFavoriteActivity.this, WallpaperRepository.wallpapers.get(position));
                    favoriteButton.setTag("gray");
                    favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                }
            }
        });


        // Container that the banner call below fills.
        adLayout = (RelativeLayout) findViewById(R.id.layAds);

        // Show a banner from the configured ad network
        switch (AdsConfig.selectMainAds) {
            // Same network choice as the interstitials. The StartApp banner call receives only the
            // backup banner value, not mainAdsBanner.
            case "ADMOB":
                BannerAds.showBannerAdmob(DetailWallpaperFavoriteActivity.this, adLayout, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                break;
            case "APPLOVIN-D":
                BannerAds.showBannerAppLovinDiscovery(DetailWallpaperFavoriteActivity.this, adLayout, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner);
                break;
            case "APPLOVIN-M":
                BannerAds.showBannerAppLovinMax(DetailWallpaperFavoriteActivity.this, adLayout, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner);
                break;
            case "STARTAPP":
                BannerAds.showBannerStartApp(DetailWallpaperFavoriteActivity.this, adLayout, AdsConfig.selectBackupAds, AdsConfig.backupAdsBanner);
                break;
            case "IRON":
                BannerAds.showBannerIronSource(DetailWallpaperFavoriteActivity.this, adLayout, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of running the default back handling.
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Written after the superclass saves its state. onCreate reads this value only when the
        // launching intent carries no extras.
        savedInstanceState.putInt("position", position);
    }

    /**
     * Shows the heart of the wallpaper at position, so that a tap after paging adds or removes that
     * one.
     */
    public final void showFavorite() {
        ArrayList<WallpaperItem> favorites = FavoritesHelper.getFavorites(this);
        // Uses List.contains, which relies on WallpaperItem.equals in the same way as the scan in
        // onCreate.
        boolean isFavorite = favorites != null && favorites.contains(WallpaperRepository.wallpapers.get(position));
        favoriteButton.setTag(isFavorite ? "red" : "gray");
        favoriteButton.setBackground(getResources().getDrawable(isFavorite ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp));
    }

    /**
     * Overrides Context.setWallpaper. It stretches the bitmap to the desired minimum wallpaper
     * size and applies it only to the home screen.
     */
    @Override
    public void setWallpaper(Bitmap bitmap) {
        int destWidth = getWallpaperDesiredMinimumWidth();
        int destHeight = getWallpaperDesiredMinimumHeight();
        WallpaperManager wallpaperManager = null;
        try {

            wallpaperManager = WallpaperManager.getInstance(this);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Width and height are scaled independently, so the aspect ratio can change. For
            // example, a 1080x1920 bitmap with a desired size of 2160x1920 gets widthScale 2.0 and
            // heightScale 1.0, giving 2160x1920.
            float widthScale = (float) destWidth / bitmapWidth;
            float heightScale = (float) destHeight / bitmapHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(widthScale, heightScale);
            // The false argument turns off bitmap filtering, so scaling samples pixels without
            // smoothing.
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                // Only the home screen is set here, and nothing is set below API 24. Failures from
                // setBitmap show the error toast.
                wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                // Inside the API check, so on older devices nothing is set and no toast or ad is
                // shown.
                Toast.makeText(DetailWallpaperFavoriteActivity.this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();
                switch (AdsConfig.selectMainAds) {
                    case "ADMOB":
                        InterstitialAds.showInterstitialAdmob(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                        break;
                    case "APPLOVIN-D":
                        InterstitialAds.showInterstitialAppLovinDiscovery(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                    case "APPLOVIN-M":
                        InterstitialAds.showInterstitialAppLovinMax(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                    case "STARTAPP":
                        InterstitialAds.showInterstitialStartApp(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                    case "IRON":
                        InterstitialAds.showInterstitialIronSource(DetailWallpaperFavoriteActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                }
            }
        } catch (IOException e) {
            // Prints the trace and shows the same error toast that the click handlers use.
            e.printStackTrace();
            Toast.makeText(DetailWallpaperFavoriteActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
