/*
 * Runs a single screen that plays eight bundled raw video tracks in a VideoView, lets the user
 * pick one from a list, and shows banner and full-screen ads. A list tap either loops one track
 * through playSaxo or, for the first row, starts playAll, which chains tracks 1 to 8 and wraps
 * back to 1 from a completion listener. The gridClick flag is shared by the list handler, the Back
 * key and the interstitial's close callback, and decides whether closing the ad opens the
 * exit/share dialog. Two self-rescheduling runnables pull colors through ColorGenerator and
 * repaint the share button every timeInterval milliseconds until onDestroy removes them.
 */
package com.almenia.saxindo4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity_Saxindo4 extends Activity implements
OnItemClickListener {
	
        private static int previousSelectedPosition=-1;

private Animation animSlide;

ListView listView;



/**
 * True after a list tap and false after Back, so onAdClosed shows the exit dialog only when the ad
 * was opened by the Back key.
 */
private boolean gridClick;
private InterstitialAd mInterstitialAd;


/**
 * Track number last chosen from the list; 0 means the Play All row and is turned into 1 before
 * playing.
 */
private int nomorJudul;

private AdView mAdView;
private AdView mAdView2;

private AdView mAdView3;
private AdView mAdView4;


private LinearLayout layoutInduk;

private Button tv_share;     

private TextView tv_message;

private int widthLayar;

private VideoView myVideoView1;
private MediaController mediaControls1;


/**
 * Start offset handed to seekTo once a track is prepared; at 0 playback starts, any other value
 * leaves the video paused at that point.
 */
private int positionVideo = 0;

private String judulSaxo;
private String judulSaxo2;
/**
 * Next track for the Play All chain, set by each playAll case and read by the completion listener.
 */
private int nomorJudul2;
private TextView tvCLicked;

private Handler handler = new Handler();

float posisiX = 0.0F;

private Drawable[] backgrounds = new Drawable[3];



@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    
   
     
    // The layout must be set before any findViewById below, or every view lookup returns null.
    setContentView(R.layout.activity_main_saxindo4);
 
    
  		// Keeps the display on while videos play, so the screen does not dim during a long Play
  		// All run.
  		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

  		nomorJudul=0;
  		
  		//=============== admob interstitial
  		
         mInterstitialAd = new InterstitialAd(getApplicationContext());
         mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

         // A fresh InterstitialAd is never loaded yet, so this always asks for the first ad here.
         if (!mInterstitialAd.isLoaded()) {
     		requestNewInterstitial();
     	}
         
         
         // Each close immediately requests a new ad, so the next list tap or Back press can show
         // one without waiting.
         mInterstitialAd.setAdListener(new AdListener() {
 			@Override
 			public void onAdClosed() {
 				requestNewInterstitial();
 				if (!gridClick) {
 					showDialogFinish();
 				}

 			}
 		});
         
  
    
		// All four banners get their own request; the same four are paused, resumed and destroyed
		// together in the lifecycle methods.
		mAdView = (AdView) findViewById(R.id.ad_view);		
		AdRequest adRequest = new AdRequest.Builder().build();		
		mAdView.loadAd(adRequest);
		

		
		
		mAdView2 = (AdView) findViewById(R.id.ad_view2);		
		AdRequest adRequest2 = new AdRequest.Builder().build();		
		mAdView2.loadAd(adRequest2);	
		
		mAdView3 = (AdView) findViewById(R.id.ad_view3);		
		AdRequest adRequest3 = new AdRequest.Builder().build();		
		mAdView3.loadAd(adRequest3);
		
		mAdView4 = (AdView) findViewById(R.id.ad_view4);		
		AdRequest adRequest4 = new AdRequest.Builder().build();		
		mAdView4.loadAd(adRequest4);
		

		    
        tv_message=(TextView) findViewById(R.id.tv_message);
        
        // The video view and message text must be bound before playAll, which writes to both.
        myVideoView1 = (VideoView)findViewById(R.id.video_view1);
       
      
        


        nomorJudul=1;
     

        // Starts the chained playback from track 1 as soon as the screen opens, with the matching
        // title shown.
        playAll(nomorJudul);
        tv_message.setText("Title : " + "Despacito - Trumpet 1");
        
        
       
        
  
        
        listView = (ListView) findViewById(R.id.listView1);
        // Row positions match track numbers because row 0 of values is Play All and rows 1 to 8
        // are the tracks.
        listView.setAdapter(new ArrayAdapter(this, R.layout.list_row,
                        R.id.textView1, values));
        

    	listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    	// Marks Play All as the checked row to match the playAll call above.
    	listView.setItemChecked(0,true);
        
        
        listView.setOnItemClickListener(this);
        
        
    
        
        tv_share=(Button) findViewById(R.id.tv_share);
        
   
        // Pushes and pops one color at once so the share button has a color before the repeating
        // runnables first run.
        ColorGenerator.pushColor(colors);
        color = ColorGenerator.popColor(colors);
        tv_share.setBackgroundColor(Color.rgb(color.get(0),color.get(1), color.get(2)));
        
		// Both runnables are posted with no delay; each then reschedules itself, so they keep
		// running until onDestroy clears the handlers.
		pushColorHandler.postDelayed(pushColorRunnable, 0);
		popColorAndUpdateHandler.postDelayed(popColorAndUpdateRunnable, 0);
        
        
    }

    

/**
 * The row index is passed straight to playSaxo, so reordering these entries changes which track
 * each row plays.
 */
String[] values = new String[] { "Play All",
                "1. " + "Despacito Trumpet 1",
                "2. " + "Despacito Trumpet 2",
                "3. " + "Despacito Trumpet 3",
                "4. " + "Despacito Trumpet 4",
                "5. " + "Despacito Trumpet 5",
                "6. " + "Despacito Trumpet 6",
                "7. " + "Despacito Trumpet 7",
                "8. " + "Despacito Trumpet 8"
        
        
       
};



@Override
public void onItemClick(AdapterView<?> parent, View view, int position,
long id) {

	// Checking the row keeps the single-choice highlight on the track that is now playing.
	listView.setItemChecked(position, true);
    nomorJudul=position;
    
     // Example: tapping row 3 calls playSaxo(3), which loops track 3, while row 0 calls
     // playSaxo(0) and so starts the Play All chain.
     playSaxo(nomorJudul);
     
     // Set before the ad is shown, so closing this interstitial does not open the exit dialog.
     gridClick=true;
   
     	  	        		
     	if (mInterstitialAd.isLoaded()) {
 		    mInterstitialAd.show();
 		}


}
 




// Convert dp to px
public static int getPixelsFromDPs(Activity activity, int dps){
	// Converts with the device's display density; for example 16 dp at density 2.0 gives 32 px,
	// and the int cast drops any fraction.
	Resources r = activity.getResources();
	int  px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dps, r.getDisplayMetrics());
	return px;
}

//##################shareFUNCTION###################

public void share(View v2){
    // Plain-text send intent wrapped in a chooser so the user picks the app that receives the
    // store link.
    Intent share = new Intent(android.content.Intent.ACTION_SEND);
    share.setType("text/plain");
    String link="https://play.google.com/store/apps/details?id=com.exampledev.despacito.trumpet";
    share.putExtra(Intent.EXTRA_TEXT, link);
    
    startActivity(Intent.createChooser(share, "Share DESPACITO TRUMPET"));
}
/**
 * The View parameter is not read; it only gives the method a click-handler signature.
 */
public void otherApps(View v3){
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse("market://search?q=exampledev"));
    startActivity(i);
}


/**
 * Each call sends a new request, replacing whatever the interstitial held before.
 */
private void requestNewInterstitial() {
	AdRequest adRequest = new AdRequest.Builder().build();

	mInterstitialAd.loadAd(adRequest);
}


public void playSaxo(int judul) {

	// Row 0 means Play All, so control moves to playAll with track 1 and none of the looping setup
	// below runs.
	if (judul==0){
		nomorJudul=1;
		playAll(nomorJudul);
	}
	else{
     // The controller is made once and reused by later calls from both playSaxo and playAll.
     if (mediaControls1 == null) {
         mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
     }

     try {
         // Set the videoView that acts as the anchor for the MediaController.
         mediaControls1.setAnchorView(this.myVideoView1);

         // Set the media controller buttons
         myVideoView1.setMediaController(mediaControls1);

         // A judul outside 1 to 8 matches no case, so the current video and title stay as they
         // were.
         switch (judul) {
             case 1:	
                
                 myVideoView1.setVideoURI(Uri.parse("android.resource://"
                         + getPackageName() + "/" + R.raw.despacitotrumpet1));
                 tv_message.setText("Title : "
                         + "Despacito - Trumpet 1");
                 
                
                 			
                 break;
             case 2:	
                
                 myVideoView1.setVideoURI(Uri.parse("android.resource://"
                         + getPackageName() + "/" + R.raw.despacitotrumpet2));
                 tv_message.setText("Title : "
                         + "Despacito - Trumpet 2");
                 
                 break;
             case 3:
               
                 myVideoView1.setVideoURI(Uri.parse("android.resource://"
                         + getPackageName() + "/" + R.raw.despacitotrumpet3));
                 tv_message.setText("Title : "
                         + "Despacito - Trumpet 3");
                 
                 break;
             case 4:
                 
                 myVideoView1.setVideoURI(Uri.parse("android.resource://"
                         + getPackageName() + "/" + R.raw.despacitotrumpet4));
                 tv_message.setText("Title : "
                         + "Despacito - Trumpet 4");
               
                 break;
             case 5:
                 
                 myVideoView1.setVideoURI(Uri.parse("android.resource://"
                         + getPackageName() + "/" + R.raw.despacitotrumpet5));
                 tv_message.setText("Title : "
                         + "Despacito - Trumpet 5");
                
                 break;
                 case 6:
                     
                     myVideoView1.setVideoURI(Uri.parse("android.resource://"
                             + getPackageName() + "/" + R.raw.despacitotrumpet6));
                     tv_message.setText("Title : "
                             + "Despacito - Trumpet 6");
                    
                     break;
                     case 7:
                         
                         myVideoView1.setVideoURI(Uri.parse("android.resource://"
                                 + getPackageName() + "/" + R.raw.despacitotrumpet7));
                         tv_message.setText("Title : "
                                 + "Despacito - Trumpet 7");
                        
                         break;
                         case 8:
                             
                             myVideoView1.setVideoURI(Uri.parse("android.resource://"
                                     + getPackageName() + "/" + R.raw.despacitotrumpet8));
                             tv_message.setText("Title : "
                                     + "Despacito - Trumpet 8");
                            
                             break;   
         }
     } catch (Exception e) {
     }

     myVideoView1.requestFocus();
     // A new listener replaces the previous one, including the one set by playAll, so a chosen
     // track loops instead of moving on to the next.
     myVideoView1.setOnPreparedListener(new OnPreparedListener() {
         // Loop the video and play it
         public void onPrepared(MediaPlayer mp) {


         // Looping makes the chosen track repeat until another row is picked.
         mp.setLooping(true);
         						
             myVideoView1.seekTo(positionVideo);
             if (positionVideo == 0) {
         
            	 myVideoView1.start();

                 
             } else {
            

            	 myVideoView1.pause();
            	 
             }
         }
     });
   }
	}


/**
 * Each case plays its track and sets nomorJudul2 to the next number, so the completion listener
 * walks 1 to 8 and then back to 1.
 */
public void playAll(int judul) {

	     if (mediaControls1 == null) {
	         mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
	     }

	     try {
	         // Set the videoView that acts as the anchor for the MediaController.
	         mediaControls1.setAnchorView(this.myVideoView1);

	         // Set the media controller buttons
	         myVideoView1.setMediaController(mediaControls1);

	         // Values outside 1 to 8 change neither the video nor nomorJudul2.
	         switch (judul) {
	
	         	case 1:
	         		nomorJudul2=2;
	         		myVideoView1.setVideoURI(Uri.parse("android.resource://"
	                   + getPackageName() + "/" + R.raw.despacitotrumpet1));
	         		tv_message.setText("Title : "
	                    + "Despacito - Trumpet 1");
	               
	              
	               
	             break;
	
	         	 case 2:
	     	        nomorJudul2=3;
	              myVideoView1.setVideoURI(Uri.parse("android.resource://"
	                      + getPackageName() + "/" + R.raw.despacitotrumpet2));
	              tv_message.setText("Title : "
	                      + "Despacito - Trumpet 2");
	              
	            
	              
	               break;
	         
	         
	              case 3:
	             	nomorJudul2=4;
              myVideoView1.setVideoURI(Uri.parse("android.resource://"
                      + getPackageName() + "/" + R.raw.despacitotrumpet3));
              tv_message.setText("Title : "
                      + "Despacito - Trumpet 3");
              
              
              
              break;
	         
              case 4:
	             	nomorJudul2=5;
            myVideoView1.setVideoURI(Uri.parse("android.resource://"
                      + getPackageName() + "/" + R.raw.despacitotrumpet4));
            tv_message.setText("Title : "
                      + "Despacito - Trumpet 4");
              
              
              
              break;
              case 5:
	             	nomorJudul2=6;
            myVideoView1.setVideoURI(Uri.parse("android.resource://"
                      + getPackageName() + "/" + R.raw.despacitotrumpet5));
            tv_message.setText("Title : "
                      + "Despacito - Trumpet 5");
              
              
              
              break;
              case 6:
	             	nomorJudul2=7;
            myVideoView1.setVideoURI(Uri.parse("android.resource://"
                      + getPackageName() + "/" + R.raw.despacitotrumpet6));
            tv_message.setText("Title : "
                      + "Despacito - Trumpet 6");
              
              
              
              break;
              case 7:
	             	nomorJudul2=8;
          myVideoView1.setVideoURI(Uri.parse("android.resource://"
                    + getPackageName() + "/" + R.raw.despacitotrumpet7));
          tv_message.setText("Title : "
                    + "Despacito - Trumpet 7");
            
            
            
          break;
          
          
          
          case 8:
             // Wraps the chain: after track 8 ends, playAll(1) starts the list again.
             nomorJudul2=1;
          myVideoView1.setVideoURI(Uri.parse("android.resource://"
                   + getPackageName() + "/" + R.raw.despacitotrumpet8));
          tv_message.setText("Title : "
                   + "Despacito - Trumpet 8");
           
           
           
           break;
              
           }
	     } catch (Exception e) {
	     }

	     myVideoView1.requestFocus();
	     // Looping is not set here, so the player can reach its end and fire the completion
	     // listener.
	     myVideoView1.setOnPreparedListener(new OnPreparedListener() {
	         // Play the video and move on to the next title when it ends
	         public void onPrepared(MediaPlayer mp) {
	             
	             
	             myVideoView1.seekTo(positionVideo);
	             if (positionVideo == 0) {
	            	 myVideoView1.start();

	                 
	             } else {

	             
	            	 myVideoView1.pause();
	            	
	             }
	             
	             // Set on each newly prepared player; the callback runs playAll(nomorJudul2),
	             // which prepares the next track and registers this listener again.
	             mp.setOnCompletionListener (new OnCompletionListener(){
	                 public void onCompletion(MediaPlayer mp){
	                	 playAll(nomorJudul2);
	                 }
	              });
	             
	         }
	         
	     });

}

@Override
public void onPause() {
   
  
    
    // Banners are paused before super.onPause so they stop their work while the activity is
    // hidden.
    if (mAdView != null) {
      	  mAdView.pause();
        }
    if (mAdView2 != null) {
    	  mAdView2.pause();
      }
    if (mAdView3 != null) {
  	  mAdView3.pause();
    }

    if (mAdView4 != null) {
    	  mAdView4.pause();
      }

    super.onPause(); 
    
    
}

@Override
public void onResume() {

    // super.onResume runs first, then each banner picks up again; the null checks cover views that
    // were never found.
    super.onResume();

    if (mAdView != null) {
     	  mAdView.resume();
       }
    
    if (mAdView2 != null) {
    	  mAdView2.resume();
      }
    if (mAdView3 != null) {
  	  mAdView3.resume();
    }
    
    if (mAdView4 != null) {
    	  mAdView4.resume();
      }
      
     

    
   }


@Override
public void onDestroy() {
  
    // Each banner is destroyed before super.onDestroy, in the same order as in onPause and
    // onResume.
    if (mAdView != null) {
      	  mAdView.destroy();
        }
    if (mAdView2 != null) {
    	  mAdView2.destroy();
      }if (mAdView3 != null) {
    	  mAdView3.destroy();
      }
    if (mAdView4 != null) {
  	  mAdView4.destroy();
    }
    // The color runnables repost themselves, so they are removed here or they outlive the activity.
    pushColorHandler.removeCallbacksAndMessages(null);
    popColorAndUpdateHandler.removeCallbacksAndMessages(null);
	
    
    super.onDestroy();
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {


    // Back goes through the interstitial if one is loaded; its close callback then shows the exit
    // dialog because gridClick is false.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
    	gridClick = false;
		if (mInterstitialAd.isLoaded()) {
		    mInterstitialAd.show();
		} else {

			// With no ad ready the dialog opens directly, so Back always leads to the same choice.
			showDialogFinish();
		}
		// Consumed, so the default handling does not finish the activity under the dialog.
		return true;
    }

    // Keys other than Back keep their default handling.
    return super.onKeyDown(keyCode, event);
}

private void showDialogFinish() {
	// 1. Instantiate an AlertDialog.Builder with its constructor
	AlertDialog.Builder builder1 = new AlertDialog.Builder(this,R.style.AlertDialogStyle);

	builder1.setTitle("DESPACITO TRUMPET");
	builder1.setMessage("Do you want to EXIT or SHARE ?");
	// Cancelable lets Back or a tap outside close the dialog and leave the activity running.
	builder1.setCancelable(true);
	builder1.setPositiveButton("SHARE",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// The dialog is closed first so that it is gone when the share chooser
					// returns.
					dialog.cancel();
					share2();
				}
			});

	builder1.setNegativeButton("EXIT",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// EXIT is the only path in this handler that finishes the activity.
					finish();
				}
			});

	AlertDialog alert11 = builder1.create();
	alert11.show();
}

/**
 * Builds the same share intent as share but needs no View, so the dialog button can call it.
 */
private void share2(){
    Intent share = new Intent(android.content.Intent.ACTION_SEND);
    share.setType("text/plain");
    String link="https://play.google.com/store/apps/details?id=com.exampledev.despacito.trumpet";
    share.putExtra(Intent.EXTRA_TEXT, link);        
    
    startActivity(Intent.createChooser(share, "Share DESPACITO TRUMPET"));    	
}

/**
 * Milliseconds between color updates of the share button, used by both runnables.
 */
int timeInterval = 2000;

/**
 * Color queue filled by pushColorRunnable and drained by popColorAndUpdateRunnable; each entry is
 * read as red, green, blue at indexes 0 to 2.
 */
ArrayList<ArrayList<Integer>> colors = new ArrayList<ArrayList<Integer>>();

ArrayList<Integer> color = new ArrayList<Integer>();

Handler pushColorHandler = new Handler();
Runnable pushColorRunnable = new Runnable() {
	@Override 
	public void run() {
		// Adds to colors and then schedules the next run, so a new color is queued every
		// timeInterval milliseconds.
		ColorGenerator.pushColor(colors);

		pushColorHandler.postDelayed(this, timeInterval);
	}
};

Handler popColorAndUpdateHandler = new Handler();
Runnable popColorAndUpdateRunnable = new Runnable() {
	@Override 
	public void run() {
		//get the color
		color = ColorGenerator.popColor(colors); 

		// Uses the first three values of the popped list as red, green and blue, so every popped
		// color must hold at least three entries.
		tv_share.setBackgroundColor(Color.rgb(color.get(0),color.get(1), color.get(2)));

		 
		// Reposts itself through pushColorHandler, which onDestroy also clears, so this loop stops
		// together with the push loop.
		pushColorHandler.postDelayed(this, timeInterval);
	}
};



}
