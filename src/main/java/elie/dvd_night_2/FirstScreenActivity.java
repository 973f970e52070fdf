/*
 * Shows the portrait-locked opening screen with two buttons: one sends the user to the device home
 * screen without finishing this activity, and the other opens SecondScreenActivity to start
 * entering players.
 */
package elie.dvd_night_2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

public class FirstScreenActivity extends Activity {
	
	Button button1,close;
	
   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);
        close = (Button)findViewById(R.id.button2);
        close.setOnClickListener(new View.OnClickListener() {                                          
            public void onClick(View v) {
            		
            		// The launcher answers an ACTION_MAIN intent with CATEGORY_HOME, so the app is
            		// just moved to the background. FLAG_ACTIVITY_NEW_TASK is set because the home
            		// screen runs in its own task.
            		Intent intent = new Intent(Intent.ACTION_MAIN);
            		intent.addCategory(Intent.CATEGORY_HOME);
            		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            		startActivity(intent);
            	}
            });
        
        button1 = (Button) findViewById(R.id.button1);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        button1.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v) {
            		Intent nextScreen = new  Intent(getApplicationContext(), SecondScreenActivity.class);
            		startActivity(nextScreen);
            	}
            });                                                    
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_first_screen, menu);
        return true;
    }
    
}
