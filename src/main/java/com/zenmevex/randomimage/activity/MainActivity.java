/*
 * The start screen reads wallpaper.json from the assets, rebuilds WallpaperRepository from its
 * "Wallpapers" array and lists the titles in the same order. A tapped row's position is therefore
 * also the repository index that the detail screens and DownloadTask read. It also makes sure the
 * public Pictures folder exists.
 */
package com.zenmevex.randomimage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ConsentFormLoader;

import com.goowallpapers.purplewallpaper.purplewallpaperhd.purplewallpaper4k.R;

import data.WallpaperRepository;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the wallpapers of the bundled wallpaper.json; a tap opens DetailWallpaperActivity at that
 * position; its button opens PrivacyActivity. Starts the consent form.
 */
public class MainActivity extends AppCompatActivity {
    /** The folder DetailWallpaperActivity saves into. */
    public static File downloadDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // mkdirs creates the Pictures folder and any missing parents, and leaves an existing
        // folder as it is.
        downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        downloadDir.mkdirs();

        ArrayList<String> titles = new ArrayList<>();
        try (InputStream is = getAssets().open("wallpaper.json")) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            JSONArray array = new JSONObject(new String(buffer, StandardCharsets.UTF_8)).getJSONArray("Wallpapers");
            // Cleared only after the JSON has parsed, so re-creating the activity doesn't
            // duplicate entries, and an unreadable file or invalid JSON leaves the earlier
            // contents in place.
            WallpaperRepository.wallpapers.clear();
            for (int i = 0; i < array.length(); ++i) {
                JSONObject object = array.getJSONObject(i);
                // Both keys are read before the item is added, and the title is added right after,
                // so the two lists stay the same length. For example, if the third entry lacks
                // "image", both stop at two and the toast shows the exception.
                WallpaperRepository.wallpapers.add(new WallpaperItem(object.getString("title"), object.getString("image")));
                titles.add(object.getString("title"));
            }
        } catch (IOException | JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }

        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DetailWallpaperActivity.class);
                // Only the position travels in the intent; DownloadTask later looks the item up in
                // WallpaperRepository by activity.position.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, PrivacyActivity.class));
            }
        });
        ConsentFormLoader.loadAndShowForm(this);
    }
}
