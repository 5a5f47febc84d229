/*
 * Second screen that fills a layout with Tap for Tap banners and also shows an AdMob banner and
 * StartApp ads; both of its buttons call moreApps. Four banners are added in onCreate. A
 * background thread then wakes at random intervals and posts messages to a main-thread Handler,
 * which adds more banners until shownAdCount reaches its limit. The refreshing flag and the
 * refreshThread reference control that thread: onResume starts a new one and onPause clears both.
 */
package com.albelio.hd.female.fashion.handbags;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.tapfortap.k;

import java.util.Random;

public class TapsKonstantin extends Activity {

	private AdView adView;
	
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	public void onDestroy() {
		
		if (adView != null) { adView.destroy(); }
		
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) { adView.resume(); }	
		startAppAd.onResume();
		refreshing = true;
		// onCreate has already started a thread. The one started here replaces it as
		// refreshThread, so the earlier one ends at its next check without sending.
		startRefreshing();
	}

	@Override
	public void onPause() {
		if (adView != null) { adView.pause(); }
		super.onPause();
		// After this the worker sends nothing more and ends once its current sleep is over.
		refreshing = false;
		stopRefreshing();
	}
	
    //Tap For Tap banner
	public static int shownAdCount = 0;
    /**
     * Upper bound for the random part of each pause: the worker sleeps nextInt(5000) + 1000, which
     * gives 1000 to 5999 ms.
     */
    public static int refreshMaxDelay = 5000;
    
    private static boolean refreshing = false;
    /**
     * volatile so the worker thread sees the main thread replace or clear this reference.
     */
    volatile Thread refreshThread = null;
    
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so handleMessage may add views.
     */
    Handler refreshHandler = new Handler()
    {
    	@Override
    	public void handleMessage( Message msg)
    	{
    		super.handleMessage( msg);
    		
    		// shownAdCount is static, so its value carries over to later instances of this screen
    		// in the same process. Tracing from 0: messages 1 to 6 raise it to 1 to 6 and each
    		// adds a banner. Message 7 raises it to 7 and adds none. Message 9 sees 8, which is
    		// above 7, and stops the refresh.
    		if ( shownAdCount > 7 )
    			stopRefreshing();
    			
    		++shownAdCount;
    		showTapForTapBanner();
    	}
    };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    StartAppSDK.init(this, AppKonstantin.devStartKey, AppKonstantin.appStartKey);

		setContentView(R.layout.taps_konstantin_lay);
	
		//TFF
		k.a(TapsKonstantin.this, AppKonstantin.tftKey); 
		
		//Tap For Tap banners
		showTapForTapBanner();
		// These four calls do not change shownAdCount, so each onCreate adds them as long as the
		// count is below 7.
		showTapForTapBanner();
		showTapForTapBanner();
		showTapForTapBanner();
		
        Button moreKonstantin = findViewById(R.id.img_konstantin_more);
        moreKonstantin.setOnClickListener(new View.OnClickListener() {    	
			public final void onClick(View v) { AppKonstantin.moreApps(TapsKonstantin.this); } });
		
        Button galleryButton = findViewById(R.id.gal_konstantin_sgal);
        galleryButton.setOnClickListener(new View.OnClickListener() {    	
			public final void onClick(View v) { AppKonstantin.moreApps(TapsKonstantin.this); } });
   
     //Moving Tap For Tap banner
    startRefreshing();

    	Animation plusAnim = AnimationUtils.loadAnimation(this, R.anim.plus_konstantin);
    	
    			findViewById(R.id.gal_konstantin_sgal).clearAnimation(); findViewById(R.id.gal_konstantin_sgal).startAnimation(plusAnim);
    			findViewById(R.id.img_konstantin_more).clearAnimation(); findViewById(R.id.img_konstantin_more).startAnimation(plusAnim);
        
        //Banner
        adView = new AdView(this);
        adView.setAdUnitId(AppKonstantin.publisherId);
        adView.setAdSize(AdSize.BANNER);

        LinearLayout layout = findViewById(R.id.ad_konstantin);

        layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

    	adView.loadAd(adRequest);
    	
	}

	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	
			// This screen has no current image, so save and set-wallpaper are removed before each
			// showing.
			menu.removeItem(R.id.menu_konstantin_save);
			    menu.removeItem(R.id.menu_konstantin_set_wallpaper);
			
		if (!AppKonstantin.rateEnabled)
			menu.removeItem(R.id.menu_konstantin_rate);
		if (!AppKonstantin.moreEnabled)
			menu.removeItem(R.id.menu_konstantin_more);
		if (!AppKonstantin.shareEnabled)
			menu.removeItem(R.id.menu_konstantin_share);
		
		return super.onPrepareOptionsMenu(menu);
	}	
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		  case R.id.menu_konstantin_share: AppKonstantin.shareApp(this); break;
			case R.id.menu_konstantin_more: AppKonstantin.moreApps(this); break;
			case R.id.menu_konstantin_rate: AppKonstantin.rateApp(this); break;
			case R.id.menu_konstantin_exit: this.finish(); break;
		}
		return true;
	}
	 
//Private Tap For Tap methods

	private void startRefreshing() {
	   	refreshing = true;
	   	refreshThread = new Thread() {
	    		public void run() {
	    			try {
	    				Random r = new Random();
	    				// The loop ends when refreshing becomes false or another thread (or none)
	    				// has replaced this one as refreshThread; a replaced thread sends no more.
	    				while(refreshing && refreshThread == this) {
	    					try {
				
	    						Thread.sleep(r.nextInt(refreshMaxDelay)+1000);
	    							// Checked again after the sleep, because stopRefreshing or a
	    							// newer thread may have taken over in the meantime.
	    							if (refreshThread == this) refreshHandler.sendEmptyMessage(0);
	    						} catch (Exception e) {}
	    					}
	    				} catch (Exception e) {}
	    			}
	    		};
	    refreshThread.start();
	}
	
	public final void stopRefreshing()
	{
		refreshing = false;
		
	    // Clearing the reference is what ends the loop; the thread is not interrupted.
	    refreshThread = null;
	}
	
//Adding Tap For tap to our content
     public final void showTapForTapBanner()
    {
        if ( shownAdCount < 7 )
        {
    	LinearLayout adsLayout = findViewById(R.id.tff_konstantin);
		com.tapfortap.AdView adView = new com.tapfortap.AdView(this);
	    DisplayMetrics metrics = getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		// Keeps the 320 by 50 banner ratio at full screen width: a width of 1080 gives 50 * 3.375
		// = 168.75, which the cast cuts down to 168.
		int height = (int) (50*((double) width/320));
		adView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		adsLayout.addView(adView);
		adView.a();
        }
   }     


}
