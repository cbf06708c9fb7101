/*
 * Every change reads the whole stored array, edits the list in memory and writes the array back
 * under one key of the private "favorites" preferences, so the stored order is the order of
 * adding. Items are matched by title and image through WallpaperItem.equals.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import model.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the favorite wallpapers in SharedPreferences as a JSON array of {"title", "image"}.
 */
public final class FavoritesHelper {
    public static final String PREFS_NAME = "favorites";
    public static final String KEY = "favorite_wallpapers";

    /** The stored favorites, or null while nothing was ever saved. */
    public static ArrayList<WallpaperItem> getFavorites(Context context) {
        String json = prefs(context).getString(KEY, null);
        // Null only when the key was never written; once saved, even an empty array comes back as
        // an empty list.
        if (json == null) {
            return null;
        }
        ArrayList<WallpaperItem> favorites = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); ++i) {
                JSONObject object = array.getJSONObject(i);
                favorites.add(new WallpaperItem(object.getString("title"), object.getString("image")));
            }
        } catch (JSONException e) {
            // A malformed stored string returns the items read before the error (none if the
            // string isn't an array), not null.
            e.printStackTrace();
        }
        return favorites;
    }

    public static void addFavorite(Context context, WallpaperItem item) {
        ArrayList<WallpaperItem> favorites = getFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // There is no duplicate check: adding an item that is already stored stores it a second
        // time.
        favorites.add(item);
        save(context, favorites);
    }

    public static void removeFavorite(Context context, WallpaperItem item) {
        ArrayList<WallpaperItem> favorites = getFavorites(context);
        if (favorites != null) {
            // ArrayList.remove drops only the first equal item, and the list is saved even when
            // nothing matched.
            favorites.remove(item);
            save(context, favorites);
        }
    }

    private static void save(Context context, ArrayList<WallpaperItem> favorites) {
        JSONArray array = new JSONArray();
        try {
            for (WallpaperItem item : favorites) {
                array.put(new JSONObject().put("title", item.title).put("image", item.imageUrl));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getFavorites already sees the change.
        prefs(context).edit().putString(KEY, array.toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
