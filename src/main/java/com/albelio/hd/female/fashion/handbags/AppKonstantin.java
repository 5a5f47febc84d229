/*
 * Loads the app's settings from string resources into static fields when the process starts. It
 * also offers static helpers that the screens call to rate the app, open developer links, share,
 * save an image to external storage and set an image as the wallpaper. Because the fields are
 * static and filled in onCreate, any code that reads them before this Application's onCreate sees
 * only the field defaults. Images are passed around as an index from 0 to 48, which
 * WallpaperResourceMap turns into a drawable id.
 */
package com.albelio.hd.female.fashion.handbags;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class AppKonstantin extends Application {
    public static Context appContext;
    public static String publisherId = "", tftKey = "", packageName = "";
    public static String devStartKey = "", appStartKey = "";
    
    /**
     * These defaults hold only until onCreate. It then reads rate, more and share from resources,
     * forces appLinkEnabled on and forces links 2, 3 and 5 off, while moreLink4Enabled keeps the
     * default given here.
     */
    public static boolean	rateEnabled = false, moreEnabled = true, shareEnabled = true,
    		appLinkEnabled = false, moreLink2Enabled = true, moreLink3Enabled = false, moreLink4Enabled = false, moreLink5Enabled = false;
    /**
     * Built during class initialisation, while packageName is still empty, so it ends at "id="
     * until onCreate rebuilds it from the loaded package name.
     */
    public static String appStoreUrl = "https://play.google.com/store/apps/details?id="+ packageName;
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=ExampleDev";
    
    public static String shareText2 = "", moreUrl2 = "";
    public static String shareText3 = "", moreUrl3 = "", shareText4 = "", moreUrl4 = "", shareText5 = "", moreUrl5 = "";
    
    public static String shareSubject = "", spareUrl = "", spareText = "";
    
    @Override
    public void onCreate() {
    	super.onCreate();
    	appContext = getApplicationContext();
    
        publisherId = appContext.getString(R.string.pub_id_KONSTANTIN);
        tftKey = appContext.getString(R.string.tft_KONSTANTIN);
        packageName = appContext.getString(R.string.pak_name_KONSTANTIN);
        devStartKey = appContext.getString(R.string.start_kons_dev);
        appStartKey = appContext.getString(R.string.start_kons_app);
        // The comparison is case-sensitive, so only the exact resource text "true" turns a feature
        // on; any other value, such as "True" or "1", turns it off.
        if (appContext.getString(R.string.have_konstantin_rate).equals("true")) rateEnabled = true; else rateEnabled = false;
        if (appContext.getString(R.string.have_konstantin_more).equals("true")) moreEnabled = true; else moreEnabled = false;
        if (appContext.getString(R.string.have_konstantin_share).equals("true")) shareEnabled = true; else shareEnabled = false;
        
       appLinkEnabled = true;	//Right Now
       moreLink2Enabled = false; //Right Now off
       moreLink3Enabled = false;
       moreLink5Enabled = false;
	    
        appStoreUrl ="https://play.google.com/store/apps/details?id=" + packageName;    
        developerUrl = appContext.getString(R.string.GOOGLE_LKONSTANTIN_MORE_KONSTANTIN);
        
        shareSubject = appContext.getString(R.string.TITLE_OF_konstantin_SHARE_KONSTANTIN);
        
    
    }

	/**
	 * Opens the market: URI for this package and then shows the rating toast; nothing happens when
	 * rateEnabled is false.
	 */
	public static void	rateApp(Context c) {
		if (rateEnabled) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName ));
			c.startActivity(i);
			 Toast.makeText( c, c.getString(R.string.please_rate), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Links 2 to 5 are checked only when appLinkEnabled is false, and each enabled one starts its
	 * own view intent, so several pages can open one after another.
	 */
	public static void	moreApps(Context c) {
		if (moreEnabled) {
			if (appLinkEnabled) { c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(developerUrl) )); } else {
			if (moreLink2Enabled) { c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreUrl2) )); }
			if (moreLink3Enabled) { c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreUrl3) )); }
			if (moreLink4Enabled) { c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreUrl4) )); }
			if (moreLink5Enabled) { c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreUrl5) )); }
			}
		}
	}
	
	public static void shareApp(Context c) {
		Intent sendIntent = new Intent();
		{	sendIntent.setAction(Intent.ACTION_SEND); sendIntent.setType("text/plain"); }
		
		// Each enabled flag overwrites EXTRA_TEXT, so the last enabled one in this order wins.
		// With only appLinkEnabled on, the shared text is appStoreUrl; with none on, no text is
		// set.
		if (appLinkEnabled) {sendIntent.putExtra(Intent.EXTRA_TEXT, appStoreUrl);}
		if (moreLink2Enabled) {sendIntent.putExtra(Intent.EXTRA_TEXT, shareText2);}
		if (moreLink3Enabled) {sendIntent.putExtra(Intent.EXTRA_TEXT, shareText3);}
		if (moreLink4Enabled) {sendIntent.putExtra(Intent.EXTRA_TEXT, shareText4);}
		if (moreLink5Enabled) {sendIntent.putExtra(Intent.EXTRA_TEXT, shareText5);}
		
		sendIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
		c.startActivity(Intent.createChooser(sendIntent, c.getString(R.string.share_with)));
	}

	public static void saveWallpaperImage(Activity activity, int i){

		       Bitmap backg = BitmapFactory.decodeResource(activity.getResources(),WallpaperResourceMap.getDrawableResource(i));
		        
	    	String path = Environment.getExternalStorageDirectory().toString();
	        			 path += "/images";
	    	OutputStream fOutputStream = null;
	    	File file = new File(path);
	    	// mkdir creates only the last folder and its result is not checked; if the folder is
	    	// still missing, opening the stream throws and the catch shows the error toast.
	    	if (!file.exists()) {
		        	file.mkdir();
		        }
	    	Random r = new Random();
	        // The random suffix in 0..99 lets repeated saves of one image get new names. For
	        // example, index 7 with draw 42 gives image7_42.PNG; a name already taken gets a count,
	        // image7_42_2.PNG, so no earlier save is overwritten.
	        String name = "image" + i + "_" + r.nextInt(100);
	        File fileSave = new File(path, name + ".PNG");
	        for (int n = 2; fileSave.exists(); n++) fileSave = new File(path, name + "_" + n + ".PNG");
	        		
	        try {
	          fOutputStream = new FileOutputStream(fileSave);

	          // PNG is lossless, so the quality value 100 has no effect on the output.
	          backg.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);

	          fOutputStream.flush();
	          fOutputStream.close();

	          // The toast names the folder, not the chosen file name.
	          Toast.makeText(activity, "Image is saved in " + path, Toast.LENGTH_LONG).show();
	        } catch (Exception e) {
	          Toast.makeText(activity, "Problem with saveing in your sdcard ", Toast.LENGTH_LONG).show();
	        }	
	
	}

	public static void setAsWallpaper(Activity activity, int i){
		
		int mHeight = 0, mWidth = 0;
		DisplayMetrics mDisplayMetrics = new DisplayMetrics (); 
		activity.getWindowManager(). getDefaultDisplay(). getMetrics (mDisplayMetrics); 
		try { 
			mHeight = mDisplayMetrics.heightPixels; 
			mWidth = mDisplayMetrics.widthPixels; 
		} catch (Exception e) {} 
		
		WallpaperManager myWallpaperManager = WallpaperManager.getInstance(activity);
		myWallpaperManager.setWallpaperOffsetSteps(1, 1);
		// The display size read above is suggested as the wallpaper's size before the bitmap is
		// set.
		myWallpaperManager.suggestDesiredDimensions(mWidth, mHeight);
	
		      // Every index outside 0 to 48 maps to resource id 0, which openRawResource rejects
		      // by throwing Resources.NotFoundException; nothing here catches it.
		      InputStream in = activity.getResources().openRawResource(WallpaperResourceMap.getDrawableResource(i));
		      Bitmap b = BitmapFactory.decodeStream(in);
		      // The stream is closed right after decoding, since the bitmap no longer needs it; a
		      // failed close is ignored.
		      try { in.close(); } catch (IOException e) {}
		        	     		
    			try { 
						myWallpaperManager.setBitmap(b);
					} catch (IOException e) {
					e.printStackTrace();
			}

  	 }
		
	
}
