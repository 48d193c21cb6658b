/*
 * Extends the Unity player activity with an interstitial ad, session statistics, a rating prompt,
 * two warning dialogs and forwarding of the back key to the Unity scene. onCreate builds the
 * interstitial and attaches the listener field, so showFullAd only works after onCreate has run.
 * Rate opens a dialog whose positive button calls GoRate, which opens the store listing and falls
 * back to ShowStoreWarn when no activity can take the intent. The public methods post their dialog
 * and ad work through runOnUiThread, so they can be called from any thread, and onResume and
 * onPause report each session to StatService.
 */
package com.elvimex.toy;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.adsmogo.util.L;
import com.baidu.mobstat.StatService;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Locale;

public class UnityActivity extends UnityPlayerActivity {
	/**
	 * Set to this in onCreate, then used as the dialog context and the stat event context, so any
	 * use before onCreate sees null.
	 */
	Context mContext=null;
	Boolean isCN=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	    

		mContext=this;

		// Built once per activity creation; showFullAd dereferences adsmogoFull, so calling it
		// before onCreate throws NullPointerException.
		adsmogoFull = new AdsMogoInterstitial(this,"YOUR_ADSMOGO_APP_KEY",true);
		// adsmogoFullListener is a field initializer, so it is already assigned when onCreate runs
		// and is never null here.
		adsmogoFull.setAdsMogoInterstitialListener(adsmogoFullListener);
		
	    // log the system language
        Resources resources=getResources();
        Configuration config=resources.getConfiguration();
        Locale sysLocale=config.locale;
        String lang=sysLocale.getLanguage();
        // The language code is only logged; nothing stores or branches on it.
        Log.i("DomobSDKDemo", "lan="+lang);
        
        // Set during creation, before onResume makes the first StatService.onResume call.
        StatService.setSessionTimeOut(100);
        

	}
	
	public void ShowAd(){  
	}  
	
	private AdsMogoInterstitial adsmogoFull;
	private TextView fullStart;
	public void showFullAd() {	
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shows the ad only when getInterstitialAdStart reports true; otherwise the call
				// does nothing and nothing retries it.
				if(adsmogoFull.getInterstitialAdStart()){
	 				L.i("AdsMoGo", "showFullAd Loading");
	 				adsmogoFull.showInterstitialAD();
	 			
				}
	 			
			}
		});
		
    } 
		
	public void AdShown(){  	    
		// Records a "showad" event with its label against the activity context.
		StatService.onEvent(mContext, "showad", "广告展示");
	}
	
	 public void GoRate(){  
		 Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvimex.toy"));
		 // Naming the class makes the intent explicit, so it never falls back to a browser when
		 // that store activity is absent; the catch below turns that case into a warning dialog.
		 browserIntent.setClassName("com.android.vending","com.android.vending.AssetBrowserActivity");
		 // NEW_TASK lets the store open in its own task rather than on this activity's stack.
		 browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 try {
			 startActivity(browserIntent);
		 } catch (ActivityNotFoundException e) { // no store app, or no such activity in it
			 ShowStoreWarn();
		 }
	 }
	 
	 public void Rate(){  
		    runOnUiThread(new Runnable() {
		
					@Override
					public void run() {
				    // Only the positive button leads to GoRate; the negative button's empty
				    // handler just lets the dialog close.
				    new AlertDialog.Builder(mContext).setTitle("Like this game?").setMessage("Please rate it~").setPositiveButton("Ok^-^",new DialogInterface.OnClickListener(){
						 public void onClick(DialogInterface dialog, int which){
				    		   // setResult only sets the result a caller would receive; it does
				    		   // not close this activity.
				    		   setResult(RESULT_OK); 
				    		   GoRate();
				    		   
				    	   }
					 }).setNegativeButton("Nope- -!", new DialogInterface.OnClickListener() {

		                    @Override
		                    public void onClick(DialogInterface dialog, int
		                           which) {
		                    }

		                }).show();
				    	   }
			 });
	 }
	 
	 public void ShowStoreWarn(){ 	
		    runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					new AlertDialog.Builder(mContext).setTitle("Connect Store Failed").setMessage("Check your network or account").setPositiveButton("Ok",new DialogInterface.OnClickListener(){
						 public void onClick(DialogInterface dialog, int which){
				    		   setResult(RESULT_OK);
				    		   
				    	   }
					 }).show();
				    	   }
			 });
	 }
	 
	 public void ShowVideoWarn(){
		    runOnUiThread(new Runnable() {
		
					@Override
					public void run() {
					new AlertDialog.Builder(mContext).setTitle("No video available now").setMessage("Try again later").setPositiveButton("Ok",new DialogInterface.OnClickListener(){
						 public void onClick(DialogInterface dialog, int which){
				    		   setResult(RESULT_OK);	    		   
				    	   }
					 }).show();
				    	   }
			 });
	 }
	 public boolean onKeyDown (int keyCode, KeyEvent event){
	    	if(keyCode==KeyEvent.KEYCODE_BACK)
	        {
	    		// The scene is told first, then the default back handling still runs, so the
	    		// activity keeps its normal back behaviour.
	    		UnityPlayer.UnitySendMessage("MainMenu", "OnBack", "");
	    		return super.onKeyDown(keyCode,event);
	        }
	    	return super.onKeyDown(keyCode,event);
	    	
	    }
	 	
	/**
	 * Each callback only logs; the four video callbacks are empty, and the returned 5, false and
	 * fullStart go back to the ad library unchanged.
	 */
	AdsMogoInterstitialListener adsmogoFullListener = new AdsMogoInterstitialListener() {
		@Override
		public void onInterstitialStartReady(String adName) {
			L.v("AdsMoGo", "=====onInterstitialStartReady=====:"+adName);
		}

		@Override
		public void onInterstitialReadyed(String adName) {
            L.v("AdsMoGo", "=====onInterstitialReadyed=====:"+adName);
		}

		@Override
		public int onInterstitialSucceed(String adName) {
			L.v("AdsMoGo", "=====onInterstitialSucceed=====:"+adName);
			return 5;
		}

		@Override
		public int onInterstitialFailed() {
			 L.v("AdsMoGo", "=====onInterstitialFailed=====");
			return 5;
		}

		@Override
		public void onInterstitialClickAd(String adName) {
			 L.v("AdsMoGo", "=====onInterstitialClickAd=====:"+adName);
		}

		@Override
		public void onInterstitialRealClickAd(String adName) {
			L.v("AdsMoGo", "=====onInterstitialRealClickAd=====:"+adName);
		}

		@Override
		public boolean onInterstitialCloseAd() {
			 L.v("AdsMoGo", "=====onInterstitialCloseAd=====");
			 return false;
		}

		@Override
		public View onInterstitialGetView() {
			L.v("AdsMoGo", "=====onInterstitialGetView=====");
			return fullStart;
		}
		@Override
		public void OnVideoEnd() {
			
		}

		@Override
		public void OnVideoStart() {
			
		}

		@Override
		public void onVideoError() {
			
		}

		@Override
		public void onVideoFinishedLoading() {
			
		}
	};

		@Override
		protected void onDestroy() {
			super.onDestroy();
		}
		
		@Override
		public void onResume() {
			super.onResume();
			// Paired with StatService.onPause so each visible period is reported as a session.
			StatService.onResume(this);
		}

		public void onPause() {
			super.onPause();
			StatService.onPause(this);
		}
}
