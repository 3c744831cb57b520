/*
 * Android activity that hosts the game. It stacks a full-screen cocos2d GL view under a
 * bottom-centred banner ad, loads the banner and an interstitial, and exposes itself through the
 * static app field so game layers can reach it. onStart attaches the director to the GL view, sets
 * the screen scale from the display metrics, initializes GameDoc, and runs the splash scene only
 * on the first start. onPause and onDestroy release GameDoc, and onDestroy also clears all cached
 * textures. Banner visibility and interstitial display are posted to the UI thread, since Android
 * views may only be touched there.
 */
package com.white.junglesurfersrun;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.project.Common.Macros;

public class NaughtyBoy extends Activity {
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String AD_INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";

	/**
	 * Reloaded right after every show, so the next call has a fresh ad queued.
	 */
	private InterstitialAd  interstitialAd;
	
	public  CCGLSurfaceView m_glSurfaceView;
	/**
	 * Static handle to the running activity, set at the top of onCreate; layers use it to toggle
	 * the banner, so it is null until onCreate runs.
	 */
	public static NaughtyBoy app;
	private AdView adView = null;
	/**
	 * Keeps a second splash scene from being started when onStart runs again after the activity
	 * was stopped.
	 */
	private boolean m_bSceneRun = false;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// Assigned before anything else, so any code that reads app during setup finds it.
		app = this;
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView, which happens further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layout = new RelativeLayout(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        
        m_glSurfaceView = new CCGLSurfaceView(this);
        
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.WRAP_CONTENT,
	            RelativeLayout.LayoutParams.WRAP_CONTENT);
	    
	    adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);    
	    adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	    adView.setLayoutParams(adParams);
	    
	    // The order of addView sets the z-order: the GL view goes in first and the banner after
	    // it, so the ad is drawn over the game.
	    layout.addView(m_glSurfaceView);
	    layout.addView(adView);
	    
	    setContentView(layout);
	    
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    interstitialAd = new InterstitialAd (this);
	    interstitialAd.setAdUnitId(AD_INTERSTITIAL_UNIT_ID);
	    
	    AdRequest interstitialAdRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(interstitialAdRequest);
	}

    @Override
    public void onStart() {
        super.onStart();
        
        // Attaching on every start binds the director to the GL view each time the activity
        // becomes visible.
        CCDirector.sharedDirector().attachInView(m_glSurfaceView);
        
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        CCDirector.sharedDirector().setDisplayFPS(false);
        // The screen metrics feed the logical-to-real scaling in Macros. Constructors such as
        // PlayerSprite's use that scaling for their constants, so it must run before any scene is
        // built.
        Macros.INIT_SIZE_SCALE(metrics);
        
        // Runs on every start, before the scene check, so a restarted activity gets GameDoc back
        // after onPause released it.
        GameDoc.initialize();
        
        if (m_bSceneRun)
        	return;
        m_bSceneRun = true;
        CCScene s = CCScene.node();
		s.addChild(new SplashLayer());
		CCDirector.sharedDirector().runWithScene(s);
    }
    
    @Override
    public void onPause() {
    	if (adView != null) {
            adView.pause();
        }
        super.onPause();
        
        // Releases GameDoc, then pauses the director so no frames run while the activity is
        // hidden.
        GameDoc.uninitialize();
        CCDirector.sharedDirector().pause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        
        CCDirector.sharedDirector().resume();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        
        GameDoc.uninitialize();
        // Empties the shared texture cache, so textures are loaded again on the next launch.
        CCTextureCache.sharedTextureCache().removeAllTextures();
    }
    
    public void setHideAdView(final boolean bHide)
    {
    	this.runOnUiThread(new Runnable() {
			public void run() {
				// INVISIBLE rather than GONE, so the banner keeps its place in the RelativeLayout.
				if (bHide) {
					adView.setVisibility(View.INVISIBLE);
				} else {
					adView.setVisibility(View.VISIBLE);
				}
			}
		});
    	
    }
    
    public void showInterstitialAds()
    {
    	this.runOnUiThread( new Runnable() {
			public void run() {
				// Shows the ad loaded earlier, then starts loading the next one right away.
				interstitialAd.show();
				AdRequest interstitialAdRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(interstitialAdRequest);
			}
		});
    	
    }
    
}
