/*
 * Receives the player arrays and count from the previous screen and lets the user pick one of two
 * game types with a pair of check boxes kept mutually exclusive. It also reads a question count
 * from a text field. When the count is valid, it forwards the player data plus "numofquestions"
 * and "gametype" (0 or 1) to choosequestions.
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
import android.widget.CompoundButton;
import android.widget.EditText;

public class choosegametype extends Activity {
	
	final Context context = this;
	final int MAXNUMOFPLAYERS = 25;
	/**
	 * These initial arrays are replaced in onCreate by the arrays from the incoming Bundle.
	 */
	String[] playernames = new String[MAXNUMOFPLAYERS+2];
	int[] playeravatars = new int[MAXNUMOFPLAYERS+2];
	int numofplayers;
	EditText num_of_questions;
	Button button1;
	CheckBox roundgame, fullgame;
	/**
	 * Holds 0 until a box listener fires; roundgame sets it to 0 and fullgame sets it to 1.
	 */
	int gametype = 0;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.choosegametype);
        
        Bundle data = getIntent().getExtras();
        
        playernames = data.getStringArray("thenames");
        playeravatars = data.getIntArray("theavatars");
        numofplayers = data.getInt("PlayerCount");

        roundgame = (CheckBox) findViewById(R.id.checkBox1);
        fullgame = (CheckBox) findViewById(R.id.checkBox2);
        
        num_of_questions = (EditText) findViewById(R.id.editText1);
        
        button1 = (Button) findViewById(R.id.button1);
		
        // Unchecking one box checks the other, so exactly one stays checked after any user change.
        // The nested setChecked call fires the other listener, which writes the same gametype and
        // stops, because the box it would toggle is already in the wanted state.
        roundgame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(roundgame.isChecked()==true){
					fullgame.setChecked(false);
					gametype = 0;
				}
				else{
					fullgame.setChecked(true);
					gametype = 1;
				}
		    }
		});
        
        fullgame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(fullgame.isChecked()==true){
					roundgame.setChecked(false);
					gametype = 1;
				}
				else {
					roundgame.setChecked(true);
					gametype = 0;
				}
		    }
		});
        
        button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(num_of_questions.getText().toString().equals("")){
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage("Choose the number of questions");
					AlertDialog alert = builder.create();
					alert.show();
				}
				else if((num_of_questions.getText().toString().length()>9)||(Integer.parseInt(num_of_questions.getText().toString())>54)||(Integer.parseInt(num_of_questions.getText().toString())<numofplayers)){
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage("Number of Questions should be less than 55 and greater than the number of participants");
					AlertDialog alert = builder.create();
					alert.show();
				}
				else{
					// Parsed again here only after the checks above have passed.
					int numberofquestions = Integer.parseInt(num_of_questions.getText().toString());

					Bundle data = new Bundle();
					data.putStringArray("thenames", playernames);
					data.putIntArray("theavatars", playeravatars);
					data.putInt("PlayerCount", numofplayers);
					data.putInt("numofquestions", numberofquestions);
					data.putInt("gametype", gametype);
					
					Intent modes = new  Intent(getApplicationContext(), choosequestions.class);
					modes.putExtras(data);
					startActivity(modes);
				}
			}
        });
	}
}
