/*
 * Shows one wallpaper at a time and lets the user step through the images, open the second screen,
 * save the image, set it as the wallpaper or open developer links, alongside an AdMob banner and
 * StartApp ads. The shown image is a static index, so it survives the activity being recreated
 * within the same process, and the save, set and menu actions all use it. The AdMob view is
 * created at the end of onCreate, so the lifecycle methods check it for null before passing calls
 * on. The options menu hides the actions that AppKonstantin's flags turn off.
 */
package com.albelio.hd.female.fashion.handbags;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

public class MainKonstantin extends Activity {
	ImageView	imageView;
	/**
	 * Stays within 0 to 48, because showNextImage and showPreviousImage wrap it at both ends,
	 * matching the cases in WallpaperResourceMap.
	 */
	static int	currentImageIndex = 0;

	private AdView adView;
	/**
	 * Created in the field initialiser, so it receives the activity before onCreate has run.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) { adView.resume(); }
		startAppAd.onResume(); 
	
		}
	@Override
	public void onPause() {
		if (adView != null) { adView.pause(); }
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) { adView.destroy(); }
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		
			// Back opens the options menu instead of finishing, because super.onBackPressed is
			// never called; the menu's exit item is what finishes this screen.
			openOptionsMenu();
		
        startAppAd.onBackPressed();
		return;	
	}	
		
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
	    // The keys come from AppKonstantin, whose Application onCreate runs before any activity,
	    // so they are already loaded here.
	    StartAppSDK.init(this, AppKonstantin.devStartKey, AppKonstantin.appStartKey);
		setContentView(R.layout.main_konstantin_lay);
	    
    	imageView = findViewById(R.id.img_konstantin_main);
        // Starts on the stored index, so coming back to this screen shows the last image viewed.
        imageView.setImageResource(WallpaperResourceMap.getDrawableResource(currentImageIndex));
        imageView.setOnClickListener(new View.OnClickListener() {    	
			public final void onClick(View v) {showNextImage(); } 
		});

        Button more = findViewById(R.id.img_konstantin_more);
        more.setOnClickListener(new View.OnClickListener() {    	
			public final void onClick(View v) { AppKonstantin.moreApps(MainKonstantin.this); } });
        
        
        // The two more-apps controls are shown or hidden together, following moreEnabled.
        if (AppKonstantin.moreEnabled) { more.setVisibility(Button.VISIBLE);
              findViewById(R.id.btn_konstantin_more).setVisibility(Button.VISIBLE); 
        } else { // setVisibility(View.GONE) will do the same
          findViewById(R.id.btn_konstantin_more).setVisibility(Button.GONE); 
          more.setVisibility(Button.GONE); 
        }        
        
        // Setting a listener makes the view clickable; the listener itself does nothing.
        findViewById(R.id.top_konstantin).setOnClickListener(new View.OnClickListener() {    	
			public final void onClick(View v) { return; } });
 
        
       Button previousK = findViewById(R.id.button1);
       previousK.setOnClickListener(new View.OnClickListener() {
 			public final void onClick(View v) {showPreviousImage(); } 
 		});
       Button nextK = findViewById(R.id.button2);
       nextK.setOnClickListener(new View.OnClickListener() {
 			public final void onClick(View v) {showNextImage(); } 
 		});
       
   	Animation animation = AnimationUtils.loadAnimation(this, R.anim.btn_anim);
   	nextK.clearAnimation(); nextK.startAnimation(animation);
   	Animation animation_1 = AnimationUtils.loadAnimation(this, R.anim.btn_anim);
   	previousK.clearAnimation();previousK.startAnimation(animation_1);
         
        //Gallery button
        findViewById(R.id.gal_konstantin_sgal).setOnClickListener(new View.OnClickListener() {			public final void onClick(View v) {
         		Intent gallery = new Intent(MainKonstantin.this ,  TapsKonstantin.class);
         		startActivity(gallery);
        	}
        });
     
        //Additional control buttons of our screen
       findViewById(R.id.btn_konstantin_set).setOnClickListener(new View.OnClickListener() {			
        	public final void onClick(View v) {	AppKonstantin.setAsWallpaper(MainKonstantin.this, currentImageIndex);
        	}
        });
        
        // img_konstantin_more received its listener above; this gives btn_konstantin_more the same
        // moreApps action.
        findViewById(R.id.btn_konstantin_more).setOnClickListener(new View.OnClickListener() {			
       	public final void onClick(View v) {
        		AppKonstantin.moreApps(MainKonstantin.this);
        	}
        });
        
       
        
        findViewById(R.id.btn_konstantin_save).setOnClickListener(new View.OnClickListener() {			public final void onClick(View v) {
       AppKonstantin.saveWallpaperImage(MainKonstantin.this, currentImageIndex);
        	}
        });

    
    	Animation plusAnim = AnimationUtils.loadAnimation(this, R.anim.plus_konstantin);
    	
    			findViewById(R.id.gal_konstantin_sgal).clearAnimation(); findViewById(R.id.gal_konstantin_sgal).startAnimation(plusAnim);
    			findViewById(R.id.img_konstantin_more).clearAnimation(); findViewById(R.id.img_konstantin_more).startAnimation(plusAnim);
        
        
        Random rand = new Random();
    
        // nextInt(10) yields 0 to 9, so the splash shows when the draw is 5 to 9, five values out
        // of ten, on about half of the runs of onCreate.
        int i = rand.nextInt(10);
        if ( i > 4 ) StartAppAd.showSplash(this, savedInstanceState);
        
        //Banner
        adView = new AdView(this);
        // The publisher id loaded from resources serves as the AdMob ad unit id.
        adView.setAdUnitId(AppKonstantin.publisherId);
        adView.setAdSize(AdSize.BANNER);

        LinearLayout layout = findViewById(R.id.ad_konstantin);

        layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

    	adView.loadAd(adRequest);

	}

	//Navigation to load next and previous wallpapers
	public final void showNextImage()
    {
		 
		// At 48 the index is set to -1 and then raised to 0, so moving forward wraps from the last
		// image to the first.
		if( MainKonstantin.currentImageIndex+1 >48)
			{
			MainKonstantin.currentImageIndex = -1;
			}
    	MainKonstantin.currentImageIndex++;
    	 imageView.setImageResource(WallpaperResourceMap.getDrawableResource(MainKonstantin.currentImageIndex));	
        vibrate();
    }
    
    public final void showPreviousImage()
    {
		// At 0 the index is set to 49 and then lowered to 48, so moving back wraps from the first
		// image to the last.
		if( (MainKonstantin.currentImageIndex-1) <0)
		{
			MainKonstantin.currentImageIndex = 49;
		}
		MainKonstantin.currentImageIndex--;
		imageView.setImageResource(WallpaperResourceMap.getDrawableResource(MainKonstantin.currentImageIndex));
		vibrate();
    }   
    

/**
 * Vibrates for 70 ms on a new thread unless the "v_on_swan2" preference is false; an unset
 * preference counts as on. Any failure, such as a missing vibrator service, is swallowed.
 */
private void vibrate(){  
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext()); 
        boolean vibrationOn = prefs.getBoolean("v_on_swan2", true);
        if (vibrationOn) {
        Thread thread = new Thread() {
            public void run() {
              try {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
	            } catch(Exception e){
	            }
	        }        
        };
        thread.start();
    }
 }

	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		
		// Runs before each showing of the menu, so the flags read at startup decide which items
		// appear; removing an item that is already absent does nothing.
		if (!AppKonstantin.rateEnabled) menu.removeItem(R.id.menu_konstantin_rate);
		if (!AppKonstantin.moreEnabled) menu.removeItem(R.id.menu_konstantin_more);
		if (!AppKonstantin.shareEnabled) menu.removeItem(R.id.menu_konstantin_share);
		
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every selection is reported as handled, even ids not listed here.
		switch (item.getItemId()) {
			case R.id.menu_konstantin_save: 		AppKonstantin.saveWallpaperImage(this, currentImageIndex); break;
			case R.id.menu_konstantin_set_wallpaper:	AppKonstantin.setAsWallpaper(this,currentImageIndex);break;
			case R.id.menu_konstantin_share: 		AppKonstantin.shareApp(this); break;
			case R.id.menu_konstantin_more: 		AppKonstantin.moreApps(this); break;
			case R.id.menu_konstantin_rate: 		AppKonstantin.rateApp(this); break;
			case R.id.menu_konstantin_exit: 		this.finish(); break;
				}
				return true;
			}

}
