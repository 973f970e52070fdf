/*
 * Receives the players, count, question count and game type, and lets the user tick at least two
 * of six question categories. It caps the question count at the number of questions the ticked
 * categories hold. It then starts gamescreen with all of this plus a six-entry "questiontypes"
 * flag array.
 */
package elie.dvd_night_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

public class choosequestions extends Activity {

	final Context context = this;
	final int MAXNUMOFPLAYERS = 25;
	String[] playernames = new String[MAXNUMOFPLAYERS+2];
	int[] playeravatars = new int[MAXNUMOFPLAYERS+2];
	int numofplayers, numofquestions, gametype; 
	Button button1;
	CheckBox cb1, cb2, cb3, cb4, cb5, cb6;
	/**
	 * Index i mirrors check box i+1, and the array is filled only when Continue passes the
	 * category check.
	 */
	boolean[] questiontypes = new boolean[6];
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.choosequestions);
        
        Bundle data = getIntent().getExtras();
        
        playernames = data.getStringArray("thenames");
        playeravatars = data.getIntArray("theavatars");
        numofplayers = data.getInt("PlayerCount");
        numofquestions = data.getInt("numofquestions");
        gametype = data.getInt("gametype");
        
        cb1 = (CheckBox) findViewById(R.id.checkBox1);
        cb2 = (CheckBox) findViewById(R.id.checkBox2);
        cb3 = (CheckBox) findViewById(R.id.checkBox3);
        cb4 = (CheckBox) findViewById(R.id.checkBox4);
        cb5 = (CheckBox) findViewById(R.id.checkBox5);
        cb6 = (CheckBox) findViewById(R.id.checkBox6);
        
        button1 = (Button) findViewById(R.id.button1);
        
        button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Counts the ticked boxes; with fewer than two, only the alert is shown and the
				// screen stays.
				if((convert_bool_to_int(cb1.isChecked())+convert_bool_to_int(cb2.isChecked())+convert_bool_to_int(cb3.isChecked())+convert_bool_to_int(cb4.isChecked())+convert_bool_to_int(cb5.isChecked())+convert_bool_to_int(cb6.isChecked())) <= 1){
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage("Please chose atleast 2 question categories");
					AlertDialog alert = builder.create();
					alert.show();
				}
				else{
					// The per-category sizes added below sum to 54 when all six are ticked, which
					// matches the upper limit enforced on the previous screen.
					int total = 0;
					
					questiontypes[0] = cb1.isChecked();
					questiontypes[1] = cb2.isChecked();
					questiontypes[2] = cb3.isChecked();
					questiontypes[3] = cb4.isChecked();
					questiontypes[4] = cb5.isChecked();
					questiontypes[5] = cb6.isChecked();
					
					
					// number of questions available in each chosen category
					if(cb1.isChecked()){
						total += 7;
					}
					if(cb2.isChecked()){
						total += 12;
					}
					if(cb3.isChecked()){
						total += 7;
					}
					if(cb4.isChecked()){
						total += 15;
					}
					if(cb5.isChecked()){
						total += 5;
					}
					if(cb6.isChecked()){
						total += 8;
					}
					
					// Example: boxes 1 and 5 give 7 + 5 = 12, so a request for 20 becomes 12. The
					// field itself is lowered, so a later press sends the reduced value. The alert
					// does not block, because the next activity starts right after show().
					if (total < numofquestions){
						numofquestions = total;
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						String warning = "Number of questions has been set to ";
						warning += Integer.toString(total); 
						builder.setMessage(warning);
						AlertDialog alert = builder.create();
						alert.show();
					}
					
					Bundle data = new Bundle();
					data.putStringArray("thenames", playernames);
					data.putIntArray("theavatars", playeravatars);
					data.putInt("PlayerCount", numofplayers);
					data.putInt("numofquestions", numofquestions);
					data.putInt("gametype", gametype);
					data.putBooleanArray("questiontypes", questiontypes);
					
					Intent modes = new  Intent(getApplicationContext(), gamescreen.class);
					modes.putExtras(data);
					startActivity(modes);
				}
			}
        });
	}
	
	/**
	 * Returns 1 for true and 0 for false, which lets the ticked boxes be counted by summing.
	 */
	public int convert_bool_to_int(boolean flag) {
        if (flag == false) {
    	    return 0;
    	} else return 1;
    }
}
