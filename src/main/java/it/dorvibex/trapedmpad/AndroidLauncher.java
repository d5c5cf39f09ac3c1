/*
 * Starts the game inside an Android activity: the window is made fullscreen with no title bar, and
 * the libGDX game view and a banner ad view are placed together in one RelativeLayout that becomes
 * the activity's content. The game view fills the layout, and the ad sits at its bottom centre.
 */
package it.dorvibex.trapedmpad;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends AndroidApplication {

	protected AdView adView;

	@Override
	protected void onCreate (Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		// Window features must be requested before any content is set, so this has to stay ahead
		// of setContentView at the end of the method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RelativeLayout layout = new RelativeLayout(this);

		// initializeForView returns the game's surface as a View instead of setting it as the
		// content, which lets it be wrapped in the layout with the ad.
		View gameView = initializeForView(new TrapPad(), config);

		adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder builder = new AdRequest.Builder();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.BELOW);
	    params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Children of a RelativeLayout draw in the order they are added, so the ad, added second,
        // is drawn on top of the game view.
        layout.addView(gameView);
        layout.addView(adView, params);
        adView.loadAd(builder.build());
        
        this.setContentView(layout);
			
	}

}
