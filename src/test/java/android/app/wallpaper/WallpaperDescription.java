// Stands in for the host class android.app.wallpaper.WallpaperDescription: Robolectric 4.18.1's
// wallpaper shadow names it, android-all 15 lacks it, and WallpaperManager.getInstance needs it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
