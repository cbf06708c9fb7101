/*
 * Shows one wallpaper from the shared WallpaperRepository.wallpapers list full screen, and lets
 * the user page through the list, save the shown image to the public Pictures folder, toggle the
 * item as a favorite and apply it as the home, lock or both wallpapers. The field position is the
 * shared cursor: onCreate takes it from the intent or the saved state, the prev and next handlers
 * move it with wrap-around, and every other handler reads it to pick the current item. The
 * favorite button's tag, "red" or "gray", records whether the current item is stored as a
 * favorite. onCreate and showFavorite set that tag, and the favorite handler reads it to choose
 * between add and remove. After a successful home or lock change, an interstitial is requested
 * from the network named by AdsConfig.selectMainAds, and a banner from the same network is placed
 * in the layAds layout.
 */
package com.zenmevex.randomimage.activity;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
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

import ads.BannerAds;
import ads.InterstitialAds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.goowallpapers.purplewallpaper.purplewallpaperhd.purplewallpaper4k.R;

import compat.LockWallpaperCompat;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import model.WallpaperItem;

import task.SetWallpaperThread;

import data.FavoritesHelper;
import data.WallpaperRepository;

/**
 * Full-screen viewer for one entry of WallpaperRepository.wallpapers, with prev/next browsing, save,
 * favorite and home/lock wallpaper actions. position is the index into that list and must stay
 * within its bounds.
 */
public class DetailWallpaperFindActivity extends AppCompatActivity {
    /**
     * Views found in onCreate; imageview holds the image Picasso loads, and the lock, home and
     * save handlers all take their bitmap from it.
     */
    public ImageView imageview, next, prev, close, down;
    public FavoritesHelper favoriteHelper;
    /**
     * menuState is 0 while menuFl is hidden and 1 while it is shown; position indexes
     * WallpaperRepository.wallpapers and is saved across recreation.
     */
    public int position, menuState;
    public LinearLayout menuFl;
    public Button favorite, setBoth, setHome, setLock;
    public FloatingActionButton floatingActionButton;

    /**
     * Created by the set-both handler and kept in a field rather than a local, so it stays
     * reachable through the activity that is passed to SetWallpaperThread.
     */
    public ProgressDialog pDailog;

    @Override
    public final void onBackPressed() {
        // Back closes the viewer directly, the same as the close icon.
        finish();
    }

    @Override
    public final void setWallpaper(Bitmap myBitmap) {
        // Stretches the bitmap to the desired wallpaper size on each axis separately, so its
        // aspect ratio is not kept. Example: a 1080x1920 image with a desired size of 2160x1920
        // gives scales 2.0 and 1.0, and the result is 2160x1920.
        int width = getWallpaperDesiredMinimumWidth();
        int height = getWallpaperDesiredMinimumHeight();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        int imageWidth = myBitmap.getWidth();
        int imageHeight = myBitmap.getHeight();
        // scale the bitmap to the desired wallpaper size
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) width / imageWidth);
        float scaleHeight = ((float) height / imageHeight);
        matrix.postScale(scaleWidth, scaleHeight);
        // The filter argument false means the scaled bitmap is sampled without bilinear filtering.
        Bitmap scaledBitmap = Bitmap.createBitmap(myBitmap, 0, 0, imageWidth, imageHeight, matrix, false);

        try {
            // Below API 24 the try block skips everything, so no wallpaper is set, no toast shows
            // and no ad is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FLAG_SYSTEM limits the change to the home screen, the null crop hint uses the
                // whole bitmap, and true allows the wallpaper to be backed up.
                wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                Toast.makeText(DetailWallpaperFindActivity.this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();

                // interstitial ad of the selected network
                switch (AdsConfig.selectMainAds) {
                    case "ADMOB":
                        InterstitialAds.showInterstitialAdmob(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                        break;
                    case "APPLOVIN-D":
                        InterstitialAds.showInterstitialAppLovinDiscovery(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                    case "APPLOVIN-M":
                        InterstitialAds.showInterstitialAppLovinMax(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                    case "IRON":
                        InterstitialAds.showInterstitialIronSource(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                    case "STARTAPP":
                        InterstitialAds.showInterstitialStartApp(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                }
            }
        } catch (IOException e) {
            // A failed set shows the error toast and skips the ad request.
            e.printStackTrace();
            Toast.makeText(DetailWallpaperFindActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_detail);

        // Intent extras are checked first, then the saved state, and otherwise the default is 1.
        // An intent with extras but no "position" key yields 0 from getInt. Because extras win, a
        // recreated activity that was started with extras reopens at the launched index, not at
        // the one saved in onSaveInstanceState.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (state != null) {
            position = state.getInt("position");
        } else {
            position = 1;
        }


        floatingActionButton = (FloatingActionButton) findViewById(R.id.bfloat);
        setHome = (Button) findViewById(R.id.imagesethome);
        setLock = (Button) findViewById(R.id.imagesetlock);
        favorite = (Button) findViewById(R.id.imageView4);
        setBoth = (Button) findViewById(R.id.setlockhome);
        close = (ImageView) findViewById(R.id.imageView2);
        menuFl = (LinearLayout) findViewById(R.id.menuFl);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each tap flips between the two menuState values, so taps alternate between
                // showing and hiding the menu.
                if (menuState == 0) {
                    menuFl.setVisibility(View.VISIBLE);
                    menuState++;
                } else {
                    menuFl.setVisibility(View.GONE);
                    menuState = 0;
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });


        favoriteHelper = new FavoritesHelper();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView title = (TextView) toolbar.findViewById(R.id.toolbarTextView);
        // Reading index position throws if the list holds fewer than position + 1 items.
        title.setText(WallpaperRepository.wallpapers.get(position).title);
        final WallpaperItem item = WallpaperRepository.wallpapers.get(position);
        // Linear scan using equals, so the heart shows filled when any stored item is equal to the
        // current one. A null favorites list counts as no favorites.
        ArrayList<WallpaperItem> favorites = FavoritesHelper.getFavorites(this);
        boolean isFavorite = false;
        if (favorites != null) {
            for (WallpaperItem favoriteItem : favorites) {
                if (favoriteItem.equals(item)) {
                    isFavorite = true;
                    break;
                }
            }
        }
        if (isFavorite) {
            favorite.setBackground(this.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
            // The tag, not the drawable, is what the favorite click handler reads to decide
            // between add and remove.
            favorite.setTag("red");
        } else {
            favorite.setBackground(this.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
            favorite.setTag("gray");
        }

        // The title is shown through toolbarTextView, so the built-in action bar title is turned
        // off.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        imageview = (ImageView) findViewById(R.id.imageView3);
        // Picasso fills imageview from the item's imageUrl; the set and save handlers later read
        // back whatever this view is showing.
        Picasso.get().load(WallpaperRepository.wallpapers.get(position).imageUrl).into(imageview);

        next = (ImageView) findViewById(R.id.bnext);
        prev = (ImageView) findViewById(R.id.bprev);
        down = (ImageView) findViewById(R.id.bdown);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Wraps backwards: with 10 wallpapers, position 0 becomes 9. The list must be
                // non-empty, since a size of 0 makes the modulo throw.
                position = (position - 1 + WallpaperRepository.wallpapers.size()) % WallpaperRepository.wallpapers.size();
                Picasso.get().load(WallpaperRepository.wallpapers.get(position).imageUrl).into(imageview);
                String nameToolbar = WallpaperRepository.wallpapers.get(position).title;
                title.setText(nameToolbar);
                // Re-reads the stored favorites so the heart and its tag match the item just paged
                // to.
                showFavorite();
            }
        });

        down.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The saved bitmap comes from the view's drawing cache, so the file holds the
                // image as drawn at the view's size rather than the downloaded original.
                Picasso.get().load(WallpaperRepository.wallpapers.get(position).imageUrl).into(imageview);
                imageview.buildDrawingCache();
                Bitmap bitmap2 = imageview.getDrawingCache();
                File outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The file name is the item's title plus .jpg in the public Pictures folder, so a
                // second save of the same title overwrites the earlier file.
                File outputFile = new File(outputDir, (WallpaperRepository.wallpapers.get(position).title + ".jpg"));
                try {
                    FileOutputStream fOut = new FileOutputStream(outputFile);
                    // The inner finally closes the stream even when compress throws, before the
                    // outer catch shows the error toast.
                    try {
                        bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    } finally {
                        fOut.close();
                    }
                    Uri uri = Uri.fromFile(outputFile);
                    // The media scanner broadcast indexes the new file so that gallery apps can
                    // list it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    DetailWallpaperFindActivity.this.sendBroadcast(intent);
                    Toast.makeText(DetailWallpaperFindActivity.this, ("Saved successfully " + WallpaperRepository.wallpapers.get(position).title), Toast.LENGTH_SHORT).show();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(DetailWallpaperFindActivity.this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(DetailWallpaperFindActivity.this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
                }

            }


        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Wraps forwards: with 10 wallpapers, position 9 becomes 0. This also needs a
                // non-empty list.
                position = (position + 1) % WallpaperRepository.wallpapers.size();
                Picasso.get().load(WallpaperRepository.wallpapers.get(position).imageUrl).into(imageview);
                String nameToolbar = WallpaperRepository.wallpapers.get(position).title;
                title.setText(nameToolbar);
                showFavorite();


            }
        });

        favorite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The tag decides add or remove, so it must stay in step with the stored
                // favorites, which onCreate and showFavorite ensure when the item changes.
                if (DetailWallpaperFindActivity.this.favorite.getTag().toString().equalsIgnoreCase("gray")) {
                    FavoritesHelper.addFavorite(DetailWallpaperFindActivity.this, WallpaperRepository.wallpapers.get(position));
                    DetailWallpaperFindActivity.this.favorite.setTag("red");
                    DetailWallpaperFindActivity.this.favorite.setBackground(DetailWallpaperFindActivity.this.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));

                } else {
                    FavoritesHelper.removeFavorite(DetailWallpaperFindActivity.this, WallpaperRepository.wallpapers.get(position));
                    DetailWallpaperFindActivity.this.favorite.setTag("gray");
                    DetailWallpaperFindActivity.this.favorite.setBackground(DetailWallpaperFindActivity.this.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                }
            }
        });

        setLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The bitmap is taken from what imageview currently displays, so its drawable must
                // be a BitmapDrawable when this handler runs.
                Bitmap bmap = ((BitmapDrawable) imageview.getDrawable()).getBitmap();
                try {
                    WallpaperManager wallpaper = WallpaperManager.getInstance(DetailWallpaperFindActivity.this.getApplicationContext());

                    // Below API 24 there is no lock screen wallpaper of its own, so the error toast
                    // shows instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        LockWallpaperCompat.setLockScreen(wallpaper, bmap);
                    } else {
                        throw new IOException("No lock screen wallpaper before Android 7.0");
                    }
                    // The toast and the ad are reached only when setLockScreen returns without
                    // throwing.
                    Toast.makeText(DetailWallpaperFindActivity.this, "Wallpaper set Lock Screen", Toast.LENGTH_SHORT).show();

                    // interstitial ad of the selected network
                    switch (AdsConfig.selectMainAds) {
                        case "ADMOB":
                            InterstitialAds.showInterstitialAdmob(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-D":
                            InterstitialAds.showInterstitialAppLovinDiscovery(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-M":
                            InterstitialAds.showInterstitialAppLovinMax(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "IRON":
                            InterstitialAds.showInterstitialIronSource(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "STARTAPP":
                            InterstitialAds.showInterstitialStartApp(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                    }

                } catch (IOException e) {
                    Toast.makeText(DetailWallpaperFindActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();

                }

            }
        });

        setBoth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap creates a new dialog. The wallpaper work runs in SetWallpaperThread,
                // which receives this activity, and the handler returns as soon as the thread has
                // started.
                pDailog = new ProgressDialog(DetailWallpaperFindActivity.this);
                pDailog.setMessage("Loading Progress...");
                pDailog.show();

                Thread th = new SetWallpaperThread(DetailWallpaperFindActivity.this);
                th.start();
            }
        });

        setHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Mirrors the lock-screen handler but targets the home screen, with the same ad
                // switch. Below API 24 the one wallpaper there is is set.
                Bitmap bmap = ((BitmapDrawable) imageview.getDrawable()).getBitmap();
                try {
                    WallpaperManager wallpaper = WallpaperManager.getInstance(DetailWallpaperFindActivity.this.getApplicationContext());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaper.setBitmap(bmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    } else {
                        wallpaper.setBitmap(bmap);
                    }
                    Toast.makeText(DetailWallpaperFindActivity.this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();

                    // interstitial ad of the selected network
                    switch (AdsConfig.selectMainAds) {
                        case "ADMOB":
                            InterstitialAds.showInterstitialAdmob(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-D":
                            InterstitialAds.showInterstitialAppLovinDiscovery(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-M":
                            InterstitialAds.showInterstitialAppLovinMax(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "IRON":
                            InterstitialAds.showInterstitialIronSource(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "STARTAPP":
                            InterstitialAds.showInterstitialStartApp(DetailWallpaperFindActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                    }

                } catch (IOException e) {
                    Toast.makeText(DetailWallpaperFindActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();

                }

            }
        });



        //banner ad
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.layAds);
        // The banner uses the same network selector as the interstitials, and an unmatched value
        // shows no banner. STARTAPP is the only branch not passed AdsConfig.mainAdsBanner.
        switch (AdsConfig.selectMainAds) {
            case "ADMOB":
                BannerAds.showBannerAdmob(DetailWallpaperFindActivity.this, relativeLayout, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                break;
            case "APPLOVIN-D":
                BannerAds.showBannerAppLovinDiscovery(DetailWallpaperFindActivity.this, relativeLayout, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner);
                break;
            case "APPLOVIN-M":
                BannerAds.showBannerAppLovinMax(DetailWallpaperFindActivity.this, relativeLayout, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner);
                break;
            case "IRON":
                BannerAds.showBannerIronSource(DetailWallpaperFindActivity.this, relativeLayout, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner);
                break;
            case "STARTAPP":
                BannerAds.showBannerStartApp(DetailWallpaperFindActivity.this, relativeLayout, AdsConfig.selectBackupAds, AdsConfig.backupAdsBanner);
                break;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Stored under the same "position" key that onCreate reads back when no intent extras are
        // present.
        state.putInt("position", this.position);
    }

    /**
     * Shows the heart of the wallpaper at position, so that a tap after paging adds or removes that
     * one.
     */
    public final void showFavorite() {
        // Uses contains, which compares with equals just like the loop in onCreate. It must run
        // after position has changed and needs a list that still holds that index.
        ArrayList<WallpaperItem> favorites = FavoritesHelper.getFavorites(this);
        boolean isFavorite = favorites != null && favorites.contains(WallpaperRepository.wallpapers.get(position));
        favorite.setTag(isFavorite ? "red" : "gray");
        favorite.setBackground(getResources().getDrawable(isFavorite ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp));
    }
}
