/*
 * Shows one wallpaper at a time from WallpaperRepository.wallpapers and lets the user page through
 * the list, save the shown image as a JPEG, set it as the home or lock screen wallpaper, and mark
 * it as a favorite. The field position is the one index every handler reads at click time. The
 * previous and next buttons rewrite it, then refresh the image, the title and the heart through
 * showFavorite. Saving and setting read the bitmap the image view holds at that moment rather than
 * fetching the image again. After each successful save or set, an interstitial is requested from
 * the network named by AdsConfig.selectMainAds, and onCreate places a banner using the same
 * choice.
 */
package com.zenmevex.randomimage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.zenmevex.randomimage.AdsConfig;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.goowallpapers.purplewallpaper.purplewallpaperhd.purplewallpaper4k.R;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import task.DownloadTask;

import data.FavoritesHelper;
import data.WallpaperRepository;

import ads.BannerAds;
import ads.InterstitialAds;

import model.WallpaperItem;

public class DetailWallpaperActivity extends AppCompatActivity {
    /**
     * Toggles the visibility of menuFl, using onMenuClicked as the state.
     */
    public FloatingActionButton fab;
    /**
     * wallpaper_imageview is the common bitmap source for saving and for both wallpaper setters,
     * so whatever it currently shows is what gets saved or applied.
     */
    public ImageView wallpaper_imageview,btnnext,btnprev,btndwld,btnclose;
    public Button wallpapersethome,wallpapersetlock,btnfavorite,btnwallpapersetall;
    /**
     * A folder under external storage named after the app_name string, created in onCreate when it
     * does not exist.
     */
    public File app_dir;
    public File SDCard;
    /**
     * Index into WallpaperRepository.wallpapers of the wallpaper on screen; it is saved in
     * onSaveInstanceState and read by every click handler.
     */
    public int position = 0;
    /**
     * Holds the progress dialog opened by the set-both button; DownloadTask is handed this
     * activity when that dialog is shown.
     */
    public ProgressDialog pDialog;
    public FavoritesHelper favoritesHelper;
    public LinearLayout menuFl;
    /**
     * 0 means the menu is hidden; the fab sets it to 1 when it shows the menu and back to 0 when
     * it hides it.
     */
    public int onMenuClicked = 0;
    public RelativeLayout layAds;
    /**
     * Wires every view and listener and picks the starting position. The order matters: position
     * must be settled before the repository lookup, the favorite check and the first Picasso load,
     * since all three read it.
     */
    @SuppressLint("RestrictedApi")

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        fab  = findViewById(R.id.bfloat);
		favoritesHelper = new FavoritesHelper();
        SDCard = Environment.getExternalStorageDirectory();
        // With an app_name of "Wallpapers", this is the external storage root followed by
        // "/Wallpapers". mkdirs also creates any missing parents, and its boolean result is not
        // checked.
        app_dir = new File(SDCard.getAbsolutePath() + File.separator + getString(R.string.app_name));
        if (!app_dir.exists()) {
            app_dir.mkdirs();
        }
        menuFl = findViewById(R.id.menuFl);
        Toolbar toolbar = findViewById(R.id.toolbar);
        btnfavorite = findViewById(R.id.imageView4);
        btnwallpapersetall = findViewById(R.id.setlockhome);
        btnclose = findViewById(R.id.imageView2);
        wallpapersethome = findViewById(R.id.imagesethome);
        wallpapersetlock = findViewById(R.id.imagesetlock);
        // The permission request is asynchronous and onCreate does not wait for the answer; 124 is
        // the request code the result callback reports.
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.SET_WALLPAPER)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.SET_WALLPAPER},124);
        }
        setSupportActionBar(toolbar);
        // Intent extras win whenever the intent carries any bundle, even on recreation; getInt
        // gives 0 if that bundle lacks "position". The saved state is used only when there are no
        // extras, and 1 is the fallback when neither source exists.
        Bundle b = getIntent().getExtras();
        if(b!=null){
            position = b.getInt("position");
        }else{
            if(savedInstanceState!=null){
                position = savedInstanceState.getInt("position");
            }else{
                position = 1;
            }
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any nonzero value counts as shown, so the next tap hides the menu and resets the
                // counter to 0.
                if (onMenuClicked == 0) {
                    menuFl.setVisibility(View.VISIBLE);
                    onMenuClicked++;
                } else {
                    menuFl.setVisibility(View.GONE);
                    onMenuClicked = 0;
                }
            }
        });
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // position must be a valid index into WallpaperRepository.wallpapers, or get throws
        // IndexOutOfBoundsException before any view is filled.
        WallpaperItem selectedWallpaperItem = WallpaperRepository.wallpapers.get(position);
        boolean currentFavoriteStatus = false;
        // A null list is treated as no favorites. Otherwise the scan stops at the first item equal
        // to the selected one under WallpaperItem.equals.
        ArrayList<WallpaperItem> favoriteApks = favoritesHelper.getFavorites(this);
        if (favoriteApks != null) {
            for (WallpaperItem app : favoriteApks) {
                if (app.equals(selectedWallpaperItem)) {
                    currentFavoriteStatus = true;
                    break;
                }
            }
        }
        // Update the favorite button based on the favorite status
        if (currentFavoriteStatus) {
            btnfavorite.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
            btnfavorite.setTag("red");
        } else {
            btnfavorite.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
            btnfavorite.setTag("gray");
        }
        final TextView textView = toolbar.findViewById(R.id.toolbarTextView);
        textView.setText((WallpaperRepository.wallpapers.get(position).title));
        // The default title is hidden because toolbarTextView shows the wallpaper title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        wallpaper_imageview = findViewById(R.id.imageView3);
        Picasso.get()
                .load(WallpaperRepository.wallpapers.get(position).imageUrl)
                .into(wallpaper_imageview);
        btnnext = findViewById(R.id.bnext);
        btnprev = findViewById(R.id.bprev);
        btndwld = findViewById(R.id.bdown);
        // Steps back one place and wraps around. With 10 items and position 0, (0 - 1 + 10) % 10 =
        // 9. Adding count keeps the left operand non-negative, because Java's % keeps the sign of
        // the dividend. An empty list gives count 0, and % then throws ArithmeticException.
        btnprev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                int count = WallpaperRepository.wallpapers.size();
                int temp_pos = position;
                temp_pos = (((position - 1) + count) % count);
                position = temp_pos;
                Picasso.get()
                        .load(WallpaperRepository.wallpapers.get(temp_pos).imageUrl)
                        .into(wallpaper_imageview);
                textView.setText((WallpaperRepository.wallpapers.get(temp_pos).title));
                // Called after position is updated so the heart and its tag describe the newly
                // shown wallpaper rather than the previous one.
                showFavorite();
            }
        });
        btnnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                int temp_pos = position;
                // Wraps forward. With 10 items, position 9 becomes (9 + 1) % 10 = 0. An empty list
                // makes % throw ArithmeticException.
                temp_pos = ((temp_pos + 1) % WallpaperRepository.wallpapers.size());
                position = temp_pos;
                Picasso.get()
                        .load(WallpaperRepository.wallpapers.get(temp_pos).imageUrl)
                        .into(wallpaper_imageview);
                textView.setText((WallpaperRepository.wallpapers.get(temp_pos).title));
                showFavorite();
            }
        });
        btndwld.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                // Reloads the current image into the view, then captures the view's drawing cache.
                // The bitmap written to disk is whatever the view displays at the moment of
                // capture.
                Picasso.get()
                        .load(WallpaperRepository.wallpapers.get(position).imageUrl)
                        .into(wallpaper_imageview);
                wallpaper_imageview.buildDrawingCache();
                Bitmap btDrawable = wallpaper_imageview.getDrawingCache();
                // The file is named after the wallpaper title. Saving two wallpapers with the same
                // title overwrites the earlier file, because FileOutputStream truncates an
                // existing file.
                File file = new File(MainActivity.downloadDir, (WallpaperRepository.wallpapers.get(position).title)+ ".jpg");
                try
                {
                    FileOutputStream ostream = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting. The finally block closes the stream
                    // even when compress throws.
                    try {
                        btDrawable.compress(Bitmap.CompressFormat.JPEG,100,ostream);
                    } finally {
                        ostream.close();
                    }
                    // The media scanner broadcast lets gallery apps index the new file. It is sent
                    // only after the stream has closed, so the file is complete.
                    Uri myUri = Uri.fromFile(file);
                    Intent in = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    in.setData(myUri);
                    sendBroadcast(in);
                    Toast.makeText(DetailWallpaperActivity.this, "Saved successfully "+(WallpaperRepository.wallpapers.get(position).title),
                            Toast.LENGTH_SHORT).show();
                    // A switch on a String throws NullPointerException if AdsConfig.selectMainAds is null. A value
                    // matching no case shows no interstitial.
                    String selectedNetwork = AdsConfig.selectMainAds;
                    switch (selectedNetwork) {
                        case "ADMOB":
                            InterstitialAds.showInterstitialAdmob(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-M":
                            InterstitialAds.showInterstitialAppLovinMax(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-D":
                            InterstitialAds.showInterstitialAppLovinDiscovery(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "IRON":
                            InterstitialAds.showInterstitialIronSource(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "STARTAPP":
                            InterstitialAds.showInterstitialStartApp(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(DetailWallpaperActivity.this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                    Toast.makeText(DetailWallpaperActivity.this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });
        wallpapersetlock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
				// getDrawable is null until an image has been set, which makes getBitmap throw
				// NullPointerException. A drawable that is not a BitmapDrawable fails the cast
				// with ClassCastException; neither error is caught here.
				BitmapDrawable wallpaperDrawable = (BitmapDrawable) wallpaper_imageview.getDrawable();
                Bitmap bitmap = wallpaperDrawable.getBitmap();
                try {
                    WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                    // setBitmap with a target flag exists only from N on. Earlier releases have no
                    // lock screen wallpaper of its own, so the error toast shows instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wpm.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                    } else {
                        throw new IOException("No lock screen wallpaper before Android 7.0");
                    }
                    // The toast and the interstitial are reached only when setBitmap returns
                    // normally. Any IOException, including the one thrown below N, jumps straight
                    // to the error toast.
                    Toast.makeText(DetailWallpaperActivity.this, "Wallpaper set Lock Screen", Toast.LENGTH_SHORT).show();
					// Same dispatch as in the save handler. A null selectMainAds throws
					// NullPointerException, and an unmatched value shows no ad.
					String selectedNetwork = AdsConfig.selectMainAds;
                    switch (selectedNetwork) {
                        case "ADMOB":
                            InterstitialAds.showInterstitialAdmob(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-M":
                            InterstitialAds.showInterstitialAppLovinMax(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-D":
                            InterstitialAds.showInterstitialAppLovinDiscovery(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "IRON":
                            InterstitialAds.showInterstitialIronSource(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "STARTAPP":
                            InterstitialAds.showInterstitialStartApp(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                    }
                } catch (IOException ioe) {
                    Toast.makeText(DetailWallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnwallpapersetall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new dialog is created on every tap, and pDialog is overwritten each time. The
                // wallpaper work itself is started through DownloadTask, which receives this
                // activity.
                pDialog = new ProgressDialog(DetailWallpaperActivity.this);
                pDialog.setMessage("Loading Progress...");
                pDialog.show();
                DownloadTask nT = new DownloadTask(DetailWallpaperActivity.this);
                nT.start();
            }
        });
        wallpapersethome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same preconditions as the lock screen handler: the view must hold a
                // BitmapDrawable, or getBitmap and the cast fail before the try block.
                BitmapDrawable wallpaperDrawable = (BitmapDrawable) wallpaper_imageview.getDrawable();
                Bitmap bitmap = wallpaperDrawable.getBitmap();
                try {
                    WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                    // FLAG_SYSTEM targets the home screen only. Below N the one wallpaper there is
                    // is set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wpm.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    } else {
                        // This overload has no target flag and sets the single wallpaper older
                        // releases support.
                        wpm.setBitmap(bitmap);
                    }
                    Toast.makeText(DetailWallpaperActivity.this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();
                    String selectedNetwork = AdsConfig.selectMainAds;
                    switch (selectedNetwork) {
                        case "ADMOB":
                            InterstitialAds.showInterstitialAdmob(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-M":
                            InterstitialAds.showInterstitialAppLovinMax(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-D":
                            InterstitialAds.showInterstitialAppLovinDiscovery(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "IRON":
                            InterstitialAds.showInterstitialIronSource(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                        case "STARTAPP":
                            InterstitialAds.showInterstitialStartApp(DetailWallpaperActivity.this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                            break;
                    }
                } catch (IOException ioe) {
                    Toast.makeText(DetailWallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnfavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCreate sets the tag before this listener can run, so getTag is never null
                // here. Any tag other than "gray" is treated as favorited and leads to removal.
                if (btnfavorite.getTag().toString().equalsIgnoreCase("gray")) {
                    // Acts on the wallpaper at the current position, so after paging it adds or
                    // removes the item now on screen, not the one the screen opened with.
                    favoritesHelper.addFavorite(DetailWallpaperActivity.this, WallpaperRepository.wallpapers.get(position));
                    btnfavorite.setTag("red");
                    btnfavorite.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                } else {
                    favoritesHelper.removeFavorite(DetailWallpaperActivity.this, WallpaperRepository.wallpapers.get(position));
                    btnfavorite.setTag("gray");
                    btnfavorite.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                }
            }
        });
        layAds = findViewById(R.id.layAds);
        // Unlike the click handlers, this switches directly on the field. A null value throws
        // NullPointerException during onCreate, and an unmatched value leaves layAds without a
        // banner.
        switch (AdsConfig.selectMainAds) {
            case "ADMOB":
                BannerAds.showBannerAdmob(DetailWallpaperActivity.this, layAds, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                break;
            case "APPLOVIN-M":
                BannerAds.showBannerAppLovinMax(DetailWallpaperActivity.this, layAds, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner);
                break;
            case "APPLOVIN-D":
                BannerAds.showBannerAppLovinDiscovery(DetailWallpaperActivity.this, layAds, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner);
                break;
            case "IRON":
                BannerAds.showBannerIronSource(DetailWallpaperActivity.this, layAds, AdsConfig.selectBackupAds, AdsConfig.mainAdsBanner, AdsConfig.backupAdsBanner);
                break;
            case "STARTAPP":
                // This network receives only the backup banner id; mainAdsBanner is not passed.
                BannerAds.showBannerStartApp(DetailWallpaperActivity.this, layAds, AdsConfig.selectBackupAds, AdsConfig.backupAdsBanner);
                break;
            }
    }
	@Override
    public final void onBackPressed() {
        finish();
    }
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState){
        super.onSaveInstanceState(savedInstanceState);
        // Stored under the same "position" key onCreate reads. It is used on recreation only when
        // the launching intent carried no extras.
        savedInstanceState.putInt("position",position);
    }

    /**
     * Shows the heart of the wallpaper at position, so that a tap after paging adds or removes that
     * one.
     */
    public final void showFavorite() {
        ArrayList<WallpaperItem> favorites = FavoritesHelper.getFavorites(this);
        // contains uses WallpaperItem.equals, the same test as the loop in onCreate. A null list
        // from getFavorites means nothing is favorited.
        boolean isFavorite = favorites != null && favorites.contains(WallpaperRepository.wallpapers.get(position));
        btnfavorite.setTag(isFavorite ? "red" : "gray");
        btnfavorite.setBackground(getResources().getDrawable(isFavorite ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp));
    }
    /**
     * Overrides the platform's setWallpaper(Bitmap). It stretches the bitmap to the launcher's
     * desired minimum size and then sets the home screen only.
     */
    @Override
    public final void setWallpaper(Bitmap b) {
        int desiredwidth = getWallpaperDesiredMinimumWidth();
        int desiredheight = getWallpaperDesiredMinimumHeight();
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            int width = b.getWidth();
            int height = b.getHeight();
            // Each axis is scaled on its own, so the aspect ratio is not kept. A desired size of
            // 2160x1920 and a 1080x1920 bitmap give scalex 2.0 and scaley 1.0, so the result is
            // 2160x1920.
            float scalex = (float) desiredwidth / width;
            float scaley = (float) desiredheight / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scalex, scaley);
            // Passing false for filter turns off bilinear filtering, so scaling picks the nearest
            // source pixels without smoothing.
            Bitmap scaledBitmap = Bitmap.createBitmap(b, 0, 0, width, height, matrix, false);
            // Below N this branch is skipped: nothing is set, and neither a toast nor an ad
            // appears.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                wallpaperManager.setBitmap(scaledBitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                Toast.makeText(this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();
                String selectedNetwork = AdsConfig.selectMainAds;
                switch (selectedNetwork) {
                    case "ADMOB":
                        InterstitialAds.showInterstitialAdmob(this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0, AdsConfig.highPayingKeyword1, AdsConfig.highPayingKeyword2, AdsConfig.highPayingKeyword3, AdsConfig.highPayingKeyword4, AdsConfig.highPayingKeyword5);
                        break;
                    case "APPLOVIN-M":
                        InterstitialAds.showInterstitialAppLovinMax(this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                    case "APPLOVIN-D":
                        InterstitialAds.showInterstitialAppLovinDiscovery(this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                    case "IRON":
                        InterstitialAds.showInterstitialIronSource(this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                    case "STARTAPP":
                        InterstitialAds.showInterstitialStartApp(this, AdsConfig.selectBackupAds, AdsConfig.mainAdsInterstitial, AdsConfig.backupAdsInterstitial, 0);
                        break;
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
