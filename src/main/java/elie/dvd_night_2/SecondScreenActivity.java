/*
 * Collects players one at a time, each a name paired with an avatar number taken from six mutually
 * exclusive check boxes, into parallel arrays indexed by numofplayers. The add button validates
 * each entry and appends it. The continue button, or a dialog shown once the count reaches
 * MAXNUMOFPLAYERS, packs both arrays and the count into a Bundle under "thenames", "theavatars"
 * and "PlayerCount" and starts choosegametype. Only the first numofplayers entries of each array
 * hold data; the rest stay null or 0.
 */
package elie.dvd_night_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

public class SecondScreenActivity extends Activity {
	
	final Context context = this;
	EditText my_name_get; 
	CheckBox avat1, avat2, avat3, avat4, avat5, avat6;
	final int MAXNUMOFPLAYERS = 25;
	/**
	 * There are 27 slots in all. The add guard allows a write while numofplayers is at most 25, so
	 * the highest index ever written is 25.
	 */
	String[] playernames = new String[MAXNUMOFPLAYERS+2];
	int[] playeravatars = new int[MAXNUMOFPLAYERS+2];
	/**
	 * Serves both as the player count and as the next free index in both arrays.
	 */
	int numofplayers = 0;
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.secondscreen);
        
        my_name_get = (EditText) findViewById(R.id.getname);
        
        avat1 = (CheckBox) findViewById(R.id.checkBox1);
        avat2 = (CheckBox) findViewById(R.id.checkBox2);
        avat3 = (CheckBox) findViewById(R.id.checkBox3);
        avat4 = (CheckBox) findViewById(R.id.checkBox4);
        avat5 = (CheckBox) findViewById(R.id.checkBox5);
        avat6 = (CheckBox) findViewById(R.id.checkBox6);
        
        // A new player gets avatar 1 unless another box is chosen. If this box is unchecked and no
        // other box is checked, the avatar sum below is 0.
        avat1.setChecked(true); //make the first avatar checked by default
        
		Button button1 = (Button)findViewById(R.id.button1);
		Button button2 = (Button)findViewById(R.id.button2);
		
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Whole arrays are sent, empty trailing slots included, so the receiving screens
				// must rely on PlayerCount to know how many entries are real.
				if(numofplayers>=2){
					Bundle data = new Bundle();
					data.putStringArray("thenames", playernames);
					data.putIntArray("theavatars", playeravatars);
					data.putInt("PlayerCount", numofplayers);
		
					Intent modes = new  Intent(getApplicationContext(), choosegametype.class);
					modes.putExtras(data);
					startActivity(modes);
				}
				else{
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage("This game requires atleast 2 participants before proceeding");
					AlertDialog alert = builder.create();
					alert.show();
				}
			}
		}); 
		
		button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//add player to list.
				
				if(numofplayers <= MAXNUMOFPLAYERS){ //check if maxnumber of players has been reached or not.

					String new_name = my_name_get.getText().toString(); //convert collected name to string
					// Because the listeners keep at most one box checked, the weighted sum equals
					// the position of the checked box. For example, only avat4 checked gives 4,
					// and no box checked gives 0.
					int my_avatar = convert_bool_to_int(avat1.isChecked())*1 + convert_bool_to_int(avat2.isChecked())*2 + convert_bool_to_int(avat3.isChecked())*3 + convert_bool_to_int(avat4.isChecked())*4 + convert_bool_to_int(avat5.isChecked())*5 + convert_bool_to_int(avat6.isChecked())*6; //no checked avatar gives 0
					
					// Only an exact name with the same avatar counts as a duplicate, so the same
					// name with a different avatar is accepted.
					boolean name_already_exists = checkduplicates(new_name,my_avatar);
					
					if((new_name.length()>0)&&(name_already_exists == false)){ //proceed only if a non-empty name is provided and it doesn't already exist
						
						// special name gets its own avatar
						if(new_name.contentEquals("Test Player")){
							// Avatar 7 lies outside the 1–6 range the check boxes can produce, so
							// later screens may meet it only for this name.
							new_name = "Test Player/Champion";
							my_avatar = 7;
						}

						
						playernames[numofplayers]= new_name;
						playeravatars[numofplayers] = my_avatar;
												
						numofplayers++;
						// Only the name field is cleared; the avatar selection carries over to the
						// next entry.
						my_name_get.setText("");
					}
					
					else if(new_name.length()==0){
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setMessage("Please input a player's name");
						AlertDialog alert = builder.create();
						alert.show();
					}
					
					
					else if(name_already_exists == true){
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setMessage("Name already exists with identical Avatar. Please change name or avatar");
						AlertDialog alert = builder.create();
						alert.show();
					}
					
				}
				// Checked after every add click, including the one that brings the count to 25.
				// The dialog's Continue button sends the same Bundle as button1.
				if(numofplayers == MAXNUMOFPLAYERS) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setMessage("Maximum number of players reached. Please press Continue to proceed to the next menu").setPositiveButton("Continue",new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog, int id) {
				                	Bundle data = new Bundle();
									data.putStringArray("thenames", playernames);
									data.putIntArray("theavatars", playeravatars);
									data.putInt("PlayerCount", numofplayers);
									Intent modes = new  Intent(getApplicationContext(), choosegametype.class);
									modes.putExtras(data);
									startActivity(modes);
				                	}
				            });
					AlertDialog alert = builder.create();
					alert.show();
				}
			}
		});
		
		// Each of these listeners unchecks the other five when its own box becomes checked. The
		// setChecked(false) calls re-enter the other listeners, but those do nothing because their
		// boxes are unchecked, so the calls do not loop.
		avat1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(avat1.isChecked()==true){
					avat2.setChecked(false);
					avat3.setChecked(false);
					avat4.setChecked(false);
					avat5.setChecked(false);
					avat6.setChecked(false);
				}
		    }
		});
		
		avat2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(avat2.isChecked()==true){
					avat1.setChecked(false);
					avat3.setChecked(false);
					avat4.setChecked(false);
					avat5.setChecked(false);
					avat6.setChecked(false);
				}
		    }
		});
		
		avat3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(avat3.isChecked()==true){
					avat1.setChecked(false);
					avat2.setChecked(false);
					avat4.setChecked(false);
					avat5.setChecked(false);
					avat6.setChecked(false);
				}
		    }
		});
		
		avat4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(avat4.isChecked()==true){
					avat1.setChecked(false);
					avat2.setChecked(false);
					avat3.setChecked(false);
					avat5.setChecked(false);
					avat6.setChecked(false);
				}
		    }
		});
		
		avat5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(avat5.isChecked()==true){
					avat1.setChecked(false);
					avat2.setChecked(false);
					avat3.setChecked(false);
					avat4.setChecked(false);
					avat6.setChecked(false);
				}
		    }
		});
		
		avat6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(avat6.isChecked()==true){
					avat1.setChecked(false);
					avat2.setChecked(false);
					avat3.setChecked(false);
					avat4.setChecked(false);
					avat5.setChecked(false);
				}
		    }
		});
    }

    /**
     * Returns 1 for true and 0 for false, and is used as a multiplier in the avatar sum.
     */
    public int convert_bool_to_int(boolean flag) {
        if (flag == false) {
    	    return 0;
    	} else return 1;
    } 
    
    /**
     * Scans only the first numofplayers entries. A match needs an exact, case-sensitive name
     * (contentEquals) and the same avatar number.
     */
    public boolean checkduplicates(String name, int avatar){
    	boolean found = false;
    	for(int temp=0; temp<numofplayers; temp++){
    		if(playernames[temp].contentEquals(name)&&(playeravatars[temp]==avatar)){ 
    			found = true;
    			break;
    		}
    	}
    	return found;
    }
}
