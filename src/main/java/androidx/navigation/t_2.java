package androidx.navigation;

/**
 * The ad configuration, one entry of the "Ads" array, written by SplashActivity and
 * task.AdsResponseListener and read by the screens.
 */
public final class t_2 {
    public static String y, z, l, m, o, n, q, p, r, s, t, u, v, w, x;
    public static int A;
}
